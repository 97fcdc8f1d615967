/*
 * Sends feedback when the submit button is tapped. Empty input only shows a prompt toast.
 * Otherwise the text goes into a map under "content", and a FeedBackSendCoroutine is launched on
 * the view model with the feedback URL, that map and the view model.
 */
package app.ui.launch;

import android.view.View;

import app.common.AppConfig;
import app.ui.launch.vm.FeedBackSendCoroutine;
import com.jalvadex.tomato.weather.databinding.ActivityFeedBackBinding;
import com.jalvadex.tomato.weather.ui.activity.FeedBackActivity;
import com.jalvadex.tomato.weather.ui.activity.vm.FeedBackViewModel;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Objects;

public final class FeedBackSubmitClickListener implements View.OnClickListener {
    public final FeedBackActivity activity;

    public FeedBackSubmitClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only zero length counts as empty, so whitespace-only text is still sent.
        boolean isEmpty = ((ActivityFeedBackBinding) activity.binding).feedbackInput.getText().toString().length() == 0;
        if (isEmpty) {
            AppUtils.showToast(activity, "请输入您的意见");
        } else {
            FeedBackViewModel viewModel = activity.getViewModel();
            // The text is read from the input a second time, after the empty check.
            String content = ((ActivityFeedBackBinding) activity.binding).feedbackInput.getText().toString();
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(content, "content");

            HashMap hashMap = new HashMap();
            hashMap.put("content", content);

            // api/feedback is appended directly to BASE_URL; stringPlus adds no separator between
            // them.
            String url = Intrinsics.stringPlus(AppConfig.BASE_URL, "api/feedback");


            viewModel.launch(new FeedBackSendCoroutine(url, hashMap, viewModel, null));
        }
    }
}
