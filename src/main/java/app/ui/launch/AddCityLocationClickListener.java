/*
 * Handles a tap on the add-city location button. It first tells the activity about the tap. If
 * coarse or fine location access is already granted, it starts location lookup at once. Otherwise
 * it asks for both permissions through a PermissionRequest whose granted and denied callbacks wrap
 * the same activity.
 */
package app.ui.launch;

import android.view.View;

import com.jalvadex.tomato.weather.ui.activity.AddCityActivity;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import toolkit.permission.PermissionRequest;

public final class AddCityLocationClickListener implements View.OnClickListener {
    public final AddCityActivity activity;

    public AddCityLocationClickListener(AddCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        Intrinsics.checkNotNullParameter(activity, "this$0");
        // onLocationClick runs on every tap, before the permission check, so it happens even when
        // the permission request is later denied.
        activity.onLocationClick();

        boolean isCoarse = AppUtils.hasPermission(activity, "android.permission.ACCESS_COARSE_LOCATION");
        boolean isFine = AppUtils.hasPermission(activity, "android.permission.ACCESS_FINE_LOCATION");
        // Either coarse or fine access is enough to start; the request asks for both, as Android
        // 12 requires for fine.
        if (isCoarse || isFine) {
            activity.startLocation();
        } else {
            // The permissions and both callbacks are filled in before request() is called.
            PermissionRequest builder = new PermissionRequest(activity);
            builder.permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
            builder.onGranted = new AddCityPermissionGrantedCallback(activity);
            builder.onDenied = new AddCityPermissionDeniedCallback(activity);
            builder.request();
        }

    }
}
