/*
 * Links the swipe-delete list's state callback to drag reordering. Whenever the list reports
 * swiping enabled or disabled, that flag is copied into dragEnabled on the activity's item-touch
 * callback, so dragging follows the swipe state.
 */
package app.ui.launch;

import com.jalvadex.tomato.lib.view.SwipeDeleteRecyclerView;
import com.jalvadex.tomato.weather.adapter.MyItemTouchCallback;
import com.jalvadex.tomato.weather.ui.activity.CityManagerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CityManagerSwipeListener implements SwipeDeleteRecyclerView.SwipeStateCallback {
    public final CityManagerActivity activity;

    public CityManagerSwipeListener(CityManagerActivity cityManagerActivity) {
        this.activity = cityManagerActivity;
    }

    @Override
    public final void setSwipeEnabled(boolean enable) {

        Intrinsics.checkNotNullParameter(activity, "this$0");
        MyItemTouchCallback myItemTouchCallback = activity.itemTouchCallback;
        // itemTouchCallback must be set before the first swipe-state change; otherwise
        // Intrinsics.throwUninitializedPropertyAccessException throws.
        if (myItemTouchCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemTouchCallback");
            // The call above always throws, so this statement is never reached; it only marks the
            // branch as ending here.
            throw null;
        }
        myItemTouchCallback.dragEnabled = enable;
    }
}
