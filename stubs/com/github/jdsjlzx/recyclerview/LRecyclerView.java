// Stand-in for the LRecyclerView library (com.github.jdsjlzx), which no registry here serves:
// only the members the app calls, written from its callers.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.view.LoadingFooter;

/**
 * RecyclerView with pull-to-refresh and load-more: the refresh listener fires on forceToRefresh
 * and when the list, scrolled to its top, is pulled down; the load-more listener fires when a
 * scroll reaches the end of the list.
 */
public class LRecyclerView extends RecyclerView {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing = false;
    private float downY = -1;
    private LoadingFooter.State footerState = LoadingFooter.State.Normal;

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void forceToRefresh() {
        if (refreshListener != null) {
            refreshing = true;
            refreshListener.onRefresh();
        }
    }

    /** Ends a refresh; pageSize is the size of the page that was loaded. */
    public void refreshComplete(int pageSize) {
        refreshing = false;
    }

    public LoadingFooter.State getFooterState() {
        return footerState;
    }

    public void setFooterState(LoadingFooter.State state) {
        footerState = state;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // This stub only compares the press and release positions and draws no refresh
                // header, unlike the library, which shows a header while it refreshes.
                downY = canScrollVertically(-1) ? -1 : event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float pull = event.getY() - downY;
                if (downY >= 0 && pullRefreshEnabled && !refreshing
                        && pull > 64 * getResources().getDisplayMetrics().density) {
                    forceToRefresh();
                }
                downY = -1;
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0 && loadMoreEnabled && loadMoreListener != null && !refreshing && !canScrollVertically(1)) {
            loadMoreListener.onLoadMore();
        }
    }
}
