// Stand-in for the LRecyclerView library (com.github.jdsjlzx), which no registry here serves:
// only the members the app calls, written from its callers.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
