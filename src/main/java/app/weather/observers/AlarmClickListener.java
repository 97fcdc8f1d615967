/*
 * Click handler for a weather warning. It builds an AlarmDialog in the fragment's context, puts
 * the given tip in its title and the warning's text in its message, then shows it.
 */
package app.weather.observers;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalvadex.tomato.weather.bean.Warning;
import com.jalvadex.tomato.weather.databinding.DialogAlarmBinding;
import com.jalvadex.tomato.weather.dialog.AlarmDialog;
import com.jalvadex.tomato.weather.ui.fragment.WeatherFragment;

public final class AlarmClickListener implements View.OnClickListener {

    public final WeatherFragment fragment;
    public final String tip;
    public final Warning warning;

    public AlarmClickListener(WeatherFragment fragment, String tip, Warning warning) {
        this.fragment = fragment;
        this.tip = tip;
        this.warning = warning;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = (Fragment) this.fragment;
        String tip = this.tip;
        Warning warning = this.warning;

        // requireContext throws if the fragment is no longer attached when the click arrives.
        Context context = fragment.requireContext();

        AlarmDialog dialog = new AlarmDialog(context);
        String content = warning.getText();
        ((DialogAlarmBinding) dialog.binding).titleText.setText(tip);
        ((DialogAlarmBinding) dialog.binding).messageText.setText(content);
        dialog.show();
    }
}
