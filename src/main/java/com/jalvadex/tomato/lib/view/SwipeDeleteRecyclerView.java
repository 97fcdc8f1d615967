/*
 * Lets rows slide left to uncover a menu: every child must be a ViewGroup, and one with exactly
 * two children slides, its second child being the menu whose width caps the slide.
 * onInterceptTouchEvent finds the touched row on down, snaps a different open row shut, and on
 * move decides whether the gesture is horizontal. Once it is, onTouchEvent shifts the row's
 * content by the finger's deltas and, on release, starts the Scroller, whose frames computeScroll
 * applies to the same row. isSwiping, touchedPosition, menuWidth and lastX carry one gesture's
 * state between the two handlers.
 */
package com.jalvadex.tomato.lib.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.log.AppLogger;

public class SwipeDeleteRecyclerView extends RecyclerView {

    /**
     * Previous X in a swipe; each move subtracts the new X from it to get the slide step and then
     * overwrites it.
     */
    public float lastX;

    public interface SwipeStateCallback {
        void setSwipeEnabled(boolean enable);
    }

    public void setStateCallback(SwipeStateCallback stateCallback) {
        this.stateCallback = stateCallback;
    }

    /**
     * Gets false when a down lands on a row or a horizontal swipe is recognised, and true on a
     * non-horizontal move if the row's menu was closed at down; it is called without a null check,
     * so it must be set before touches arrive.
     */
    public SwipeStateCallback stateCallback;

    public VelocityTracker velocityTracker;

    // 按下时触摸的item的menu是否已处于打开状态
    public boolean wasMenuOpen = false;
    // 最小滑动值
    public int touchSlop;
    // 用于判断触摸点落在哪个子View上
    public Rect hitRect;
    // 按下的坐标
    public float downX, downY;
    // 是否满足左右拖动
    public boolean isSwiping;
    // 当前触摸的View
    public ViewGroup currentItemView;
    // 打开menu的最大宽度
    public int menuWidth;
    // 触摸的索引
    public int touchedPosition;


    public Scroller scroller;

