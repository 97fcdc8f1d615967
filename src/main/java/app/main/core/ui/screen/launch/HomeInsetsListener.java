package app.main.core.ui.screen.launch;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Home draws under the transparent status bar: the drawer header gets the status bar's height as
 * its top padding, so its content starts below the bar.
 */
public final class HomeInsetsListener implements OnApplyWindowInsetsListener {
    public static final HomeInsetsListener INSTANCE = new HomeInsetsListener();

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        view.setPadding(view.getPaddingLeft(), bars.top, view.getPaddingRight(), view.getPaddingBottom());
        return insets;
    }
}
