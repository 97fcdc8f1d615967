package app.ui.launch;

import androidx.lifecycle.Observer;

import com.jalvadex.tomato.weather.ui.activity.AddCityActivity;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

/**
 * Shows each emitted error string in the add-city screen's cancelText.
 */
public final class AddCityErrorObserver implements Observer {

    public final AddCityActivity activity;

    public AddCityErrorObserver(AddCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        String it = (String) obj;

        // The text is made visible; this observer never hides it again, so it stays
        // until other code changes it.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.binding.cancelText.setVisibility(View.VISIBLE);
        activity.binding.cancelText.setText(it);
    }
}
