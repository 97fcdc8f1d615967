/*
 * Tests Home's weather pages, background effect, drawer, unit switch and add button under
 * Robolectric. The home helper inserts cities through CacheManager's DAO, launches the app,
 * follows the splash to HomeActivity and waits until the first page has data or a state, so later
 * assertions read settled views; page picks a fragment by index. Drawer and pager animations move
 * on only through frames, which draws the window between looper steps; openDrawer and menuItem use
 * it to reach drawer rows as a user would. After each test freshProcess clears the static
 * singletons.
 */
package com.jalvadex.tomato.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.NavigationMenuItemView;
import com.jalvadex.tomato.weather.databinding.ActivityMainBinding;
import com.jalvadex.tomato.weather.databinding.DialogAlarmBinding;
import com.jalvadex.tomato.weather.db.entity.CityEntity;
import com.jalvadex.tomato.weather.dialog.AlarmDialog;
import com.jalvadex.tomato.weather.ui.activity.AboutActivity;
import com.jalvadex.tomato.weather.ui.activity.AddCityActivity;
import com.jalvadex.tomato.weather.ui.activity.CityManagerActivity;
import com.jalvadex.tomato.weather.ui.activity.FeedBackActivity;
import com.jalvadex.tomato.weather.ui.activity.HomeActivity;
import com.jalvadex.tomato.weather.ui.activity.SettingsActivity;
import com.jalvadex.tomato.weather.ui.activity.ThemeActivity;
import com.jalvadex.tomato.weather.ui.activity.vm.MainViewModel;
import com.jalvadex.tomato.weather.ui.fragment.WeatherFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import app.common.AppConfig;
import app.data.cache.CacheManager;
import app.effect.CloudDrawable;
import app.effect.LightningDrawable;
import app.effect.MoonDrawable;
import app.effect.RainDrawable;
import app.effect.SnowDrawable;
import app.effect.SnowFlowerDrawable;
import app.effect.SunDrawable;
import app.network.NetworkConfig;

