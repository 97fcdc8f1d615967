/*
 * Click handler for the About screen that shows one constant message as a toast. It ignores the
 * clicked view, so every click gives the same text.
 */
package app.ui.launch;

import android.view.View;

import com.jalvadex.tomato.weather.ui.activity.AboutActivity;

import app.util.AppUtils;

public final class AboutDisclaimerClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutDisclaimerClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.showToast(activity,
                "\u5929\u6c14\u6570\u636e\u6765\u6e90\u4e8e\u548c\u98ce\u5929\u6c14(https://dev.qweather.com/)\uff0c\u6570\u636e\u51c6\u786e\u6027\u4ec5\u4f9b\u53c2\u8003\uff0c\u672cApp\u4e0d\u627f\u62c5\u4efb\u4f55\u6cd5\u5f8b\u8d23\u4efb");
    }
}
