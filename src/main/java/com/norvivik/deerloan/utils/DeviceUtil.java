/*
 * Converts density-independent pixels to pixels, rounding to the nearest: 10dp at density 2.75
 * gives 28.
 */
package com.norvivik.deerloan.utils;

import android.content.Context;

/**
 * Screen unit conversions.
 */
public class DeviceUtil {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
