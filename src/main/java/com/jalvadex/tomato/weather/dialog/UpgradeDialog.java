/*
 * Dialog fragment that shows a VersionBean's version name and description with dismiss and upgrade
 * buttons, each handed to its own click listener holding this dialog. initView fills the texts and
 * hides the dismiss button for forced versions, and because cancelling is disabled the dialog
 * cannot be closed by back press or outside touches. downloadManager must be assigned from outside
 * before getDownloadManager is read, and showProgress swaps the action area for the progress area.
 */
package com.jalvadex.tomato.weather.dialog;

import android.app.DownloadManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.dialog.click.UpgradeClickListener;
import app.dialog.click.UpgradeDismissClickListener;

import com.jalvadex.tomato.lib.dialog.BaseDialogFragment;
import com.jalvadex.tomato.weather.R;
import com.jalvadex.tomato.weather.bean.VersionBean;
import com.jalvadex.tomato.weather.databinding.DialogUpgradeBinding;

import kotlin.jvm.internal.Intrinsics;

// 更新弹出框，用于显示版本更新信息
public final class UpgradeDialog extends BaseDialogFragment {

    public final VersionBean version; // 版本信息
    /**
     * Holds -1 until some other code stores a download id here; nothing in this class changes it.
     */
    public long downloadId = -1; // 下载任务的id

    /**
     * Not assigned in this class; getDownloadManager throws while it is still null.
     */
    public DownloadManager downloadManager; // 下载管理器

    public UpgradeDialog(VersionBean version) {

        super(Gravity.CENTER, 0.8f, 0.0f);
        Intrinsics.checkNotNullParameter(version, "version");
        this.version = version;
    }

    @Override
    public ViewBinding getBinding() {
        return DialogUpgradeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBind() {
        DialogUpgradeBinding dialogUpgradeBinding = (DialogUpgradeBinding) this.binding;
        dialogUpgradeBinding.dismissButton.setOnClickListener(new UpgradeDismissClickListener(this));
        DialogUpgradeBinding dialogUpgradeBinding2 = (DialogUpgradeBinding) this.binding;
        dialogUpgradeBinding2.upgradeButton.setOnClickListener(new UpgradeClickListener(this));
    }

    @Override
    public void initView() {
        // Disables back press and outside touches, so only the buttons or code can close the
        // dialog.
        setCancelable(false);
        DialogUpgradeBinding dialogUpgradeBinding = (DialogUpgradeBinding) this.binding;
        TextView textView = dialogUpgradeBinding.versionText;

        String string = requireContext().getString(R.string.upgrade_version_format, this.version.getVersionName());
        textView.setText(string);
        dialogUpgradeBinding.describeText.setText(this.version.getDescribe());
        // GONE rather than INVISIBLE, so a forced version leaves no space and no way to skip.
        dialogUpgradeBinding.dismissButton.setVisibility(this.version.isForce() ? View.GONE : View.VISIBLE);
    }

    public final DownloadManager getDownloadManager() {
        DownloadManager downloadManager = this.downloadManager;
        if (downloadManager != null){
            return downloadManager;
        }
        // Kotlin lateinit pattern: throws UninitializedPropertyAccessException naming the
        // property; the following throw null is never reached and only ends the method for the
        // compiler.
        Intrinsics.throwUninitializedPropertyAccessException("downloadManager");
        throw null;
    }

    public final void showProgress() {
        DialogUpgradeBinding dialogUpgradeBinding = (DialogUpgradeBinding) this.binding;
        // Nothing in this class switches the two layouts back once progress is shown.
        dialogUpgradeBinding.progressLayout.setVisibility(View.VISIBLE);
        dialogUpgradeBinding.actionLayout.setVisibility(View.GONE);
    }
}
