/*
 * Runs when the location permission request is refused. It shows a constant toast on the add-city
 * screen, does not read the passed permission names, and starts no location lookup.
 */
package app.ui.launch;

import com.jalvadex.tomato.weather.ui.activity.AddCityActivity;

import app.util.AppUtils;

import toolkit.permission.PermissionCallback;

public final class AddCityPermissionDeniedCallback implements PermissionCallback {
    public final AddCityActivity activity;

    public AddCityPermissionDeniedCallback(AddCityActivity addCityActivity) {
        activity = addCityActivity;
    }

    @Override
    public final void onResult(String[] permissions) {
        AppUtils.showToast(activity, "\u6ca1\u6709\u5b9a\u4f4d\u6743\u9650\uff0c\u65e0\u6cd5\u83b7\u53d6\u60a8\u7684\u4f4d\u7f6e");
    }
}
