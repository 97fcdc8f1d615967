/*
 * Handles a location result for the search screen. A zero error code puts the district into the
 * view model and any other code sets an error state. In both cases the state then goes to Empty
 * and the client is destroyed.
 */
package app.ui.launch.vm;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.jalvadex.tomato.weather.ui.activity.vm.SearchViewModel;

import app.network.UiState;

public final class SearchLocationListener implements AMapLocationListener {

    public final SearchViewModel viewModel;
    public final AMapLocationClient locationClient;

    public SearchLocationListener(SearchViewModel viewModel, AMapLocationClient locationClient) {
        this.viewModel = viewModel;
        this.locationClient = locationClient;
    }

    @Override
    public final void onLocationChanged(AMapLocation aMapLocation) {

        if (aMapLocation.getErrorCode() == 0) {
            viewModel.district.setValue(aMapLocation.getDistrict());
        } else {
            viewModel.state.setValue(new UiState.Error("获取定位失败,请重试"));
        }
        viewModel.state.setValue(UiState.Empty.INSTANCE);
        locationClient.onDestroy();
    }
}
