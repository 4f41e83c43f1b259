// Stand-in for the LRecyclerView library (com.github.jdsjlzx), which no registry here serves:
// only the members the app calls, written from its callers.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    /** position is the row's position in the wrapped adapter. */
    void onItemClick(View view, int position);
}
