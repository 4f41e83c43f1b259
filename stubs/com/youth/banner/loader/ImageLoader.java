// Stand-in for the Banner library 1.x (com.youth.banner), which no registry here serves:
// only the members the app calls, written from its callers.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one banner image, whatever path the banner was given, into its ImageView.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
