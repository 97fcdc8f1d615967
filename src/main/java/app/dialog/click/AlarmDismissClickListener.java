package app.dialog.click;

import android.view.View;

import com.jalvadex.tomato.weather.dialog.AlarmDialog;

/**
 * Dismiss handler for an AlarmDialog; it closes exactly the dialog it was built with.
 */
public final class AlarmDismissClickListener implements View.OnClickListener {
    public final AlarmDialog dialog;

    public AlarmDismissClickListener(AlarmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // AlarmDialog is an AppCompatDialog, so dismiss() is the plain dialog
        // call.
        dialog.dismiss();
    }
}