    public SwipeDeleteRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop(); // 获取最小滑动值
        scroller = new Scroller(context);
    }

    /**
     * 回收VelocityTracker
     */
    public final void resetVelocityTracker() {
        // The null check lets both handlers call this more than once in a gesture; the next event
        // obtains a new tracker.
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        // Runs on each redraw; while the release animation is running it moves currentItemView to
        // the Scroller's offset and invalidates to get the next frame.
        if (scroller.computeScrollOffset()) {
            currentItemView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int touchX = (int) e.getX();
        int touchY = (int) e.getY();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(e);

        switch (e.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running open or close, leaving the row at the last offset
                // computeScroll drew, so the new gesture starts from there.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastX = touchX;
                downX = touchX;
                downY = touchY;

                if (hitRect == null) {
                    hitRect = new Rect();
                }

                touchedPosition = -1;
                int count = getChildCount();
                // Walks from the last child, which draws on top, and skips hidden rows; getHitRect
                // is in this view's coordinates, the same as the event's X and Y.
                for (int i = count - 1; i >= 0; i--) {
                    View view = getChildAt(i);
                    if (view.getVisibility() != View.VISIBLE) {
                        continue;
                    }

                    view.getHitRect(hitRect);
                    if (hitRect.contains(touchX, touchY)) {
                        touchedPosition = i;
                        break;
                    }
                }
                // A touch between or below rows leaves currentItemView and the callback unchanged.
                if(touchedPosition == -1){
                    break;
                }
                stateCallback.setSwipeEnabled(false);
                AppLogger.log("dragEnable : false");
                ViewGroup preItemView = currentItemView;//外部存储的上一个
                currentItemView = (ViewGroup) getChildAt(touchedPosition);
                // The menu counts as open at down only when the same row is touched again while
                // its scrollX is nonzero.
                if (currentItemView == preItemView ) {
                    //点击的是滑动删除的这个item
                    wasMenuOpen = currentItemView.getScrollX() != 0;
                } else {
                    //没有滑动过，或者点击的其他item
                    wasMenuOpen = false;
                }
                // Touching another row while one is open snaps the open row shut with no animation
                // and consumes this down, so the tap never reaches the new row.
                if (preItemView != null && currentItemView != preItemView && preItemView.getScrollX() != 0) {
                    //点击item之外的区域 或 其他已经滑开的item，应该恢复到最初的状态，不执行删除
                    preItemView.scrollTo(0, 0);
                    AppLogger.log("onInterceptTouchEvent() -> ACTION_DOWN 拦截事件-关闭已打开的menu");
                    return true;//拦截事件，不对点击操作做传递
                }

                // Rows without exactly two children get -1, which makes onTouchEvent ignore their
                // moves and skip the release animation.
                if (currentItemView.getChildCount() == 2) {
                    menuWidth = currentItemView.getChildAt(1).getWidth();
                } else {
                    menuWidth = -1;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                // Velocity is in pixels per second. A move counts as horizontal if the X speed
                // exceeds 600 and the Y speed, or if the X displacement reaches touchSlop and
                // exceeds the Y displacement; for example, downX 100, touchX 130, touchSlop 24 and
                // a 5 pixel drift in Y qualify by distance.
                velocityTracker.computeCurrentVelocity(1000);
                float vX = velocityTracker.getXVelocity();
                float vY = velocityTracker.getYVelocity();
                if ((Math.abs(vX) > 600 && Math.abs(vX) > Math.abs(vY))

                        || (Math.abs(touchX - downX) >= touchSlop && Math.abs(touchX - downX) > Math.abs(touchY - downY))
                ) {
                    //只要有一个满足，就当左右滚动处理
                    AppLogger.log("onInterceptTouchEvent() -> ACTION_MOVE true");
                    isSwiping = true;
                    AppLogger.log("dragEnable : false");
                    stateCallback.setSwipeEnabled( false);

                    return true;
                }
                // Vertical or small moves give the outer swipe back only if the menu was closed at
                // down, so an open row keeps it disabled.
                if (!wasMenuOpen) {

                    AppLogger.log("dragEnable : true");
                    stateCallback.setSwipeEnabled( true);

                }
                break;
            case MotionEvent.ACTION_UP:

                resetVelocityTracker();
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Without a recognised swipe, the current row snaps shut and the event goes to normal
        // RecyclerView scrolling.
        if (!isSwiping || touchedPosition == -1) {
            if (currentItemView != null && currentItemView.getScrollX() != 0) {
                currentItemView.scrollTo(0, 0);
            }

            resetVelocityTracker();
            return super.onTouchEvent(e);
        }

        float touchX = e.getX();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(e);
        switch (e.getAction()) {

            case MotionEvent.ACTION_MOVE:
                if(menuWidth == -1){//存在一个没有menu的itemView
                    break;
                }
                float dx = lastX - touchX;
                // dx is positive when the finger moves left, raising scrollX to uncover the menu
                // on the right. A step that would end at 0 or below, or past menuWidth, is dropped
                // whole rather than clamped: with menuWidth 200 and scrollX 190, a dx of 20 is
                // skipped.
                if (currentItemView.getScrollX() + dx <= menuWidth && currentItemView.getScrollX() + dx > 0) {
                    currentItemView.scrollBy((int) dx, 0);
                }
                lastX = touchX;
                break;

            case MotionEvent.ACTION_UP:
                if(menuWidth != -1){
                    int startX = currentItemView.getScrollX();
                    int dScrollX  ;
                    int duration;

                    velocityTracker.computeCurrentVelocity(1000);
                    // A fling left faster than 600 px/s opens, a fling right at 600 or more
                    // closes, and otherwise the half-open mark decides. For example, menuWidth
                    // 300, startX 100 and an X speed of -2000 give dScrollX 200 and a duration of
                    // 200/2000*1000 = 100 ms; the other cases take one millisecond per pixel.
                    if (velocityTracker.getXVelocity() < -600) {
                        //往左滑，滚进去
                        dScrollX = menuWidth - startX;
                        duration = Math.abs((int) (Math.abs(dScrollX) / velocityTracker.getXVelocity() * 1000));
                    } else if (velocityTracker.getXVelocity() >= 600) {
                        //往右滑，滚出来
                        dScrollX =  -startX;
                        duration = Math.abs(dScrollX);
                    } else if (startX >= menuWidth / 2) {
                        //自动滚进去
                        dScrollX = menuWidth - startX;
                        duration = Math.abs(dScrollX);
                    } else {
                        //自动滚出来
                        dScrollX =  -startX;
                        duration = Math.abs(dScrollX);
                    }
                    scroller.startScroll(startX, 0, dScrollX, 0, duration);
                    invalidate();
                }

                // Clearing these makes the next gesture rebuild its state from ACTION_DOWN.
                menuWidth = -1;
                isSwiping = false;
                touchedPosition = -1;

                resetVelocityTracker();
                break;
        }
        // Consumes every event of a recognised swipe.
        return true;
    }
}
