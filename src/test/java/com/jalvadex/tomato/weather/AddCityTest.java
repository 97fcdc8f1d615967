/*
 * Robolectric tests that start the app's real activities and read their views, toasts and the city
 * table. StandIn.start() runs before each test and AppLaunch.freshProcess() after it. AppLaunch is
 * used to open the splash, to get the activity another one led to within a time limit in ms, to
 * wait for a condition and to let the looper settle. Lists are read through their child rows'
 * city_text views.
 */
package com.jalvadex.tomato.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.jalvadex.tomato.weather.db.entity.CityEntity;
import com.jalvadex.tomato.weather.ui.activity.AddCityActivity;
import com.jalvadex.tomato.weather.ui.activity.HomeActivity;
import com.jalvadex.tomato.weather.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.common.AppConfig;
import app.data.cache.CacheManager;

/** Issue 4: the splash, and Add City's search, hot cities, history, locate and pick. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddCityTest {
    /**
     * Both location permissions; the locate tests check that the app's request asks for exactly
     * this many.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void server() {
        StandIn.start();
    }

    @After
    public void forget() {
        AppLaunch.freshProcess();
    }

    @Test
    public void splashWithSavedCityStartsWidgetServiceAndOpensHome() throws Exception {
        // With a saved city the splash leads to Home; fromSplash relies on the table being empty
        // so it leads to Add City instead.
        CacheManager.getInstance().cityDao.insert(new CityEntity("101010100", "北京市-北京", false));
        Activity splash = AppLaunch.launch();

        Activity next = AppLaunch.next(splash, 20_000);

        assertEquals(HomeActivity.class, next.getClass());
        Intent service = shadowOf(app).getNextStartedService();
        // Only the simple class name is compared, after stripping everything up to the last dot.
        // For example, ".service.WidgetService" becomes "WidgetService".
        assertEquals("WidgetService", service.getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }

    @Test
    public void typedNameListsTheMatchesWithTheTextColouredAndPickOpensHome() throws Exception {
        Activity addCity = fromSplash();
        type(addCity, "州");
        RecyclerView results = addCity.findViewById(R.id.search_result_list);
        // The typed character has to match exactly three cities before the rows are read.
        AppLaunch.await(addCity, 12_000, () -> results.getChildCount() == 3);
        AppLaunch.screenshot(addCity, new File("target/screens/add-city-search.png"));

        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) names.add(text(results.getChildAt(i)).toString());
        // The row order is not fixed, so the check counts rows that start with any of the three
        // expected names.
        assertEquals(3, names.stream().filter(n -> n.startsWith("广州，") || n.startsWith("杭州，") || n.startsWith("苏州，")).count());
        Spanned coloured = (Spanned) text(results.getChildAt(0));
        ForegroundColorSpan span = coloured.getSpans(0, coloured.length(), ForegroundColorSpan.class)[0];
        // The first row's first colour span must cover exactly the typed text.
        assertEquals("州", coloured.subSequence(coloured.getSpanStart(span), coloured.getSpanEnd(span)).toString());

        row(results, "杭州").performClick();
        Activity home = AppLaunch.next(addCity, 10_000);

        assertEquals(HomeActivity.class, home.getClass());
        assertTrue(addCity.isFinishing());
        // A picked city is stored as province-city joined by a hyphen, and it is the only row in
        // the table.
        assertEquals("浙江省-杭州", CacheManager.getInstance().cityDao.getAll().get(0).getCityName());
    }

    @Test
    public void emptyFieldSearchesNothingAndNoMatchShowsTheError() throws Exception {
        Activity addCity = fromSplash();
        TextView error = addCity.findViewById(R.id.cancel_text);

        // Input of only spaces starts no search, so both the result list and the error stay hidden
        // after a second of settling.
        type(addCity, "  ");
        AppLaunch.settle(addCity, 1_000);
        assertEquals(View.GONE, addCity.findViewById(R.id.search_result_list).getVisibility());
        assertEquals(View.GONE, error.getVisibility());

        // A name with no match makes the error text visible with some text, and the list stays
        // hidden.
        type(addCity, "伦敦");
        AppLaunch.await(addCity, 12_000, () -> error.getVisibility() == View.VISIBLE);
        assertFalse(error.getText().toString().isEmpty());
        assertEquals(View.GONE, addCity.findViewById(R.id.search_result_list).getVisibility());
    }

    @Test
    public void hotCityTapAddsItAndHistoryShowsItNextTime() throws Exception {
        Activity addCity = fromSplash();
        RecyclerView hot = addCity.findViewById(R.id.hot_city_list);
        // The hot city list has twelve rows.
        AppLaunch.await(addCity, 12_000, () -> hot.getChildCount() == 12);

        row(hot, "上海").performClick();
        AppLaunch.next(addCity, 10_000);
        assertEquals("上海市-上海", CacheManager.getInstance().cityDao.getAll().get(0).getCityName());

        // When Add City is opened again directly, its history lists the single city that was
        // added, by its short name.
        Activity again = AppLaunch.start(new Intent(app, AddCityActivity.class));
        RecyclerView history = again.findViewById(R.id.history_list);
        AppLaunch.await(again, 12_000, () -> history.getChildCount() == 1);
        assertEquals("上海", text(history.getChildAt(0)).toString());
    }

    @Test
    public void pickFromHomeReturnsToHomeWhichReloadsItsPagesOnce() throws Exception {
        CacheManager.getInstance().cityDao.insert(new CityEntity("101010100", "北京市-北京", false));
        // Home is built through a controller so the test can pause, stop and later restart it, as
        // happens while Add City sits on top.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        AppLaunch.await(home, 12_000, () -> home.cities.size() == 1);
        home.findViewById(R.id.iv_add_city).performClick();
        Activity addCity = AppLaunch.next(home, 5_000);
        controller.pause().stop();

        type(addCity, "深圳");
        RecyclerView results = addCity.findViewById(R.id.search_result_list);
        AppLaunch.await(addCity, 12_000, () -> results.getChildCount() == 1);
        results.getChildAt(0).performClick();
        AppLaunch.await(addCity, 12_000, addCity::isFinishing);
        // A pick made from Home starts no new activity: Add City finishes and only sets
        // AppConfig.needRefreshCities.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(AppConfig.needRefreshCities);

        // Once restarted, Home reloads its cities from one to two and clears the flag.
        controller.restart().resume();
        AppLaunch.await(home, 12_000, () -> home.cities.size() == 2);
        assertFalse(AppConfig.needRefreshCities);
    }

    @Test
    public void locateSearchesTheDistrictAndAddsItAsTheLocalCity() throws Exception {
        Activity addCity = fromSplash();
        locateAt(39.92, 116.49, "朝阳");
        // The permissions are denied before the click, so the click has to ask for them.
        shadowOf(app).denyPermissions(LOCATION);

        addCity.findViewById(R.id.location_text).performClick();
        ShadowLooper.idleMainLooper();
        // The request must ask for both location permissions.
        assertEquals(LOCATION.length, shadowOf(addCity).getLastRequestedPermission().requestedPermissions.length);
        HomeActivity home = (HomeActivity) AppLaunch.next(addCity, 10_000);

        // The located city is named province-district and marked as local.
        CityEntity city = CacheManager.getInstance().cityDao.getAll().get(0);
        assertEquals("北京市-朝阳", city.getCityName());
        assertTrue(city.isLocal());
        // Home shows the location icon for the local city.
        AppLaunch.await(home, 12_000, () -> home.findViewById(R.id.location_icon).getVisibility() == View.VISIBLE);
    }

    @Test
    public void refusedPermissionOrNoDistrictShowsItsMessageAndAddsNothing() throws Exception {
        Activity addCity = fromSplash();
        // The address has no district, so locating cannot find a city.
        locateAt(39.92, 116.49, null);

        addCity.findViewById(R.id.location_text).performClick();
        AppLaunch.settle(addCity, 1_000);
        // The first click, with the address lacking a district, shows the locate-failure toast.
        assertEquals("获取定位失败,请重试", ShadowToast.getTextOfLatestToast());

        shadowOf(app).denyPermissions(LOCATION);
        addCity.findViewById(R.id.location_text).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest request = shadowOf(addCity).getLastRequestedPermission();
        // The denial is delivered by calling the activity with the request code the shadow
        // recorded, with one DENIED for each of the two permissions asked for.
        addCity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertEquals("没有定位权限，无法获取您的位置", ShadowToast.getTextOfLatestToast());
        // After either failure nothing is stored and Add City stays open.
        assertTrue(CacheManager.getInstance().cityDao.getAll().isEmpty());
        assertFalse(addCity.isFinishing());
    }

    /** Where the device is: a last known fix, and the address the geocoder finds for it. */
    private void locateAt(double lat, double lon, String district) {
        // Places the device twice: once as the last known GPS fix, stamped with the current time,
        // and once as the single address the geocoder returns. A null district leaves that address
        // without a sub-locality.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setLatitude(lat);
        address.setLongitude(lon);
        address.setSubLocality(district);
        // The geocoder is the one AMapLocationClient.getGeocoder hands out for the app.
        shadowOf(AMapLocationClient.getGeocoder(app)).setFromLocation(Collections.singletonList(address));
    }

    private static Activity fromSplash() throws InterruptedException {
        // With no saved city the splash must lead to Add City within 20 seconds.
        Activity addCity = AppLaunch.next(AppLaunch.launch(), 20_000);
        assertEquals(AddCityActivity.class, addCity.getClass());
        return addCity;
    }

    private static void type(Activity activity, String text) {
        ((TextView) activity.findViewById(R.id.search_input)).setText(text);
    }


    private static CharSequence text(View row) {
        // Each row shows its name in city_text; search rows carry spans, so callers convert the
        // text to a String where needed.
        return ((TextView) row.findViewById(R.id.city_text)).getText();
    }

    /**
     * Returns the first row, in child order, whose text contains the name. A partial match is
     * enough, so a shared character could match an earlier row. If no row matches, the
     * AssertionError names the missing city.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).toString().contains(name)) return list.getChildAt(i);
        }
        throw new AssertionError(name + " is not listed");
    }
}
