// Stand-in for the LRecyclerView library (com.github.jdsjlzx), which no registry here serves:
// only the members the app calls, written from its callers.
package com.github.jdsjlzx.util;

import android.app.Activity;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.view.LoadingFooter;

/**
 * Reads and sets the footer state that an LRecyclerView keeps while it loads pages.
 */
public class RecyclerViewStateUtils {
    public static LoadingFooter.State getFooterViewState(LRecyclerView recyclerView) {
        return recyclerView.getFooterState();
    }

    public static void setFooterViewState(LRecyclerView recyclerView, LoadingFooter.State state) {
        recyclerView.setFooterState(state);
    }

    public static void setFooterViewState(Activity activity, LRecyclerView recyclerView, int pageSize,
                                          LoadingFooter.State state, View.OnClickListener errorListener) {
        // This stub only stores state; the library also shows the footer view.
        recyclerView.setFooterState(state);
    }
}
