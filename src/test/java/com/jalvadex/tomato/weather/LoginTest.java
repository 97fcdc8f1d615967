/*
 * Drives the sign-in flow end to end under Robolectric: Home is launched, its drawer header is
 * tapped, the screen it starts is brought up by hand, the outside sign-in is answered with a
 * crafted result Intent, and the finished screen's result is fed back to Home. Outcomes are
 * checked through default SharedPreferences keys (account_name, account_avatar, token), the
 * TencentHolder session, the latest toast, the header views and register.jsonl. The helpers must
 * run in the order tapHeader, playSignIn, backTo, since each one works on the activity that the
 * previous step started or finished.
 */
package com.jalvadex.tomato.weather;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.jalvadex.tomato.weather.ui.activity.HomeActivity;
import com.jalvadex.tomato.weather.ui.activity.LoginActivity;
import com.jalvadex.tomato.weather.ui.activity.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import app.common.TencentHolder;

/** Issue 9: QQ sign-in from the drawer header, user info, register and logout. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest {
    /**
     * Colour that signIn paints into the avatar file; assertAvatar reads the centre pixel back
     * from the shown image and compares both as hex strings, so a mismatch prints readable
     * colours.
     */
    private static final int AVATAR = 0xFF22AA44;

    /**
     * Runs before every test, so StandIn is started before any screen is launched.
     */
    @Before
    public void server() {
        StandIn.start();
    }

    @After
    public void forget() {
        // Ends the TencentHolder session before AppLaunch.freshProcess(), because several tests
        // assert that no session is valid and the holder is reached statically across tests.
        TencentHolder.getTencent().logout();
        AppLaunch.freshProcess();
    }

    @Test
    public void signInFromHeaderSavesAccountShowsItOnHomeAndRegisters() throws Exception {
        HomeActivity home = home();
        Activity login = tapHeader(home);
        assertEquals(LoginActivity.class, login.getClass());

        // Answers with RESULT_OK and a full JSON for Tom; the name and token must already be in
        // preferences before Home is handed any result.
        playSignIn(login, RESULT_OK, answer(signIn("Tom")));

        assertEquals("Tom", pref("account_name"));
        assertEquals("token-Tom", pref("token"));
        assertTrue(TencentHolder.getTencent().isSessionValid());
        // Home updates its header only after backTo passes it the login screen's result, so the
        // toast, name and avatar checks must come after this call.
        backTo(home, login);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Tom", ((TextView) home.findViewById(R.id.nameView)).getText().toString());
        assertAvatar(home.findViewById(R.id.iv_avatar));
        String registered = "";
        // Registration finishes asynchronously, so this loop polls for up to 10 seconds. Each
        // round runs Home's loop for 200 ms and keeps only the last line of register.jsonl,
        // stopping once that line mentions openid-Tom. If time runs out, the assertion below
        // prints the last line seen.
        for (long end = System.currentTimeMillis() + 10_000; !registered.contains("openid-Tom") && System.currentTimeMillis() < end; ) {
            AppLaunch.settle(home, 200);
            File kept = new File("target/stand-in/register.jsonl");
            List<String> lines = kept.exists() ? Files.readAllLines(kept.toPath()) : List.of();
            registered = lines.isEmpty() ? "" : lines.get(lines.size() - 1);
        }
        assertTrue(registered, registered.contains("\"nickname\":\"Tom\"") && registered.contains("\"openid\":\"openid-Tom\""));
    }

    @Test
    public void signedInHeaderOpensUserInfoWhoseLogoutShowsTheLoginPromptAgain() throws Exception {
        HomeActivity home = home();
        Activity login = tapHeader(home);
        playSignIn(login, RESULT_OK, answer(signIn("Ann")));
        backTo(home, login);

        // Once signed in, the same header tap starts UserInfoActivity instead of LoginActivity.
        Activity info = tapHeader(home);
        assertEquals(UserInfoActivity.class, info.getClass());
        // Gives the user info screen a second to fill in the name and load the avatar from the
        // file Uri.
        AppLaunch.settle(info, 1000);
        assertTrue(AppLaunch.visibleTexts(info).contains("Ann"));
        assertAvatar(info.findViewById(R.id.iv_avatar));

        info.findViewById(R.id.logout_button).performClick();
        backTo(home, info);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertEquals(home.getString(R.string.click_login), ((TextView) home.findViewById(R.id.nameView)).getText().toString());
        // Concatenating the three values checks them all at once; pref() returns "" for a missing
        // key, so removed and blanked entries both pass.
        assertEquals("", pref("account_name") + pref("account_avatar") + pref("token"));
        assertFalse(TencentHolder.getTencent().isSessionValid());
        assertEquals(LoginActivity.class, tapHeader(home).getClass());
    }

    @Test
    public void storedAccountWithoutValidSessionIsLoggedOutAtHomeStart() throws Exception {
        // commit() writes synchronously, so these values exist before Home starts; no session is
        // set up, so Home must clear them.
        prefs().edit().putString("account_name", "Old").putString("account_avatar", "x").putString("token", "t").commit();

        HomeActivity home = home();

        assertEquals(home.getString(R.string.click_login), ((TextView) home.findViewById(R.id.nameView)).getText().toString());
        assertEquals("", pref("account_name") + pref("account_avatar") + pref("token"));
    }

    @Test
    public void cancelledFailedOrEmptySignInShowsItsMessageAndStoresNothing() throws Exception {
        Activity login = tapHeader(home());

        // A cancelled result with null data shows the cancel toast and must leave the login screen
        // open.
        playSignIn(login, RESULT_CANCELED, null);
        assertEquals("取消登录", ShadowToast.getTextOfLatestToast());
        // A failure code is only logged (LoginCallback.onError), as in the first commit.
        playSignIn(login, RESULT_OK, answer(signIn("Bob")).putExtra("key_error_code", -1).putExtra("key_error_msg", "denied"));
        // The same login screen is reused for each attempt, so each playSignIn must find a fresh
        // started intent; an empty JSON object counts as an empty answer.
        playSignIn(login, RESULT_OK, answer("{}"));
        assertEquals("返回为空,登录失败", ShadowToast.getTextOfLatestToast());

        // None of the three answers may finish the screen or leave a name or token behind.
        assertFalse(login.isFinishing());
        assertEquals("", pref("account_name") + pref("token"));
        assertFalse(TencentHolder.getTencent().isSessionValid());
    }

    @Test
    public void answerWithoutNicknameOrExpiryFailsToFetchUserInfoAndSavesNoAccount() throws Exception {
        Activity login = tapHeader(home());

        // Removing expires_in from an otherwise full answer makes the user info fetch fail, and
        // the session must stay invalid.
        playSignIn(login, RESULT_OK, answer(signIn("Cy").replace("\"expires_in\":\"7776000\",", "")));
        assertEquals("获取用户信息失败", ShadowToast.getTextOfLatestToast());
        assertFalse(TencentHolder.getTencent().isSessionValid());
        // Resets the toasts so the next assertion cannot pass on the toast left by the first
        // attempt.
        ShadowToast.reset();
        // signIn("") with its empty nickname field cut out gives an answer that has no nickname
        // key at all.
        playSignIn(login, RESULT_OK, answer(signIn("").replace("\"nickname\":\"\",", "")));
        assertEquals("获取用户信息失败", ShadowToast.getTextOfLatestToast());

        assertFalse(login.isFinishing());
        assertEquals("", pref("account_name") + pref("token"));
    }

    private static HomeActivity home() {
        return (HomeActivity) AppLaunch.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    /** Taps the drawer header and sets up the screen it opens for a result. */
    private static Activity tapHeader(HomeActivity home) {
        home.findViewById(R.id.header_container).performClick();
        // A start for result is only recorded by Robolectric, not run, so the recorded intent is
        // launched through AppLaunch.start to get the live screen.
        return AppLaunch.start(shadowOf(home).getNextStartedActivityForResult().intent);
    }

    /** Taps the logo and plays the outside QQ sign-in that it starts, answering with resultCode and data. */
    private static void playSignIn(Activity login, int resultCode, Intent data) throws InterruptedException {
        login.findViewById(R.id.logo_image).performClick();
        IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        // The logo must start the sign-in with action_login and request code 11101; receiveResult
        // then delivers resultCode and data to the login screen as if the outside app had
        // answered.
        assertEquals("action_login", started.intent.getAction());
        assertEquals(11101, started.requestCode);
        shadowOf(login).receiveResult(started.intent, resultCode, data);
        // Runs the login screen's loop for 300 ms so it handles the answer before callers check
        // toasts and preferences.
        AppLaunch.settle(login, 300);
    }

    /** Hands the finished screen's result back to Home, as the system does. */
    private static void backTo(HomeActivity home, Activity screen) throws InterruptedException {
        // Only a finished screen has a result to pass on, so this also asserts that the screen
        // closed itself.
        assertTrue(screen.isFinishing());
        shadowOf(home).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        AppLaunch.settle(home, 1500);
    }

    private static Intent answer(String json) {
        // key_action and key_response are the extras of the result data; key_response carries the
        // raw JSON text.
        return new Intent().putExtra("key_action", "action_login").putExtra("key_response", json);
    }

    /** The sign-in's answer for a user, whose avatar is a small solid image on this machine. */
    private static String signIn(String name) throws Exception {
        // Writes a 40×40 PNG filled with AVATAR into the app's files directory and puts its file
        // Uri in figureurl_qq_2. Each call overwrites the same file.
        File avatar = new File(RuntimeEnvironment.getApplication().getFilesDir(), "avatar.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(AVATAR);
        try (FileOutputStream out = new FileOutputStream(avatar)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Plain concatenation does no JSON escaping, so names must not contain quotes; callers
        // remove fields by replacing their exact text, which depends on this field order and
        // spacing.
        return "{\"access_token\":\"token-" + name + "\",\"expires_in\":\"7776000\",\"openid\":\"openid-" + name
                + "\",\"nickname\":\"" + name + "\",\"figureurl_qq_2\":\"" + Uri.fromFile(avatar) + "\"}";
    }

    private static void assertAvatar(ImageView view) {
        // Expects the view to hold a BitmapDrawable; sampling the centre pixel keeps the check
        // independent of the displayed size.
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(Integer.toHexString(AVATAR), Integer.toHexString(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)));
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static String pref(String key) {
        // Missing keys read as "", which lets tests join several keys and compare the result with
        // "".
        return prefs().getString(key, "");
    }
}
