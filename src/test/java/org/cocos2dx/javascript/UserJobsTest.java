/*
 * Drives the user-facing jobs end to end under Robolectric: login from the start screen, platform
 * logins, logout and account deletion, the account manager, the consent screen, the user-centre
 * notice and the game review. Each test launches the app, clicks buttons or picks list items on
 * the SDK's current dialog, and checks the JSON events the game's script received through
 * GameTest, or log lines found by tag and prefix.
 */
package org.cocos2dx.javascript;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.wa.sdk.core.WASdkProperties;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {

    private static void click(int button) {
        // Needs a screen that is showing, or screen() is null; idle then runs whatever the click
        // posted.
        GameTest.screen().getButton(button).performClick();
        GameTest.idle();
    }

    private static void pick(int item) {
        // Does not idle, so callers idle when they need the posted result.
        shadowOf(GameTest.screen()).clickOnItem(item);
    }

    private static List<String> logs(String tag, String prefix) {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Keeps only the messages of that tag that start with the prefix.
            if (item.msg.startsWith(prefix)) {
                found.add(item.msg);
            }
        }
        return found;
    }

    private static String userId() {
        return WASdkProperties.getInstance().getUserId();
    }

    @Test
    public void startLoginScreenSignsInWithThePickedPlatformOrCancels() throws Exception {
        GameTest.launch();
        WingSDK.WACoreProxyInitialize();
        GameTest.idleFor(500);
        // Item 1 of the start screen signs in with Facebook, as the asserted platform shows.
        pick(1);
        JSONObject login = GameTest.event("SuccessLogin");
        assertEquals("FACEBOOK", login.getString("platform"));
        assertEquals(userId(), login.getString("userid"));
        assertEquals(WASdkProperties.getInstance().getToken(), login.getString("token"));
        // The flags arrive as the strings "1" and "0": a first login, with no mobile number and no
        // account bound.
        assertEquals("1", login.getString("isFirstLogin"));
        assertEquals("0", login.getString("isBindMobile"));
        assertEquals("0", login.getString("isBindUser"));

        // Init again shows the start screen anew, and its negative button cancels.
        WingSDK.WACoreProxyInitialize();
        GameTest.idleFor(500);
        click(BUTTON_NEGATIVE);
        assertNotNull(GameTest.event("CancelLogin"));
    }

    @Test
    public void platformLoginsAreFirstOnlyOnceAndExitReportsTheLogin() throws Exception {
        AppActivity activity = GameTest.launch();
        WingLogin.anonymousLogin();
        JSONObject first = GameTest.event("Login");
        // The second guest login keeps the same user id and is no longer a first login.
        WingLogin.anonymousLogin();
        JSONObject again = GameTest.event("Login");
        assertEquals("GUEST", again.getString("platform"));
        assertEquals("1", first.getString("isFirstLogin"));
        assertEquals("0", again.getString("isFirstLogin"));
        assertEquals(first.getString("userid"), again.getString("userid"));

        Runnable[] logins = {WingLogin::fbLogin, WingLogin::googleLogin, WingLogin::vkLogin};
        String[] platforms = {"FACEBOOK", "GOOGLE", "VK"};
        for (int i = 0; i < logins.length; i++) {
            logins[i].run();
            assertEquals(platforms[i], GameTest.event("Login").getString("platform"));
            assertEquals(userId(), GameTest.event("Login").getString("userid"));
        }
        // A login with a new app account counts as a first login again.
        WingLogin.appLogin("player-7", "secret");
        assertEquals("APPSELF", GameTest.event("Login").getString("platform"));
        assertEquals("1", GameTest.event("Login").getString("isFirstLogin"));
        int sent = GameTest.events().size();
        // An empty account name sends no event, so the event count stays the same.
        WingLogin.appLogin("", "secret");
        assertEquals(sent, GameTest.events().size());

        // exit finishes the activity with RESULT_OK.
        WingSDK.getInstance().exit();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void logoutAndConfirmedDeletionForgetTheUser() throws Exception {
        GameTest.launch();
        WingLogin.anonymousLogin();
        WingLogin.logout();
        assertNotNull(GameTest.event("SuccessLogout"));
        assertNull(userId());

        WingLogin.anonymousLogin();
        WingLogin.deleteAccount();
        // Declining the confirmation keeps the user and sends no event.
        click(BUTTON_NEGATIVE);
        assertNull(GameTest.event("DeleteAccount"));
        assertNotNull(userId());
        WingLogin.deleteAccount();
        click(BUTTON_POSITIVE);
        assertNotNull(GameTest.event("DeleteAccount"));
        assertNull(userId());
    }

    @Test
    public void accountManagerBindsUnbindsAndSwitches() throws Exception {
        GameTest.launch();
        WingLogin.anonymousLogin();
        WingLogin.openAccountManager();
        // Item 0 binds Facebook: the bound-account log shows code 200 and platform FACEBOOK, and
        // the success log names FACEBOOK.
        pick(0);
        String bound = logs("onBoundAccountChanged", "onBoundAccountChanged").get(0);
        assertTrue(bound.contains("账号绑定\ncode: 200\n") && bound.contains("platform: FACEBOOK"));
        assertTrue(logs("onBoundAccountChanged", "onSuccess").get(0).contains("FACEBOOK"));
        GameTest.idle();
        assertNotNull(GameTest.event("BindAccountSuccess"));

        WingLogin.openAccountManager();
        // Item 0 now unbinds: a second change is logged, but no second onSuccess.
        pick(0);
        assertTrue(logs("onBoundAccountChanged", "onBoundAccountChanged").get(1).contains("账号解绑"));
        assertEquals(1, logs("onBoundAccountChanged", "onSuccess").size());

        WingLogin.openAccountManager();
        // Item 4 and then item 2 switch the login to Google.
        pick(4);
        pick(2);
        GameTest.idle();
        assertNotNull(GameTest.event("LoginAccountChanged"));
        assertEquals("GOOGLE", WASdkProperties.getInstance().getPlatform());
    }

    @Test
    public void consentScreenShowsFromTheUiThread() throws Exception {
        GameTest.launch();
        // Called off the UI thread, the consent screen is posted, so it shows only after the
        // looper idles.
        Thread game = new Thread(WingSDK::showConsentPreferences);
        game.start();
        game.join();
        assertNull(GameTest.screen());
        GameTest.idle();
        assertNotNull(GameTest.screen());
    }

    @Test
    public void noticeIsTheSignedInUsersWithWhatTheGameSet() throws Exception {
        GameTest.launch();
        // With nobody signed in, the notice answers with an error event that carries a code and a
        // non-empty message.
        WingPay.getUserCenterNotice();
        GameTest.idle();
        JSONObject error = GameTest.event("UserCenterNoticeError");
        assertTrue(error.has("code") && !error.getString("message").isEmpty());

        WingLogin.anonymousLogin();
        WingSDK.setServerId("s7");
        WingSDK.setGameUserId("hero-9");
        WingSDK.setNickname("Ana");
        WingSDK.setLevel(12);
        WingPay.getUserCenterNotice();
        GameTest.idle();
        JSONObject notice = GameTest.event("UserCenterNoticeSuccess");
        assertEquals(userId(), notice.getString("uid"));
        assertEquals("hero-9", notice.getString("characterId"));
        // The short URL carries the user id, server, character, nickname and level.
        for (String value : new String[] {userId(), "s7", "hero-9", "Ana", "12"}) {
            assertTrue(notice.getString("shortUrl").contains(value));
        }
    }

    @Test
    public void noticeScreenAnswersWhenClosedOrOpenedAndItsPageResultIsTheSdks() throws Exception {
        AppActivity activity = GameTest.launch();
        WingLogin.anonymousLogin();
        WingPay.showUserCenterNoticeUI();
        click(BUTTON_NEGATIVE);
        assertEquals(1, logs(WingPay.TAG, "showUserCenterNoticeUI onCancel").size());

        WingPay.showUserCenterNoticeUI();
        click(BUTTON_POSITIVE);
        assertEquals(1, logs(WingPay.TAG, "showUserCenterNoticeUI onSuccess").size());
        // The request code of the page that the notice opened; WingPay claims only that code.
        int requestCode = shadowOf(activity).getNextStartedActivityForResult().requestCode;
        assertTrue(WingPay.getInstance().onActivityResult(requestCode, Activity.RESULT_OK, null));
        assertFalse(WingPay.getInstance().onActivityResult(requestCode + 1, Activity.RESULT_OK, null));
    }

    @Test
    public void gameReviewSendsEachChoiceOrAnErrorWhenNobodyIsSignedIn() throws Exception {
        Activity activity = GameTest.launch();
        WingGameReview.getInstance().init(activity);
        WingGameReview.openGameReview();
        GameTest.idle();
        // With nobody signed in, the review event's type is error.
        assertEquals("error", GameTest.event("GameReview").getString("type"));

        WingLogin.anonymousLogin();
        int[] buttons = {BUTTON_POSITIVE, BUTTON_NEGATIVE, BUTTON_NEUTRAL};
        // Positive, negative and neutral buttons give complet, reject and aihelp in turn.
        String[] types = {"complet", "reject", "aihelp"};
        for (int i = 0; i < buttons.length; i++) {
            WingGameReview.openGameReview();
            click(buttons[i]);
            assertEquals(types[i], GameTest.event("GameReview").getString("type"));
        }
    }
}
