/*
 * Binds the upgrade dialog's root LinearLayout and its seven child views into final fields.
 * inflate builds dialog_upgrade with no parent and passes it to bind, which resolves the children
 * in declaration order and throws on the first id it cannot find. actionLayout and progressLayout
 * are toggled against each other. When DownloadManager reports a failed download, the download
 * tracking code hides progressLayout and shows actionLayout again, so upgrade can be tapped once
 * more.
 */
package com.jalvadex.tomato.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalvadex.tomato.weather.R;

/**
 * The upgrade dialog: version and description, the two buttons, and the download progress shown in their place.
 */
public final class DialogUpgradeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final TextView describeText;

    /**
     * trackDownloadProgress sets this back to VISIBLE, and hides progressLayout, only when the
     * download status is STATUS_FAILED; on success the dialog is dismissed instead.
     */
    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final Button dismissButton;

    @NonNull
    public final Button upgradeButton;

    @NonNull
    public final LinearLayout progressLayout;

    /**
     * trackDownloadProgress writes done*100/total here, and only when total > 0. For 5,000,000 of
     * 20,000,000 bytes that is 25, so values run from 0 to 100.
     */
    @NonNull
    public final ProgressBar progressBar;

    public DialogUpgradeBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView versionText,
            @NonNull TextView describeText,
            @NonNull LinearLayout actionLayout,
            @NonNull Button dismissButton,
            @NonNull Button upgradeButton,
            @NonNull LinearLayout progressLayout,
            @NonNull ProgressBar progressBar) {
        this.rootLayout = rootLayout;
        this.versionText = versionText;
        this.describeText = describeText;
        this.actionLayout = actionLayout;
        this.dismissButton = dismissButton;
        this.upgradeButton = upgradeButton;
        this.progressLayout = progressLayout;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root unattached and without container
        // layout params; whoever shows the dialog attaches getRoot().
        return bind(inflater.inflate(R.layout.dialog_upgrade, null, false));
    }

    /**
     * Looks up each view by its id; a missing one throws NullPointerException with its name.
     */
    @NonNull
    public static DialogUpgradeBinding bind(@NonNull View rootView) {
        // This holds the id last looked up. Any break leaves it set to the missing view's id,
        // which the code after the block turns into a resource name.
        int id;
        missingId: {
            id = R.id.version_text;
            TextView versionText = rootView.findViewById(id);
            if (versionText == null) {
                break missingId;
            }
            id = R.id.describe_text;
            TextView describeText = rootView.findViewById(id);
            if (describeText == null) {
                break missingId;
            }
            id = R.id.action_layout;
            LinearLayout actionLayout = rootView.findViewById(id);
            if (actionLayout == null) {
                break missingId;
            }
            id = R.id.dismiss_button;
            Button dismissButton = rootView.findViewById(id);
            if (dismissButton == null) {
                break missingId;
            }
            id = R.id.upgrade_button;
            Button upgradeButton = rootView.findViewById(id);
            if (upgradeButton == null) {
                break missingId;
            }
            id = R.id.progress_layout;
            LinearLayout progressLayout = rootView.findViewById(id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            // The root is cast rather than looked up. bind must receive the dialog_upgrade root
            // itself, and a root that is not a LinearLayout throws ClassCastException.
            return new DialogUpgradeBinding((LinearLayout) rootView, versionText, describeText, actionLayout, dismissButton, upgradeButton, progressLayout, progressBar);
        }
        // getResourceName returns the full package:type/entry name, for example one ending in
        // id/progress_bar, so the message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
