/*
 * Feedback form screen: a text watcher shows the current input length in a hint, the submit button
 * goes to FeedBackSubmitClickListener, and the view model's message and state LiveData feed two
 * observers. The view model comes from a ViewModelLazy built from this activity's store and
 * default factory, the same wiring Jetpack's viewModels() delegate produces. The watcher is kept
 * in a field so onDestroy can remove the exact instance initView added.
 */
package com.jalvadex.tomato.weather.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import app.ui.launch.FeedBackResultObserver;
import app.ui.launch.FeedBackStateObserver;
import app.ui.launch.FeedBackSubmitClickListener;

import com.jalvadex.tomato.weather.R;
import com.jalvadex.tomato.weather.databinding.ActivityFeedBackBinding;
import com.jalvadex.tomato.weather.ui.activity.vm.FeedBackViewModel;
import com.jalvadex.tomato.weather.ui.base.BaseActivity;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

// 反馈界面，用于用户反馈问题
public final class FeedBackActivity extends BaseActivity {

    /**
     * Resolved on the first getViewModel call; the instance lives in this activity's
     * ViewModelStore, so it survives configuration changes.
     */
    public final Lazy viewModelLazy;
    public TextWatcher textWatcher;
    @Override
    public ViewBinding getBinding() {
        return ActivityFeedBackBinding.inflate(getLayoutInflater());
    }


    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initView() {

        // Only onTextChanged does work; the other two callbacks are required by the interface.
        TextWatcher watcher = new TextWatcher() {
            public void afterTextChanged(Editable editable) {

            }
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                ((ActivityFeedBackBinding) FeedBackActivity.this.binding).hintText.setText(FeedBackActivity.this.getString(R.string.feedback_hint_format, new Object[]{charSequence == null ? null : Integer.valueOf(charSequence.length())}));
            }
        };
        this.textWatcher = watcher;
        ((ActivityFeedBackBinding) this.binding).feedbackInput.addTextChangedListener(watcher);
        ((ActivityFeedBackBinding) this.binding).submitButton.setOnClickListener(new FeedBackSubmitClickListener(this));
        // The first getViewModel call here is what creates or fetches the view model.
        getViewModel().message.observe(this,new FeedBackResultObserver(this));
        getViewModel().state.observe(this,new FeedBackStateObserver(this));

    }

    @Override
    public void initData() {

        setActionBarTitle(getString(R.string.feedback_title));

    }

    @Override
    public void initListeners() {

    }

    public FeedBackActivity() {
        // Store and factory are wrapped in providers so they are read only when the lazy resolves,
        // not in the constructor, where the activity is not yet attached to its application.
        Function0 viewModelFactoryProvider = new ViewModelFactoryProvider(this);
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FeedBackViewModel.class), new ViewModelStoreProvider(this), viewModelFactoryProvider);
    }

    public final FeedBackViewModel getViewModel() {
        return (FeedBackViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Throws if initView never ran, since the watcher is only created there.
        TextWatcher watcher = this.textWatcher;
        if (watcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textWatcher");
            throw null;
        }
        ((ActivityFeedBackBinding) this.binding).feedbackInput.removeTextChangedListener(watcher);
    }
}
