/*
 * Drives the city manager screen under Robolectric, with three cities inserted in a fixed order
 * before each test. Each test first calls openFromDrawer, which goes launcher, Home, drawer,
 * manager and fills the home, manager and rows fields that the tests and backToHome then rely on.
 * SwipeRows sends raw MotionEvents to the city list to swipe a row open, tap its delete area or
 * long-press and drag it. Checks compare three views of the same order: the list's row names, what
 * CacheManager loads back, and Home's pages after backToHome replays the lifecycle by hand.
 */
package com.jalvadex.tomato.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvadex.tomato.weather.databinding.ActivityCityManagerBinding;
import com.jalvadex.tomato.weather.databinding.ActivityMainBinding;
import com.jalvadex.tomato.weather.db.entity.CityEntity;
import com.jalvadex.tomato.weather.ui.activity.CityManagerActivity;
import com.jalvadex.tomato.weather.ui.activity.HomeActivity;
import com.jalvadex.tomato.weather.ui.fragment.WeatherFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.data.cache.CacheManager;

/** Issue 6: the city manager, reached from Home's drawer; list, swipe-delete, drag-reorder, back on Home. */
@RunWith(RobolectricTestRunner.class)
public class CityManagerTest {

    /**
     * Null until openFromDrawer runs, which is why every test calls it before anything else.
     */
    private ActivityController<HomeActivity> home;
    private ActivityController<CityManagerActivity> manager;
    private SwipeRows rows;

    @Before
    public void saveCities() {
        StandIn.start();
        // Inserted in this order, which listsTheSavedCitiesInOrder expects the manager to keep;
        // the ids come back later as Home's page arguments.
        String[][] saved = {{"101010100", "北京"}, {"101020100", "上海"}, {"101030100", "天津"}};
        for (String[] city : saved) {
            CityEntity entity = new CityEntity();
            entity.setCityId(city[0]);
            entity.setCityName(city[1]);
            // Written straight through the DAO before any activity exists, so the cities are
            // already stored when Home loads its pages.
            CacheManager.getInstance().cityDao.insert(entity);
        }
    }

    @After
    public void forget() {
        AppLaunch.freshProcess();
    }

    @Test
    public void listsTheSavedCitiesInOrder() throws Exception {
        openFromDrawer(0);
        assertEquals(List.of("北京", "上海", "天津"), rows.names());
    }

    @Test
    public void swipeAndDeleteRemovesTheCityAndHomeReloadsWithoutIt() throws Exception {
        openFromDrawer(0);
        rows.swipeOpen(1);
        rows.tapDelete(1);
        // The tap lands on the area the swipe revealed; 500 ms of looper time lets the delete
        // reach both the list and the store.
        AppLaunch.settle(manager.get(), 500);

        assertEquals(List.of("北京", "天津"), rows.names());
        assertEquals(List.of("北京", "天津"), storedNames());
        backToHome();
        // After the lifecycle replay Home must hold one page per remaining city, in stored order,
        // and one indicator child per page.
        assertEquals(List.of("101010100", "101030100"), pageCityIds());
        assertEquals(2, ((ActivityMainBinding) home.get().binding).indicatorLayout.getChildCount());
    }

    @Test
    public void dragReordersStoresAndHomeReloadsOnceInTheNewOrder() throws Exception {
        openFromDrawer(0);
        // drag(0, 2) drops the first row 10 px past the third row's centre, so 北京 ends last and
        // the other two move up one place.
        rows.drag(0, 2);

        assertEquals(List.of("上海", "天津", "北京"), rows.names());
        assertEquals(List.of("上海", "天津", "北京"), storedNames());
        backToHome();
        assertEquals(List.of("101020100", "101030100", "101010100"), pageCityIds());
        // The title follows page 0, which after the reload is the first stored city.
        assertEquals("上海", ((ActivityMainBinding) home.get().binding).cityNameText.getText().toString());

        // Once: coming back again without a change keeps the pages as they are.
        List<?> pages = new ArrayList<>(home.get().getFragments());
        // A pause and resume with nothing changed in between; assertSame fails if Home built new
        // fragments again.
        home.pause().resume();
        AppLaunch.settle(home.get(), 300);
        assertSame(pages.get(0), home.get().getFragments().get(0));
    }

