/*
 * Callbacks for a full list refresh or a change to the range start to end.
 */
package app.ui.listener;

public interface ListUpdateListener {
    void onRefresh();

    void onRangeChanged(int start,int end);
}
