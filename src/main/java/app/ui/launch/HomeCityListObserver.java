/*
 * Rebuilds the home screen whenever the observed city list changes. An empty list opens the
 * add-city screen. Otherwise the activity's cities are replaced and currentPage is clamped into
 * range. The header then shows that city's name and local marker, and one indicator dot is rebuilt
 * per city with only the current dot enabled. A fresh WeatherFragment is made for each city,
 * carrying its id, and these go to a new ViewPagerAdapter before the pager moves to currentPage.
 */
package app.ui.launch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.jalvadex.tomato.weather.R;
import com.jalvadex.tomato.weather.adapter.ViewPagerAdapter;
import com.jalvadex.tomato.weather.databinding.ActivityMainBinding;
import com.jalvadex.tomato.weather.db.entity.CityEntity;
import com.jalvadex.tomato.weather.ui.activity.AddCityActivity;
import com.jalvadex.tomato.weather.ui.activity.HomeActivity;
import com.jalvadex.tomato.weather.ui.fragment.WeatherFragment;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HomeCityListObserver implements Observer {
    public final HomeActivity activity;

    public HomeCityListObserver(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeActivity homeActivity = this.activity;
        List it = (List) obj;

        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        if (it.isEmpty()) {
            // In this branch nothing else changes: cities, fragments and the pager keep their
            // previous contents.
            homeActivity.startActivity(new Intent(homeActivity, AddCityActivity.class));
        } else {
            homeActivity.cities.clear();
            homeActivity.cities.addAll(it);
            // Clamps after cities are removed. For example, currentPage 3 with a new list of 2
            // cities becomes 1, the last index. Only the upper bound is checked.
            if (homeActivity.currentPage > homeActivity.cities.size() - 1) {
                homeActivity.currentPage = homeActivity.cities.size() - 1;
            }
            ((ActivityMainBinding) homeActivity.binding).locationIcon.setVisibility(homeActivity.cities.get(homeActivity.currentPage).isLocal() ? View.VISIBLE : View.INVISIBLE);
            ((ActivityMainBinding) homeActivity.binding).cityNameText.setText(homeActivity.cities.get(homeActivity.currentPage).getCityName());
            ((ActivityMainBinding) homeActivity.binding).indicatorLayout.removeAllViews();
            // Each dot is a 4dp square. The rightMargin of 12 is set in pixels, not dp.
            int dotSize = AppUtils.dp2px(4.0f);
            // One LayoutParams object is shared by every dot.
            LinearLayout.LayoutParams dotLayoutParams = new LinearLayout.LayoutParams(dotSize, dotSize);
            dotLayoutParams.rightMargin = 12;
            boolean showIndicator = true;
            for (int i = 0; i < homeActivity.cities.size(); i++) {
                View dotView = new View(homeActivity);
                dotView.setBackgroundResource(R.drawable.shape_indicator_dot);
                // All dots start disabled; after the loop only the dot at currentPage is enabled.
                dotView.setEnabled(false);
                ((ActivityMainBinding) homeActivity.binding).indicatorLayout.addView(dotView, dotLayoutParams);
            }
            ((ActivityMainBinding) homeActivity.binding).indicatorLayout.getChildAt(homeActivity.currentPage).setEnabled(true);
            LinearLayout linearLayout = ((ActivityMainBinding) homeActivity.binding).indicatorLayout;
            // With one city the indicator is GONE. The location icon above uses INVISIBLE,
            // which keeps its space.
            if (homeActivity.cities.size() <= 1) {
                showIndicator = false;
            }
            linearLayout.setVisibility(showIndicator ? View.VISIBLE : View.GONE);

            // The fragment list is rebuilt in the same order as cities, so pager position i shows
            // cities.get(i), which keeps currentPage valid for both.
            homeActivity.getFragments().clear();
            for (CityEntity cityEntity : homeActivity.cities) {
                // Fails on a null city id before that id is stored in the fragment's arguments.
                Intrinsics.checkNotNullParameter(cityEntity.getCityId(), "param1");
                WeatherFragment weatherFragment = new WeatherFragment();
                Bundle bundle = new Bundle();
                bundle.putString(weatherFragment.cityIdKey, cityEntity.getCityId());
                weatherFragment.setArguments(bundle);

                homeActivity.getFragments().add(weatherFragment);
            }
            ViewPager viewPager = ((ActivityMainBinding) homeActivity.binding).viewPager;
            FragmentManager supportFragmentManager = homeActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            // A new adapter is set on every update instead of refreshing the existing one.
            viewPager.setAdapter(new ViewPagerAdapter(supportFragmentManager, homeActivity.getFragments()));
            ((ActivityMainBinding) homeActivity.binding).viewPager.setCurrentItem(homeActivity.currentPage);
        }

    }
}
