/*
 * An image view that forwards the framework's start and end callbacks, for animations run on the
 * view itself, to an optional listener, passing the view's current animation. With no listener
 * set, only the superclass behaviour runs.
 */
package com.jalvadex.tomato.lib.view.swiperefresh;

import android.content.Context;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

public final class MyCircleImageView extends AppCompatImageView {
    public Animation.AnimationListener animationListener;

    public MyCircleImageView(Context context) {
        super(context);
        Intrinsics.checkNotNull(context);
    }

    public final void setAnimationListener(Animation.AnimationListener listener) {
        this.animationListener = listener;
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        Animation.AnimationListener listener = this.animationListener;
        if (listener != null) {
            Intrinsics.checkNotNull(listener);
            // getAnimation returns the animation attached to this view, so the listener receives
            // the one that just started or ended.
            listener.onAnimationStart(this.getAnimation());
        }

    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        Animation.AnimationListener listener = this.animationListener;
        if (listener != null) {
            Intrinsics.checkNotNull(listener);
            listener.onAnimationEnd(this.getAnimation());
        }

    }
}