    @Test
    public void dragUpwardMovesTheRowUp() throws Exception {
        openFromDrawer(0);
        // The drop point is 10 px above row 1's centre, so the last row moves up exactly one
        // place.
        rows.drag(2, 1);
        assertEquals(List.of("北京", "天津", "上海"), storedNames());
    }

    @Test
    public void touchOnAnotherRowOnlyClosesTheOpenOne() throws Exception {
        openFromDrawer(0);
        rows.swipeOpen(0);
        ViewGroup open = rows.row(0);
        // An open row is scrolled left by exactly its menu width, taken from the row's second
        // child.
        assertEquals(rows.menuWidth(0), open.getScrollX());

        rows.tapDelete(1); // lands on another row while row 0 is open: closes it, deletes nothing
        AppLaunch.settle(manager.get(), 300);
        assertEquals(0, open.getScrollX());
        assertEquals(List.of("北京", "上海", "天津"), storedNames());
    }

    @Test
    public void deletingTheShownLastPageShowsThePageBefore() throws Exception {
        openFromDrawer(2);
        // Taken before the round trip: backToHome restarts this same Home instance rather than
        // creating a new one, so these views stay valid.
        ActivityMainBinding main = (ActivityMainBinding) home.get().binding;
        rows.swipeOpen(2);
        rows.tapDelete(2);
        AppLaunch.settle(manager.get(), 500);
        backToHome();
        // Page 2 was the last of three; with its city deleted, Home must land on index 1, show
        // that city's name and enable its indicator.
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals("上海", main.cityNameText.getText().toString());
        assertTrue(main.indicatorLayout.getChildAt(1).isEnabled());
    }

    // --- the way there and back, as a user goes ---

    /** From the start to Home, on to page {@code page}, then the drawer's City manager. */
    private void openFromDrawer(int page) throws Exception {
        Activity splash = AppLaunch.launch();
        // Only the splash's next intent is used; Home is built from it directly so the test keeps
        // its controller for the pause, restart and resume steps below.
        home = Robolectric.buildActivity(HomeActivity.class, nextIntent(splash)).setup();
        AppLaunch.settle(home.get(), 1000);
        ActivityMainBinding main = (ActivityMainBinding) home.get().binding;
        // Set before the drawer opens, so the manager is reached while the requested page is
        // shown.
        main.viewPager.setCurrentItem(page);
        main.ivMenu.performClick();
        AppLaunch.settle(home.get(), 500);
        View item = findText(main.navView, home.get().getString(R.string.menu_city_manager));
        assertNotNull("drawer item", item);
        while (!item.isClickable()) item = (View) item.getParent();
        item.performClick();
        Intent intent = nextIntent(home.get());
        // Paused and stopped as if covered by the manager, which backToHome relies on to restart
        // and resume it.
        home.pause().stop();
        manager = Robolectric.buildActivity(CityManagerActivity.class, intent).setup();
        AppLaunch.settle(manager.get(), 500);
        // SwipeRows works on the list's current child views, so it must be created after the
        // manager has settled and laid out its rows.
        rows = new SwipeRows(((ActivityCityManagerBinding) manager.get().binding).cityList);
    }

    private void backToHome() throws Exception {
        // Back goes through the dispatcher as the system key does; the manager must finish itself
        // in response.
        manager.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(manager.get().isFinishing());
        // The order follows Android's hand-over: the leaving activity pauses, the one beneath
        // restarts and resumes, then the leaving one stops and is destroyed.
        manager.pause();
        home.restart().resume();
        manager.stop().destroy();
        AppLaunch.settle(home.get(), 1000);
    }

    private List<String> pageCityIds() {
        List<String> ids = new ArrayList<>();
        for (Object page : home.get().getFragments()) {
            // Each page's city id comes from its fragment arguments, under the key the fragment
            // holds in cityIdKey.
            ids.add(((WeatherFragment) page).getArguments().getString(((WeatherFragment) page).cityIdKey));
        }
        return ids;
    }