/** Issue 5: Home, its pages of city weather, background, drawer and add button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    /**
     * The third argument differs between the two cities; the location icon is expected visible on
     * the first page and invisible on the second.
     */
    private static final CityEntity BEIJING = new CityEntity("101010100", "北京", true);
    private static final CityEntity SHENZHEN = new CityEntity("101280601", "深圳", false);

    @Before
    public void server() {
        StandIn.start();
    }

    @After
    public void forget() {
        AppLaunch.freshProcess();
    }

    @Test
    public void pagesFollowTheSavedCitiesAndTheSwipe() throws Exception {
        HomeActivity home = home(BEIJING, SHENZHEN);
        ActivityMainBinding b = (ActivityMainBinding) home.binding;
        assertEquals("北京", b.cityNameText.getText().toString());
        assertEquals(View.VISIBLE, b.locationIcon.getVisibility());
        assertEquals(2, b.indicatorLayout.getChildCount());
        assertTrue(b.indicatorLayout.getChildAt(0).isEnabled());

        b.viewPager.beginFakeDrag();
        // A fake drag of 70% of the pager's width to the left; the pager settles on page 1 only
        // once frames runs.
        b.viewPager.fakeDragBy(-b.viewPager.getWidth() * 0.7f);
        b.viewPager.endFakeDrag();
        frames(home, 500);

        assertEquals(1, b.viewPager.getCurrentItem());
        assertEquals("深圳", b.cityNameText.getText().toString());
        assertEquals(View.INVISIBLE, b.locationIcon.getVisibility());
        assertFalse(b.indicatorLayout.getChildAt(0).isEnabled());
        assertTrue(b.indicatorLayout.getChildAt(1).isEnabled());
        // Page 1 loads its weather separately, so its temperature is awaited rather than checked
        // at once.
        AppLaunch.await(home, 15_000, () -> "20°C".equals(page(home, 1).binding.temperatureText.getText().toString()));
    }

    @Test
    public void homeWithoutCitiesOpensAddCity() throws Exception {
        // No cities are inserted here: Home started directly must move on to Add City within 10
        // seconds.
        Activity home = AppLaunch.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        assertEquals(AddCityActivity.class, AppLaunch.next(home, 10_000).getClass());
    }

    @Test
    public void weatherPageShowsEveryPartFromTheServer() throws Exception {
        HomeActivity home = home(BEIJING);
        WeatherFragment page = page(home, 0);
        // Waits for the last parts to arrive, the air-quality value and both warning views; the
        // assertions below then read settled views.
        AppLaunch.await(home, 15_000, () -> page.airQualityBinding.conditionView.aqi == 130 && page.binding.viewFlipper.getChildCount() == 2);

        assertEquals("2°C", page.binding.temperatureText.getText().toString());
        assertEquals("晴", page.binding.conditionText.getText().toString());
        assertEquals("4°C", page.forecastHourlyBinding.titleView.getText().toString());
        assertEquals(3, page.adapter.getItemCount());
        assertEquals(15, page.forecastAdapter.getItemCount());
        assertEquals(-8, page.forecastAdapter.globalMin);
        assertEquals(7, page.forecastAdapter.globalMax);
        assertEquals("峨眉月", page.sunMoonBinding.moonPhaseText.getText().toString());

        TextView warning = (TextView) page.binding.viewFlipper.getChildAt(0);
        assertEquals("大风Blue预警", warning.getText().toString());
        // Tapping a warning must open an AlarmDialog titled with that same warning.
        warning.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlarmDialog && dialog.isShowing());
        assertEquals("大风Blue预警", ((DialogAlarmBinding) ((AlarmDialog) dialog).binding).titleText.getText().toString());
    }

    @Test
    public void pullToRefreshWithinTheCacheTimeSendsNoRequest() throws Exception {
        HomeActivity home = home(BEIJING);
        WeatherFragment page = page(home, 0);
        AppLaunch.settle(home, 1000);
        // OkHttp's cache counts requests that had to use the network; an unchanged count after the
        // pull means the refresh was answered from cache.
        int requests = NetworkConfig.client.cache().networkCount();
        // Cleared so that the await below can pass only once the refresh writes the temperature
        // again.
        page.binding.temperatureText.setText("");

        View layout = page.binding.bottomRefreshLayout;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        // y and the event time step together: moves at 60 to 420 px, 60 ms apart, then the finger
        // lifts at 500 ms.
        for (int y = 60; y <= 420; y += 60) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 420, 0));
        AppLaunch.await(home, 15_000, () -> "2°C".equals(page.binding.temperatureText.getText().toString()) && !page.binding.bottomRefreshLayout.isRefreshing());

        assertEquals(requests, NetworkConfig.client.cache().networkCount());
        // The refresh delivers the same warnings and hours again: shown once, icons suffixed once.
        assertEquals(2, page.binding.viewFlipper.getChildCount());
        String icon = page.forecastHourlyBinding.hourlyForecastView.hourlyData.get(0).getIcon();
        // The pattern allows digits and one d or n, so a second suffix makes it fail.
        assertTrue(icon, icon.matches("\\d+[dn]"));
    }

    @Test
    public void serverErrorShowsTheErrorState() throws Exception {
        // City id 999 must bring the 404 failure the toast reports; the page then keeps no weather
        // data and shows titanicText.
        HomeActivity home = home(new CityEntity("999", "无名", false));
        WeatherFragment page = page(home, 0);
        AppLaunch.await(home, 15_000, () -> ShadowToast.getTextOfLatestToast() != null && !page.binding.bottomRefreshLayout.isRefreshing());

        assertEquals("请求异常异常, code: 404", ShadowToast.getTextOfLatestToast());
        assertNull(page.weatherData);
        assertEquals(View.VISIBLE, page.binding.titanicText.getVisibility());
    }

    @Test
    public void backgroundAndEffectFollowTheShownPageFromResumeToDestroy() throws Exception {
        for (CityEntity city : new CityEntity[]{BEIJING, SHENZHEN}) CacheManager.getInstance().cityDao.insert(city);
        // Built directly, without the splash, so the controller is at hand for the lifecycle steps
        // below.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        ActivityMainBinding b = (ActivityMainBinding) home.binding;
        AppLaunch.await(home, 15_000, () -> b.weatherEffectImage.getDrawable() != null);
        Drawable sunny = b.weatherEffectImage.getDrawable();
        // Page 0's effect may be either of the two; whichever it is must be running.
        assertTrue(sunny instanceof SunDrawable || sunny instanceof MoonDrawable);
        assertTrue(((Animatable) sunny).isRunning());
        Drawable background = b.backgroundImage.getDrawable();
        assertTrue(background instanceof TransitionDrawable);

        b.viewPager.setCurrentItem(1);
        AppLaunch.await(home, 15_000, () -> b.weatherEffectImage.getDrawable() instanceof CloudDrawable);
        // Showing page 1 stops the old effect and puts a different background drawable in place.
        assertFalse(((Animatable) sunny).isRunning());
        assertTrue(b.backgroundImage.getDrawable() != background);
        Animatable cloudy = (Animatable) b.weatherEffectImage.getDrawable();
        // A full stop and restart must leave the new effect running once resumed; destroy must
        // stop it.
        controller.pause().stop().restart().start().resume();
        assertTrue(cloudy.isRunning());
        controller.pause().stop().destroy();
        assertFalse(cloudy.isRunning());
    }

    /** WeatherCodes' types, as the background observer turns each into an effect. */
    @Test
    public void eachWeatherTypeGetsItsEffect() throws Exception {
        HomeActivity home = (HomeActivity) AppLaunch.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        MainViewModel model = (MainViewModel) home.viewModel;
        ActivityMainBinding b = (ActivityMainBinding) home.binding;
        Object[][] cases = {{"101", CloudDrawable.class}, {"501", CloudDrawable.class}, {"305", RainDrawable.class},
                {"313", RainDrawable.class}, {"301", RainDrawable.class}, {"302", LightningDrawable.class},
                {"400", SnowDrawable.class}, {"402", SnowFlowerDrawable.class}, {"999", null}};
        for (Object[] c : cases) {
            // setValue reaches a resumed activity's observer at once, so the effect can be read
            // right after; code 999 must leave no effect at all.
            model.background.setValue((String) c[0]);
            Drawable effect = b.weatherEffectImage.getDrawable();
            // The weather code serves as the assertion message, so a failure names its case.
            assertEquals((String) c[0], c[1], effect == null ? null : effect.getClass());
        }
    }

    @Test
    public void drawerOpensEachScreenAndBackClosesIt() throws Exception {
        HomeActivity home = home(BEIJING);
        ActivityMainBinding b = (ActivityMainBinding) home.binding;
        Object[][] items = {{R.id.theme, ThemeActivity.class}, {R.id.city_manager, CityManagerActivity.class},
                {R.id.feed_back, FeedBackActivity.class}, {R.id.settings, SettingsActivity.class}, {R.id.about, AboutActivity.class}};
        for (Object[] item : items) {
            // The drawer is reopened each round; the started intent is only read from the shadow,
            // never launched, so Home stays in front.
            openDrawer(home);
            menuItem(home, (Integer) item[0]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) item[1]).getName(), started.getComponent().getClassName());
        }
        openDrawer(home);
        // Back with the drawer open must close the drawer and leave Home running.
        home.onBackPressed();
        frames(home, 800);
        assertFalse(b.drawerLayout.isDrawerOpen(Gravity.END));
        assertFalse(home.isFinishing());
    }

    @Test
    public void unitItemsSwitchTheShownPageAndTheNextStart() throws Exception {
        HomeActivity home = home(BEIJING);
        ActivityMainBinding b = (ActivityMainBinding) home.binding;
        // she starts checked; freshProcess sets AppConfig.unit back to she after every test.
        assertTrue(b.navView.getMenu().findItem(R.id.she).isChecked());
        openDrawer(home);
        menuItem(home, R.id.hua).performClick();
        WeatherFragment page = page(home, 0);
        // The page shows the new unit only after work on the looper, so the first value is awaited
        // before the rest is read.
        AppLaunch.await(home, 15_000, () -> "36°F".equals(page.binding.temperatureText.getText().toString()));

        assertEquals("39°F", page.forecastHourlyBinding.titleView.getText().toString());
        assertEquals("hua", AppConfig.unit);
        // Persisted under the key unit; the second HomeActivity started below must show hua
        // checked as well.
        assertEquals("hua", PreferenceManager.getDefaultSharedPreferences(home).getString("unit", null));
        assertTrue(b.navView.getMenu().findItem(R.id.hua).isChecked());
        frames(home, 800);
        assertFalse(b.drawerLayout.isDrawerOpen(Gravity.END));

        HomeActivity next = (HomeActivity) AppLaunch.start(new Intent(home, HomeActivity.class));
        assertTrue(((ActivityMainBinding) next.binding).navView.getMenu().findItem(R.id.hua).isChecked());
    }

    @Test
    public void addButtonOpensAddCity() throws Exception {
        HomeActivity home = home(BEIJING);
        ((ActivityMainBinding) home.binding).ivAddCity.performClick();
        assertEquals(AddCityActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Saves the cities as Add City does, then starts the app: splash, then Home with its first page loaded. */
    private static HomeActivity home(CityEntity... cities) throws InterruptedException {
        // Inserted before launch; the assertion below fails if the splash goes anywhere but Home.
        for (CityEntity city : cities) CacheManager.getInstance().cityDao.insert(city);
        Activity next = AppLaunch.next(AppLaunch.launch(), 20_000);
        assertEquals(HomeActivity.class, next.getClass());
        HomeActivity home = (HomeActivity) next;
        // Ready once page 0 exists with its binding and has either weather data or a state value;
        // the state covers the error case, where data stays null.
        AppLaunch.await(home, 15_000, () -> !home.getFragments().isEmpty() && page(home, 0).binding != null
                && (page(home, 0).weatherData != null || page(home, 0).viewModel.state.getValue() != null));
        return home;
    }

    private static WeatherFragment page(HomeActivity home, int index) {
        return (WeatherFragment) home.getFragments().get(index);
    }


    /** Runs the looper and draws the window, as frames do, so that the drawer and pager animations move on. */
    private static void frames(Activity activity, long millis) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        // One window-sized bitmap is reused for every frame drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (long t = 0; t < millis; t += 100) {
            // One draw before each 100 ms of looper time, so 800 ms gives eight draw-and-settle
            // rounds.
            root.draw(canvas);
            AppLaunch.settle(activity, 100);
        }
    }

    private static void openDrawer(HomeActivity home) throws InterruptedException {
        ActivityMainBinding b = (ActivityMainBinding) home.binding;
        b.ivMenu.performClick();
        frames(home, 800);
        assertTrue(b.drawerLayout.isDrawerOpen(Gravity.END));
    }

    /** The drawer's row for a menu item, as the user taps it (scrolled to when it lies below). */
    private static View menuItem(HomeActivity home, int id) {
        ViewGroup nav = ((ActivityMainBinding) home.binding).navView;
        // If the row is not bound yet, the nav view's first child, its RecyclerView, scrolls by
        // one full nav height and the search runs again; null if it is still absent.
        if (find(nav, id) == null) ((RecyclerView) nav.getChildAt(0)).scrollBy(0, nav.getHeight());
        return find(nav, id);
    }

    private static View find(View view, int id) {
        // Rows are matched by the id of the menu item they are bound to; depth-first, first match
        // wins.
        if (view instanceof NavigationMenuItemView && ((NavigationMenuItemView) view).getItemData().getItemId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
