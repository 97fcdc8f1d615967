/*
 * Grows a child's tap target: when run, it measures the view's rectangle in the parent's
 * coordinates, widens it by the paddings, and records it in the parent's TouchAreaDelegate; if the
 * parent has another delegate or none, nothing happens. Positions come from the current layout, so
 * the area is meaningful only once layout has happened.
 */
package app.touch;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.ViewGroupUtils;

import java.util.Map;

/**
 * 扩大子视图在父布局中的触摸区域
 */
public final class ExpandTouchArea implements Runnable {
   public final ViewGroup parent;
   public final View view;
   public final int horizontalPadding;
   public final int verticalPadding;

   public ExpandTouchArea(ViewGroup parent, View view, int horizontalPadding, int verticalPadding) {
     this.parent = parent;
     this.view = view;
     this.horizontalPadding = horizontalPadding;
     this.verticalPadding = verticalPadding;
   }

   @Override
   public final void run() {
     int horizontalPadding = this.horizontalPadding;
     int verticalPadding = this.verticalPadding;
     Rect bounds = new Rect();
     ViewGroupUtils.getDescendantRect(parent, view, bounds);
     // Negative insets expand: bounds (10, 10, 50, 30) with paddings 8 and 4 become (2, 6, 58,
     // 34).
     bounds.inset(-horizontalPadding, -verticalPadding);
     TouchDelegate touchDelegate = parent.getTouchDelegate();
     TouchAreaDelegate delegate;
     if (touchDelegate instanceof TouchAreaDelegate) {
        delegate = (TouchAreaDelegate) touchDelegate;
     } else {
        delegate = null;
     }

     if (delegate != null) {
        Map<View, Rect> touchAreas = delegate.touchAreas;
        if (touchAreas != null) {
           touchAreas.put(view, bounds);
        }
     }
   }
}
