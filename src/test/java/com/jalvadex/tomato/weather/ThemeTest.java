/*
 * Robolectric tests follow the theme screen, reached as a user would through Home's drawer. A
 * stored theme_flag selects the matching button. Choosing the plugin theme downloads
 * plugin-colorful.apk into the cache, stores its path and the flag, and recolours both this screen
 * and Home behind it, while choosing the default theme brings the own colours back. The skin is
 * loaded again after a simulated restart, and a failed download leaves a toast and a working
 * screen. Colours are read from the first TextView inside a view and compared with OWN_LIGHT and
 * PLUGIN_LIGHT; preferences are compared as strings through pref().
 */
package com.jalvadex.tomato.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.jalvadex.tomato.weather.databinding.ActivityMainBinding;
import com.jalvadex.tomato.weather.ui.activity.HomeActivity;
import com.jalvadex.tomato.weather.ui.activity.ThemeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import app.skin.SkinManager;
import app.skin.SkinViewApplier;
import app.ui.resource.ResourceResolver;

/** Issue 8: the theme screen, the skin plugin's download, the re-skinning and the next start. */
@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    /**
     * Exact ARGB text colour expected with the app's own resources.
     */
    private static final int OWN_LIGHT = 0xFFFFFFFF;
    /**
     * Exact ARGB text colour expected once the plugin skin is applied.
     */
    private static final int PLUGIN_LIGHT = 0xFFFFE0B2;

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void server() {
        StandIn.start();
    }

    @After
    public void forget() {
        AppLaunch.freshProcess();
    }

    /**
     * Kept so that tests can check that a skin change also reaches the Home screen still open
     * beneath the theme screen.
     */
    private HomeActivity home;

    /** Home, then its drawer's "theme" item, as a user reaches the theme screen. */
    private ThemeActivity openTheme() throws Exception {
        home = (HomeActivity) AppLaunch.start(new Intent(app, HomeActivity.class));
        ActivityMainBinding main = (ActivityMainBinding) home.binding;
        main.ivMenu.performClick();
        main.navView.getMenu().performIdentifierAction(R.id.theme, 0);
        // The theme screen must follow within 5 000 ms of the menu action.
        return (ThemeActivity) AppLaunch.next(home, 5_000);
    }

    /** The colour of the first TextView inside the group. */
    private static int textColor(View view) {
        // Only first children are followed, so the view must be a TextView or a group whose chain
        // of first children ends in one; any other leaf fails the cast.
        if (view instanceof TextView) return ((TextView) view).getCurrentTextColor();
        return textColor(((ViewGroup) view).getChildAt(0));
    }

    private boolean selected(View button) {
        // Drawables loaded from the same resource share one ConstantState, so comparing identities
        // tells whether the background is bg_theme_selected.
        return button.getBackground().getConstantState()
                == app.getResources().getDrawable(R.drawable.bg_theme_selected, null).getConstantState();
    }

    /** Runs the looper until the download's loading dialog is gone. */
    private static void downloaded(Activity theme) throws InterruptedException {
        // At most 300 rounds of 100 ms, about 30 s of looper time; a dialog must already have been
        // shown, since getLatestDialog() is dereferenced.
        for (int i = 0; i < 300 && ShadowDialog.getLatestDialog().isShowing(); i++) AppLaunch.settle(theme, 100);
    }

    private String pref(String key) {
        // Appending "" turns any stored type into text: an int 1 gives "1", and a missing key
        // gives "null".
        return PreferenceManager.getDefaultSharedPreferences(app).getAll().get(key) + "";
    }

    /** The plugin as if downloaded before, with its path stored. */
    private File installedPlugin() throws Exception {
        File file = new File(app.getCacheDir(), "plugin/plugin-colorful.apk");
        file.getParentFile().mkdirs();
        Files.copy(new File("target/stand-in/plugin-colorful.apk").toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // commit() writes synchronously, so the path is stored before any activity reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("plugin_path", file.getAbsolutePath()).commit();
        return file;
    }

    @Test
    public void themeScreenShowsTheStoredTheme() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("theme_flag", 1).commit();
        ThemeActivity theme = openTheme();
        assertTrue(selected(theme.binding.themeLayoutOne));
        assertFalse(selected(theme.binding.themeLayoutTwo));
    }

    @Test
    public void pluginThemeIsDownloadedStoredLoadedAndReskinsOpenScreens() throws Exception {
        ThemeActivity theme = openTheme();
        // With no flag stored, the second button is the selected one.
        assertTrue(selected(theme.binding.themeLayoutTwo));
        assertEquals(OWN_LIGHT, textColor(theme.binding.themeLayoutOne));

        theme.binding.themeLayoutOne.performClick();
        // The click is expected to show a loading dialog right away, while the download is still
        // running.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading);
        assertTrue(loading.isShowing());
        downloaded(theme);

        assertFalse(loading.isShowing());
        File plugin = new File(app.getCacheDir(), "plugin/plugin-colorful.apk");
        assertTrue(plugin.length() > 0);
        assertEquals(plugin.getAbsolutePath(), pref("plugin_path"));
        assertEquals("1", pref("theme_flag"));
        assertTrue(selected(theme.binding.themeLayoutOne));
        assertEquals(PLUGIN_LIGHT, textColor(theme.binding.themeLayoutOne));
        assertEquals(PLUGIN_LIGHT, textColor(((ActivityMainBinding) home.binding).ivMenu));
    }

    @Test
    public void defaultThemeGoesBackToOwnResources() throws Exception {
        // The plugin is already in place, so choosing it only needs a short settle and no download
        // wait.
        installedPlugin();
        ThemeActivity theme = openTheme();
        theme.binding.themeLayoutOne.performClick();
        AppLaunch.settle(theme, 300);
        // The check is on the second button, so it shows that the skin reaches views other than
        // the one clicked.
        assertEquals(PLUGIN_LIGHT, textColor(theme.binding.themeLayoutTwo));

        theme.binding.themeLayoutTwo.performClick();
        AppLaunch.settle(theme, 300);

        assertEquals("0", pref("theme_flag"));
        assertTrue(selected(theme.binding.themeLayoutTwo));
        assertEquals(OWN_LIGHT, textColor(theme.binding.themeLayoutTwo));
        assertEquals(OWN_LIGHT, textColor(((ActivityMainBinding) home.binding).ivMenu));
    }

    @Test
    public void chosenSkinIsLoadedAgainAtNextStart() throws Exception {
        installedPlugin();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("theme_flag", 1).commit();
        // A new process: the singletons are gone and MyApp starts again.
        app.unregisterActivityLifecycleCallbacks(SkinManager.instance.lifecycleCallback);
        AppLaunch.freshProcess();
        // Running onCreate again repeats the app's start, which has to read plugin_path and
        // theme_flag again.
        app.onCreate();

        home = (HomeActivity) AppLaunch.start(new Intent(app, HomeActivity.class));
        assertEquals(PLUGIN_LIGHT, textColor(((ActivityMainBinding) home.binding).ivMenu));
    }

    @Test
    public void reskinKeepsTheDrawablesOfEverySide() {
        TextView text = new TextView(app);
        // getCompoundDrawables() orders left, top, right, bottom, so drawableLeft is index 0 and
        // drawableTop is index 1; both must survive the second attribute being applied.
        new SkinViewApplier.ViewAttrs(text, Arrays.asList(new SkinViewApplier.AttrPair("drawableLeft", R.drawable.shape_location),
                new SkinViewApplier.AttrPair("drawableTop", R.drawable.shape_item))).applySkin();
        assertNotNull(text.getCompoundDrawables()[0]);
        assertNotNull(text.getCompoundDrawables()[1]);
    }

    @Test
    public void failedDownloadShowsToastAndPluginThemeCanBeChosenAgain() throws Exception {
        ThemeActivity theme = openTheme();
        // StandIn.stop() closes the server's input, waits up to 5 s, and clears the property, so
        // the start() in finally launches a new server for the retry and later tests.
        StandIn.stop();
        try {
            theme.binding.themeLayoutOne.performClick();
            downloaded(theme);
        } finally {
            StandIn.start();
        }
        assertEquals("下载失败，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A failed download must leave the stored flag and the selection as they were.
        assertEquals("0", pref("theme_flag"));
        assertTrue(selected(theme.binding.themeLayoutTwo));
        assertEquals(OWN_LIGHT, textColor(theme.binding.themeLayoutOne));

        // With the server back, the same button must work again, which shows that the failure left
        // nothing blocking.
        theme.binding.themeLayoutOne.performClick();
        downloaded(theme);
        assertEquals(PLUGIN_LIGHT, textColor(theme.binding.themeLayoutOne));
    }
}