    private static List<String> storedNames() {
        List<String> names = new ArrayList<>();
        // The order loadCities returns is the stored order that deletes and drags must leave
        // right.
        for (CityEntity city : CacheManager.getInstance().loadCities()) names.add(city.getCityName());
        return names;
    }

    private static Intent nextIntent(Activity from) throws InterruptedException {
        // Unlike AppLaunch.next this returns the intent without starting anything, so the caller
        // builds the activity with its own controller; up to 100 rounds of 200 ms.
        for (int i = 0; i < 100; i++) {
            AppLaunch.settle(from, 200);
            for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (started.getComponent() != null) return started;
            }
        }
        throw new AssertionError(from + " started nothing");
    }


    private static View findText(View view, String text) {
        // contentEquals compares characters, so styled text still matches; the search is
        // depth-first and the first match wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Finger gestures on the city list, as MotionEvents in the list's own coordinates. */
    private final class SwipeRows {
        final ViewGroup list;
        /**
         * Start time of the current gesture: every event's downTime, with its eventTime given as
         * an offset from it.
         */
        long down;

        SwipeRows(ViewGroup list) {
            this.list = list;
        }

        ViewGroup row(int index) {
            return (ViewGroup) list.getChildAt(index);
        }

        int menuWidth(int index) {
            return row(index).getChildAt(1).getWidth();
        }

        List<String> names() {
            List<String> names = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                names.add(((TextView) row(i).findViewById(R.id.city_name_text)).getText().toString());
            }
            return names;
        }

        float centerY(int index) {
            return row(index).getTop() + row(index).getHeight() / 2f;
        }

        void touch(int action, float x, float y, long at) {
            MotionEvent event = MotionEvent.obtain(down, down + at, action, x, y, 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }

        /** Slides the row left, slowly, by more than its menu. */
        void swipeOpen(int index) {
            down = SystemClock.uptimeMillis();
            float x = list.getWidth() - 10, y = centerY(index);
            touch(MotionEvent.ACTION_DOWN, x, y, 0);
            // Starts 10 px from the right edge and moves 10 px every 40 ms; steps goes 4 past the
            // menu, so a 120 px menu gives 16 steps, 160 px over 640 ms, and the lift at 680 ms.
            int steps = menuWidth(index) / 10 + 4;
            for (int i = 1; i <= steps; i++) touch(MotionEvent.ACTION_MOVE, x - 10 * i, y, 40L * i);
            touch(MotionEvent.ACTION_UP, x - 10 * steps, y, 40L * steps + 40);
        }

        /** Taps where the row's delete icon shows once the row is open. */
        void tapDelete(int index) {
            down = SystemClock.uptimeMillis();
            // Aims at the middle of the menu strip at the row's right edge, at the row's vertical
            // centre, with a 50 ms press.
            float x = list.getWidth() - menuWidth(index) / 2f, y = centerY(index);
            touch(MotionEvent.ACTION_DOWN, x, y, 0);
            touch(MotionEvent.ACTION_UP, x, y, 50);
        }

        /** Long-presses the row, drags it over row {@code to} and lets go. */
        void drag(int from, int to) throws InterruptedException {
            down = SystemClock.uptimeMillis();
            // endY lies 10 px past the target's centre in the direction of travel, so the dragged
            // row fully crosses it.
            float x = list.getWidth() / 3f, y = centerY(from), endY = centerY(to) + (to > from ? 10 : -10);
            touch(MotionEvent.ACTION_DOWN, x, y, 0);
            touch(MotionEvent.ACTION_MOVE, x, y + 1, 20); // a still finger: hands dragging back to the helper
            ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS); // long press
            // Idling the looper advanced the uptime clock, so later offsets are measured afresh
            // from down.
            long at = SystemClock.uptimeMillis() - down;
            for (int i = 1; i <= 10; i++) {
                // Ten moves, 20 ms apart, with the looper idled after each so the drag follows
                // step by step.
                touch(MotionEvent.ACTION_MOVE, x, y + (endY - y) * i / 10, at + 20L * i);
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            }
            touch(MotionEvent.ACTION_UP, x, endY, SystemClock.uptimeMillis() - down);
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS); // the drop settles: clearView
            AppLaunch.settle(manager.get(), 500);
        }
    }
}
