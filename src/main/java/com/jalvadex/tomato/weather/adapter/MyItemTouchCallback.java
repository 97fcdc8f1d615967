package com.jalvadex.tomato.weather.adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvadex.tomato.weather.ui.activity.CityManagerActivity;

/**
 * Long-press drag reorders the city manager's rows: each move goes to the adapter's
 * onRangeChanged, and the drop to its onRefresh, which stores the new order. Rows are not swiped
 * away here; SwipeDeleteRecyclerView turns dragging off (dragEnabled) while a row slides.
 */
public final class MyItemTouchCallback extends ItemTouchHelper.Callback {
    public final CityManagerActivity activity;
    public boolean dragEnabled = true;

    public MyItemTouchCallback(CityManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return dragEnabled;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        activity.adapter.onRangeChanged(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        activity.adapter.onRefresh();
    }
}
