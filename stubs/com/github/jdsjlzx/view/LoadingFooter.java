// Stand-in for the LRecyclerView library (com.github.jdsjlzx), which no registry here serves:
// only the members the app calls, written from its callers.
package com.github.jdsjlzx.view;

/**
 * Unlike the library's LoadingFooter, a view, this only holds State.
 */
public class LoadingFooter {
    /** State of a list's footer while pages are loaded. */
    public enum State {
        Normal, TheEnd, Loading, NetWorkError
    }
}
