package com.jalvadex.tomato.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import app.common.AppConfig;
import app.data.cache.CacheManager;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.jalvadex.tomato.weather.bean.VersionBean;
import com.jalvadex.tomato.weather.databinding.DialogUpgradeBinding;
import com.jalvadex.tomato.weather.db.entity.CityEntity;
import com.jalvadex.tomato.weather.dialog.UpgradeDialog;
import com.jalvadex.tomato.weather.ui.activity.AboutActivity;
import com.jalvadex.tomato.weather.ui.activity.CityManagerActivity;
import com.jalvadex.tomato.weather.ui.activity.FeedBackActivity;
import com.jalvadex.tomato.weather.ui.activity.HomeActivity;
import com.jalvadex.tomato.weather.ui.activity.SettingsActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** Issue 7: feedback, about, settings and the upgrade check. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void server() {
        StandIn.start();
    }

    @After
    public void forget() {
        // Runs after every test, including tests that fail.
        AppLaunch.freshProcess();
    }

    /**
     * This file only grows across tests, so tests check it for a specific line or compare line
     * counts and never assume it starts empty.
     */
    private static final Path FEEDBACK = Paths.get("target/stand-in/feedback.jsonl");

    @Test
    public void feedbackIsPostedToastedAndClosesTheScreen() throws Exception {
        FeedBackActivity screen = (FeedBackActivity) AppLaunch.start(new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class));
        // System.nanoTime() makes the text unique, so the later contains check finds this run's
        // line and not one left from an earlier run.
        String text = "预报很准 " + System.nanoTime();
        ((EditText) screen.findViewById(R.id.feedback_input)).setText(text);
        // The hint updates as the text is set and shows its length as counted by String.length().
        assertEquals("已输入 " + text.length() + " 字", ((TextView) screen.findViewById(R.id.hint_text)).getText().toString());

        screen.findViewById(R.id.submit_button).performClick();
        // The loading dialog must already be showing right after the click, before the looper has
        // run the request.
        assertTrue("loading shown", ShadowDialog.getLatestDialog().isShowing());
        AppLaunch.settle(screen, 3000);

        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertFalse("loading hidden", ShadowDialog.getLatestDialog().isShowing());
        // Posted feedback is kept as one JSON line that has only a content field.
        assertTrue(Files.readAllLines(FEEDBACK).contains("{\"content\":\"" + text + "\"}"));
    }

    /** An empty text is refused before sending; a text the server refuses is toasted and the screen stays. */
    @Test
    public void feedbackRefusalsKeepTheScreen() throws Exception {
        FeedBackActivity screen = (FeedBackActivity) AppLaunch.start(new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class));
        // Counts the existing lines so the end of the test can assert that the refused text added
        // none.
        long kept = Files.exists(FEEDBACK) ? Files.readAllLines(FEEDBACK).size() : 0;

        screen.findViewById(R.id.submit_button).performClick();
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        // An empty field is refused before any dialog is created, so no dialog exists at all.
        assertEquals("nothing sent", null, ShadowDialog.getLatestDialog());

        ((EditText) screen.findViewById(R.id.feedback_input)).setText("   ");
        screen.findViewById(R.id.submit_button).performClick();
        AppLaunch.settle(screen, 3000);
        // Whitespace-only text gets past the empty check, but the server answers with status 400,
        // which appears at the end of the toast.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("code: 400"));
        assertFalse(screen.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(kept, Files.exists(FEEDBACK) ? Files.readAllLines(FEEDBACK).size() : 0);
    }

    @Test
    public void aboutShowsVersionAndDisclaimer() {
        Activity about = AppLaunch.start(new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));
        assertEquals("1.0.0", ((TextView) about.findViewById(R.id.version_text)).getText().toString());

        // Tapping the about layout shows the data source disclaimer as a toast.
        about.findViewById(R.id.about_layout).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("天气数据来源于和风天气"));
    }

    /** Home's drawer opens Settings; its unit pair stores the unit and shows on Home after Back, its entries open their screens. */
    @Test
    public void settingsFromTheDrawer() throws Exception {
        // Seeds one city so Home has one weather page; the wait below lasts up to 15 seconds,
        // until that page is bound and shows 2°C.
        CacheManager.getInstance().cityDao.insert(new CityEntity("101010100", "北京", true));
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        AppLaunch.await(home, 15_000, () -> !home.getFragments().isEmpty() && page(home).binding != null
                && "2°C".equals(page(home).binding.temperatureText.getText().toString()));
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.settings, 0);
        controller.pause().stop();
        AppCompatActivity settings = (AppCompatActivity) AppLaunch.start(started(SettingsActivity.class));
        // Idles the main looper so the preference fragment is attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.container);

        // hua and she form a pair: clicking one stores it in AppConfig.unit and the unit
        // preference, checks it and unchecks the other.
        fragment.findPreference("hua").performClick();
        assertEquals("hua", AppConfig.unit);
        assertEquals("hua", PreferenceManager.getDefaultSharedPreferences(settings).getString("unit", null));
        assertTrue(((CheckBoxPreference) fragment.findPreference("hua")).isChecked());
        assertFalse(((CheckBoxPreference) fragment.findPreference("she")).isChecked());
        fragment.findPreference("she").performClick();
        assertEquals("she", AppConfig.unit);
        assertTrue(((CheckBoxPreference) fragment.findPreference("she")).isChecked());

        // Each entry's click queues its own screen; started() skips anything queued before it.
        fragment.findPreference("city_manager").performClick();
        started(CityManagerActivity.class);
        fragment.findPreference("feedback").performClick();
        started(FeedBackActivity.class);
        fragment.findPreference("about").performClick();
        started(AboutActivity.class);

        // Selects hua again before leaving, so Home must show the changed unit when it comes back.
        fragment.findPreference("hua").performClick();
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        // restart().resume() brings Home back to the foreground; the expected 36°F equals 2°C
        // converted (2 × 9/5 + 32 = 35.6) and rounded, and the drawer must show hua checked.
        controller.restart().resume();
        AppLaunch.await(home, 15_000, () -> page(home).binding != null && "36°F".equals(page(home).binding.temperatureText.getText().toString()));
        assertTrue(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.hua).isChecked());
        assertFalse(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.she).isChecked());
    }

    private static WeatherFragment page(HomeActivity home) {
        // The first fragment is the page for the single seeded city; callers test binding for null
        // because it is unset until the page's view exists.
        return (WeatherFragment) home.getFragments().get(0);
    }

    @Test
    public void upgradeOfferedAtHomeDownloadsWithProgress() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits 3 seconds for the version check to answer and for the dialog tagged upgrade_dialog
        // to appear, offering 1.1.0 with dismiss visible.
        AppLaunch.settle(home, 3000);
        UpgradeDialog dialog = (UpgradeDialog) home.getSupportFragmentManager().findFragmentByTag("upgrade_dialog");
        DialogUpgradeBinding view = (DialogUpgradeBinding) dialog.binding;
        assertEquals("发现新版本：1.1.0", view.versionText.getText().toString());
        assertTrue(view.describeText.getText().toString().startsWith("1. 新增主题皮肤"));
        assertEquals(View.VISIBLE, view.dismissButton.getVisibility());

        // Starting the upgrade swaps the action row for the progress row and enqueues a download
        // whose id the dialog keeps in downloadId.
        view.upgradeButton.performClick();
        assertEquals(View.VISIBLE, view.progressLayout.getVisibility());
        assertEquals(View.GONE, view.actionLayout.getVisibility());
        ShadowDownloadManager downloads = shadowOf((DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE));
        DownloadManager.Request request = downloads.getRequest(dialog.downloadId);
        assertEquals("https://downloads.example/app/weather-1.1.0.apk", shadowOf(request).getUri().toString());
        // The APK goes to the external cache directory under the same name as the URL's last
        // segment.
        assertEquals(Uri.fromFile(new File(home.getExternalCacheDir(), "weather-1.1.0.apk")), shadowOf(request).getDestination());

        // The request status is driven by hand through its shadow; 50 of 200 bytes must show as 25
        // percent once the dialog next reads it during the settle.
        shadowOf(request).setStatus(DownloadManager.STATUS_RUNNING);
        shadowOf(request).setTotalSize(200);
        shadowOf(request).setBytesSoFar(50);
        AppLaunch.settle(home, 1000);
        assertEquals(25, view.progressBar.getProgress());

        // A successful status must close the dialog without any tap.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        AppLaunch.settle(home, 1000);
        assertFalse("closed when done", dialog.isAdded());
    }

    /** A failed download brings the upgrade button back; dismiss closes; a forced upgrade has no dismiss. */
    @Test
    public void upgradeDialogFailureDismissAndForce() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppLaunch.settle(home, 3000);
        UpgradeDialog dialog = (UpgradeDialog) home.getSupportFragmentManager().findFragmentByTag("upgrade_dialog");
        DialogUpgradeBinding view = (DialogUpgradeBinding) dialog.binding;
        view.upgradeButton.performClick();
        // A failed status must bring the action row back and hide the progress row.
        shadowOf(shadowOf((DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(dialog.downloadId))
                .setStatus(DownloadManager.STATUS_FAILED);
        AppLaunch.settle(home, 1000);
        assertEquals(View.VISIBLE, view.actionLayout.getVisibility());
        assertEquals(View.GONE, view.progressLayout.getVisibility());

        view.dismissButton.performClick();
        // Idles the looper so the dismissal transaction runs before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());

        // A forced VersionBean is set on MainViewModel.upgradeInfo directly, without asking the
        // server; Home shows the dialog again with 2.0.0 and hides dismiss.
        VersionBean forced = new Gson().fromJson("{\"versionName\":\"2.0.0\",\"describe\":\"x\",\"force\":true,\"urlFull\":\"https://downloads.example/app/a.apk\"}", VersionBean.class);
        new ViewModelProvider(home).get(MainViewModel.class).upgradeInfo.setValue(forced);
        shadowOf(Looper.getMainLooper()).idle();
        UpgradeDialog shown = (UpgradeDialog) home.getSupportFragmentManager().findFragmentByTag("upgrade_dialog");
        assertEquals("发现新版本：2.0.0", ((DialogUpgradeBinding) shown.binding).versionText.getText().toString());
        assertEquals(View.GONE, ((DialogUpgradeBinding) shown.binding).dismissButton.getVisibility());
    }

    /** The next started activity of the given type, skipping others (such as Add City on an empty Home). */
    private static Intent started(Class<?> type) {
        // Takes intents from the application's started-activity queue in order; skipped intents
        // are gone, so callers must ask for screens in the order they were started.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) return intent;
        }
        // Fails once the queue is empty and no intent has matched.
        throw new AssertionError(type.getSimpleName() + " was not started");
    }
}
