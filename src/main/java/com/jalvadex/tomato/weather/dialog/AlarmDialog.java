/*
 * Dialog built on BaseDialog that inflates DialogAlarmBinding, hands clicks on its icon image to
 * an AlarmDismissClickListener holding this dialog, and lets a touch outside the dialog cancel it.
 */
package com.jalvadex.tomato.weather.dialog;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

import app.dialog.click.AlarmDismissClickListener;

import com.jalvadex.tomato.lib.dialog.BaseDialog;
import com.jalvadex.tomato.weather.databinding.DialogAlarmBinding;

import kotlin.jvm.internal.Intrinsics;

// 警告弹出框
public final class AlarmDialog extends BaseDialog {

    public AlarmDialog(Context context) {
        super(context, 0.66f, 0.0f);
        // The null check runs after the super call, so BaseDialog has already received the context
        // by then.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public ViewBinding getBinding() {
        return DialogAlarmBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBind() {
        // The cast holds only while getBinding returns a DialogAlarmBinding.
        DialogAlarmBinding dialogAlarmBinding = (DialogAlarmBinding) this.binding;
        dialogAlarmBinding.iconImage.setOnClickListener(new AlarmDismissClickListener(this));
    }

    @Override
    public void initView() {
        setCanceledOnTouchOutside(true);
    }
}
