/*
 * Sends a touch that lands in a registered rectangle to the view owning it. The rectangle is
 * chosen on ACTION_DOWN, first match in registration order, and kept in activeView, so every later
 * event of the gesture goes to the same view even if the finger leaves the rectangle.
 */
package app.touch;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 触摸区域
 * 通过重写 onTouchEvent 方法，实现对触摸事件的自定义处理
 * 并根据存储的触摸区域集合来判断是否需要将触摸事件传递给特定的子视图。
 */
public final class TouchAreaDelegate extends TouchDelegate {
    /**
     * 保存所有触摸区域，key为View，value为Rect
     */
    public final Map<View, Rect> touchAreas = new LinkedHashMap<>();
    /**
     * 保存当前触摸的视图
     */
    public View activeView;

    public TouchAreaDelegate(Rect bounds, View delegateView, int defaults) {
        //bounds 不使用，触摸区域由 touchAreas 决定
        super(null, delegateView);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int touchX = (int) event.getX();
        int touchY = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN -> {
                //从touchAreas中获取包含（touchX，touchY）的rect
                activeView = touchAreas.entrySet()
                        .stream()
                        .filter(entry -> entry.getValue().contains(touchX, touchY))
                        .findFirst()
                        .map(Map.Entry::getKey)
                        .orElse(null);
            }
            // Only cancel clears the choice; after ACTION_UP it stays set until the next
            // ACTION_DOWN picks again.
            case MotionEvent.ACTION_CANCEL -> activeView = null;
        }
        View targetView = activeView;
        if (targetView != null) {
            // Moving the event to the target's centre makes the target treat it as a touch inside
            // its own bounds.
            event.setLocation(targetView.getWidth() / 2.0F, targetView.getHeight() / 2.0F);
            return targetView.dispatchTouchEvent(event);
        }
        return false;
    }
}
