package com.jalvadex.tomato.lib.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;
import androidx.viewbinding.ViewBinding;

import app.binding.BindingHost;

/**
 * Dialog whose binding is created in the constructor (getBinding, then onBind and initView), so
 * callers can fill it before show(). The width and height are ratios of the screen; 0 wraps the
 * content.
 */
public abstract class BaseDialog<VB extends ViewBinding> extends AppCompatDialog implements BindingHost<VB> {
    public VB binding;
    public final float widthRatio;
    public final float heightRatio;

    public BaseDialog(Context context, float widthRatio, float heightRatio) {
        super(context);
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        binding = getBinding();
        setContentView(binding.getRoot());
        onBind();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(widthRatio > 0 ? (int) (metrics.widthPixels * widthRatio) : ViewGroup.LayoutParams.WRAP_CONTENT,
                    heightRatio > 0 ? (int) (metrics.heightPixels * heightRatio) : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
