package com.jalvadex.tomato.lib.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import app.binding.BindingHost;

/**
 * Dialog fragment whose view is the binding from getBinding(); onBind and initView run once the
 * binding exists. The window gets the gravity and the width and height ratios of the screen (0
 * wraps the content).
 */
public abstract class BaseDialogFragment<VB extends ViewBinding> extends DialogFragment implements BindingHost<VB> {
    public VB binding;
    public final int gravity;
    public final float widthRatio;
    public final float heightRatio;

    public BaseDialogFragment(int gravity, float widthRatio, float heightRatio) {
        this.gravity = gravity;
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = getBinding();
        onBind();
        initView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            window.setGravity(gravity);
            window.setLayout(widthRatio > 0 ? (int) (metrics.widthPixels * widthRatio) : ViewGroup.LayoutParams.WRAP_CONTENT,
                    heightRatio > 0 ? (int) (metrics.heightPixels * heightRatio) : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
