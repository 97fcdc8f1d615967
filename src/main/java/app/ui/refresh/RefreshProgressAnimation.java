/*
 * Animation that feeds its interpolated time into the refresh layout's animation progress on each
 * frame.
 */
package app.ui.refresh;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.jalvadex.tomato.lib.view.swiperefresh.MySwipeRefreshLayout;

public class RefreshProgressAnimation extends Animation {
    public final MySwipeRefreshLayout refreshLayout;

    public RefreshProgressAnimation(MySwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    /**
     * Only the layout changes and the Transformation is left untouched, so the caller's duration
     * and interpolator shape the progress.
     */
    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        this.refreshLayout.setAnimationProgress(interpolatedTime);
    }
}
