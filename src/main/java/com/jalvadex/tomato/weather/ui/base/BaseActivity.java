package com.jalvadex.tomato.weather.ui.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.viewbinding.ViewBinding;

import app.base.request.ActivityBinder;

/**
 * Base screen. onCreate inflates the binding through getBinding(), sets it as content, then runs
 * handleIntent, initData, initView, initListeners and loadData in that order.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements ActivityBinder<VB> {
    public VB binding;
    /** The same binding as {@link #binding}. */
    public VB mBinding;
    public Context context;
    private AppCompatDialog loadingDialog;
    private TextView loadingText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = mBinding = getBinding();
        setContentView(binding.getRoot());
        initViewModel();
        handleIntent(getIntent());
        initData();
        initView();
        initListeners();
        loadData();
    }

    /** Runs after the binding is set and before handleIntent; BaseVmActivity creates its view model here. */
    protected void initViewModel() {
    }

    /** Starts loading the screen's data, after initView has registered the observers. */
    public void loadData() {
    }

    public void setActionBarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    /** Lays the content out under a transparent status bar. */
    public void setTransparentStatusBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Shows a non-cancelable loading dialog with the message (a default text when null), or hides
     * it.
     */
    public void showLoading(boolean show, String message) {
        if (!show) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            return;
        }
        if (loadingDialog == null) {
            LinearLayout layout = new LinearLayout(this);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(this));
            loadingText = new TextView(this);
            loadingText.setPadding(padding, 0, 0, 0);
            layout.addView(loadingText);
            loadingDialog = new AppCompatDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.setContentView(layout);
        }
        loadingText.setText(message == null ? "正在加载中..." : message);
        loadingDialog.show();
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
