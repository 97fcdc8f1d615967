/*
 * Screen contract: handle the launch intent, set up views, data and listeners, and expose the
 * typed binding.
 */
package app.base.request;

import android.content.Intent;

import androidx.viewbinding.ViewBinding;

public interface ActivityBinder<T extends ViewBinding> {
    void handleIntent(Intent intent);
    void initView();
    void initData();
    void initListeners();
    T getBinding();
}
