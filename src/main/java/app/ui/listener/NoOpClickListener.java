/*
 * Shared click handler that ignores every click, so one INSTANCE serves all callers.
 */
package app.ui.listener;

import android.view.View;

//一个空监听者类，用于实际进行跳过点击事件，无操作
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View v) {
        // No-op. Do nothing.
    }
}
