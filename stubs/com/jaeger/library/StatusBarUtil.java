// Stand-in for the StatusBarUtil library (com.jaeger), which no registry here serves:
// only the members the app calls, written from its callers.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * Colours the status bar, or clears it so that a screen's own top shows through.
 */
public class StatusBarUtil {
    /** Colours the status bar with color darkened by alpha (0 keeps the colour, 255 is black). */
    public static void setColor(Activity activity, int color, int alpha) {
        float keep = 1 - alpha / 255f;
        activity.getWindow().setStatusBarColor(Color.rgb((int) (Color.red(color) * keep),
                (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep)));
    }

    public static void setColorForSwipeBack(Activity activity, int color, int alpha) {
        setColor(activity, color, alpha);
    }

    /** Makes the status bar transparent; needOffsetView is the view that would be moved below it. */
    public static void setTranslucentForImageViewInFragment(Activity activity, View needOffsetView) {
        // This stub ignores needOffsetView, which the library moves below the status bar.
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
