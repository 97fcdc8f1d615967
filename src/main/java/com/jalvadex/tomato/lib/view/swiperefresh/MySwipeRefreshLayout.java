/*
 * Touch handling, layout and animation share one piece of state, circleTop, the spinner's current
 * top. onInterceptTouchEvent and onTouchEvent both begin a drag once the finger has moved down
 * past the touch slop, and onTouchEvent then maps the pull to the spinner's scale, rotation and
 * top. moveCircleTo keeps circleTop and the view's real offset in step, and onLayout places the
 * spinner there so a relayout keeps it where the drag left it. A refresh runs startRefresh (grow,
 * then the endless spin through growListener); reset() hides the spinner again just above the top
 * edge.
 */
package com.jalvadex.tomato.lib.view.swiperefresh;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.ArcShape;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import app.ui.refresh.RefreshProgressAnimation;

/**
 * Pull-to-refresh container for one scrolling child. Pulling down while the child is at its top
 * brings a round spinner (MyCircleImageView) down from above, growing with the pull; releasing it
 * past the trigger distance keeps it spinning and calls the OnRefreshListener, until
 * setRefreshing(false). setRefreshing(true) shows the spinner without calling the listener.
 */
public class MySwipeRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Halves the finger's travel: the spinner moves 1 px for every 2 px dragged.
     */
    private static final float DRAG_RATE = 0.5f;
    private final MyCircleImageView circleView;
    /**
     * Sizes in px from dp: at density 2 the spinner is 80 px wide and the trigger distance is 128
     * px.
     */
    private final int circleDiameter;
    private final float totalDragDistance;
    private final int touchSlop;
    private OnRefreshListener listener;
    private boolean refreshing;
    private View target;
    /**
     * Starts at -circleDiameter, which puts the spinner just above the visible area.
     */
    private int circleTop;
    private float initialDownY;
    /**
     * The point that pull distance is measured from: the down point plus the touch slop, so a pull
     * starts near 0.
     */
    private float initialMotionY;
    private boolean beingDragged;
    private ObjectAnimator spin;

    /** Starts the spinning once the grow animation has ended. */
    private final Animation.AnimationListener growListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // If setRefreshing(false) came while the spinner was still growing, refreshing is
            // already false and the spin stays off.
            if (refreshing) {
                spin.start();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        circleDiameter = (int) (40 * density);
        totalDragDistance = 64 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        circleView = new MyCircleImageView(context);
        ShapeDrawable background = new ShapeDrawable(new OvalShape());
        background.getPaint().setColor(Color.WHITE);
        circleView.setBackground(background);
        ShapeDrawable arc = new ShapeDrawable(new ArcShape(0, 270));
        arc.getPaint().setColor(0xFF1E88E5);
        arc.getPaint().setStyle(Paint.Style.STROKE);
        arc.getPaint().setStrokeWidth(3 * density);
        arc.setIntrinsicWidth(circleDiameter);
        arc.setIntrinsicHeight(circleDiameter);
        circleView.setImageDrawable(arc);
        int padding = (int) (10 * density);
        circleView.setPadding(padding, padding, padding, padding);
        // Hidden and parked above the top until a pull or a refresh shows it.
        circleView.setVisibility(View.GONE);
        circleTop = -circleDiameter;
        addView(circleView);
        // One full turn per second, repeated without end; the linear interpolator keeps the speed
        // even at each turn.
        spin = ObjectAnimator.ofFloat(circleView, View.ROTATION, 0f, 360f);
        spin.setDuration(1000);
        spin.setRepeatCount(ValueAnimator.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children from XML come after the spinner; keep the spinner drawn above them.
        bringChildToFront(circleView);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        // Only a change of state acts; calling it twice with the same value does nothing.
        if (refreshing && !this.refreshing) {
            startRefresh(false);
        } else if (!refreshing && this.refreshing) {
            // refreshing is cleared before the animations stop, so growListener, which checks it,
            // cannot start the spin again.
            this.refreshing = false;
            spin.cancel();
            circleView.clearAnimation();
            reset();
        }
    }

    /**
     * Scales the spinner; RefreshProgressAnimation feeds it 0 to 1 while the spinner grows in.
     */
    public void setAnimationProgress(float progress) {
        circleView.setScaleX(progress);
        circleView.setScaleY(progress);
    }

    private void startRefresh(boolean notify) {
        refreshing = true;
        circleView.setVisibility(View.VISIBLE);
        // Puts the spinner's bottom at totalDragDistance: at density 2, top = 128 - 80 = 48.
        moveCircleTo((int) totalDragDistance - circleDiameter);
        RefreshProgressAnimation grow = new RefreshProgressAnimation(this);
        grow.setDuration(200);
        // The listener is attached before the animation starts so its end is always seen.
        circleView.setAnimationListener(growListener);
        circleView.clearAnimation();
        circleView.startAnimation(grow);
        // setRefreshing(true) passes false here, so only a finished pull reaches the listener.
        if (notify && listener != null) {
            listener.onRefresh();
        }
    }

    private void reset() {
        circleView.setVisibility(View.GONE);
        circleView.setRotation(0);
        // Restores full scale and no rotation so a later pull or refresh does not begin from a
        // shrunk or turned spinner.
        setAnimationProgress(1);
        moveCircleTo(-circleDiameter);
    }

    private void moveCircleTo(int top) {
        // offsetTopAndBottom moves by a difference, so circleTop must always equal the real top;
        // from -80 to 48 it shifts by 128.
        circleView.offsetTopAndBottom(top - circleTop);
        circleTop = top;
    }

    /**
     * The first child that is not the spinner, found once and then cached.
     */
    private View getTarget() {
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != circleView) {
                    target = getChildAt(i);
                    break;
                }
            }
        }
        return target;
    }

    private boolean canPull() {
        View child = getTarget();
        // canScrollVertically(-1) is false when the child is already at its top, the only time a
        // pull may begin.
        return isEnabled() && !refreshing && child != null && !child.canScrollVertically(-1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View child = getTarget();
        if (child != null) {
            // The child fills the area inside the padding exactly.
            child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        circleView.measure(MeasureSpec.makeMeasureSpec(circleDiameter, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(circleDiameter, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getTarget();
        if (child != null) {
            child.layout(getPaddingLeft(), getPaddingTop(), r - l - getPaddingRight(), b - t - getPaddingBottom());
        }
        // Centered horizontally; its vertical place comes from circleTop, not from the layout
        // bounds.
        int left = (r - l - circleDiameter) / 2;
        circleView.layout(left, circleTop, left + circleDiameter, circleTop + circleDiameter);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a pull is not possible, every event passes to the child untouched.
        if (!canPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialDownY = ev.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragging(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
        }
        // True once a drag starts, which takes the rest of the gesture from the child.
        return beingDragged;
    }

    private void startDragging(float y) {
        // Only downward travel beyond the slop counts. With slop 16 and down at 100, a move to 120
        // starts the drag with initialMotionY 116.
        if (!beingDragged && y - initialDownY > touchSlop) {
            beingDragged = true;
            initialMotionY = initialDownY + touchSlop;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialDownY = ev.getY();
                beingDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                startDragging(ev.getY());
                if (beingDragged) {
                    // Continuing the example at density 2: 200 px past initialMotionY gives
                    // overscroll 100, scale 100/128 ≈ 0.78, rotation 100 degrees and top -80 + 100
                    // = 20.
                    float overscroll = (ev.getY() - initialMotionY) * DRAG_RATE;
                    if (overscroll > 0) {
                        circleView.setVisibility(View.VISIBLE);
                        setAnimationProgress(Math.min(1f, overscroll / totalDragDistance));
                        circleView.setRotation(overscroll);
                        // The spinner stops at 1.5 times the trigger distance: 192 px of travel,
                        // top 112, at density 2.
                        moveCircleTo(-circleDiameter + (int) Math.min(overscroll, totalDragDistance * 1.5f));
                    } else {
                        // Pulling back above the start point hides the spinner again.
                        reset();
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                if (beingDragged) {
                    beingDragged = false;
                    float overscroll = (ev.getY() - initialMotionY) * DRAG_RATE;
                    // The refresh starts only past the trigger: at density 2 the finger must end
                    // more than 256 px below initialMotionY.
                    if (overscroll > totalDragDistance) {
                        startRefresh(true);
                    } else {
                        reset();
                    }
                }
                return false;
            }
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                reset();
                return false;
        }
        // Other actions, such as a second finger, are consumed.
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endless spin, which would otherwise keep running after the view is gone.
        spin.cancel();
    }
}
