package app.ui.launch;

import android.view.View;

import com.jalvadex.tomato.weather.ui.activity.AddCityActivity;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import n.a.a.c.d_2;

/**
 * Bound to one AddCityActivity; each click reports the tap, then either starts location or asks
 * for permission.
 */
public final class AddCityLocationClickListener implements View.OnClickListener {
    public final AddCityActivity activity;

    public AddCityLocationClickListener(AddCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        AddCityActivity activity = this.activity;
        int zeroCode = AddCityActivity.ZERO_CODE;

        Intrinsics.e(activity, "this$0");
        // Runs before the permission check, so it fires on every click whatever the grant state.
        activity.onLocationClick();

        boolean isCoarse = AppUtils.hasPermission(activity, "android.permission.ACCESS_COARSE_LOCATION");
        boolean isFine = AppUtils.hasPermission(activity, "android.permission.ACCESS_FINE_LOCATION");
        // Either coarse or fine access is enough to start, but the request below asks only for
        // fine.
        if (isCoarse || isFine) {
            activity.startLocation();
        } else {
            d_2 builder = new d_2(activity);
            builder.b = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
            builder.c = new AddCityPermissionGrantedCallback(activity);
            builder.d = new AddCityPermissionDeniedCallback(activity);
            builder.b();
        }

    }
}
