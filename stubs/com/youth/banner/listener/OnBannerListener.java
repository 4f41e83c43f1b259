// Stand-in for the Banner library 1.x (com.youth.banner), which no registry here serves:
// only the members the app calls, written from its callers.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
