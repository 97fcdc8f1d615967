package app.dialog.click;

import android.view.View;

import com.jalvadex.tomato.weather.dialog.UpgradeDialog;

/**
 * Dismiss handler for an UpgradeDialog; it closes exactly the dialog fragment it was built with.
 */
public final class UpgradeDismissClickListener implements View.OnClickListener {
    public final UpgradeDialog dialog;

    public UpgradeDismissClickListener(UpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // UpgradeDialog is a DialogFragment, so dismiss() goes through the fragment
        // manager.
        dialog.dismiss();
    }
}
