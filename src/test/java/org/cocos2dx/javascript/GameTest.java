package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.wa.sdk.core.WASdkProperties;
import com.wa.sdk.user.WAUserProxy;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared by the tests: starts the app as the host does and reads the events the game received.
 */
public final class GameTest {

    private GameTest() {
    }

    /** Starts the activity that the manifest's launcher intent resolves to, with a fresh SDK state. */
    public static AppActivity launch() throws Exception {
        WAUserProxy.logout();
        WASdkProperties properties = WASdkProperties.getInstance();
        properties.setInitialized(false);
        properties.setServerId(null);
        properties.setGameUserId(null);
        properties.setNickname(null);
        properties.setLevel(0);
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        return (AppActivity) Robolectric.buildActivity(launcher.asSubclass(AppActivity.class), intent).setup().get();
    }

    /** Runs what is due on the main looper, the engine's thread included. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Every event the game's script was given, oldest first. */
    public static List<JSONObject> events() throws Exception {
        List<JSONObject> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            String script = item.msg;
            events.add(new JSONObject(script.substring(script.indexOf('{'), script.lastIndexOf('}') + 1)));
        }
        return events;
    }

    /** The newest event of that name, or null. */
    public static JSONObject event(String eventName) throws Exception {
        JSONObject found = null;
        for (JSONObject event : events()) {
            if (eventName.equals(event.optString("eventName"))) {
                found = event;
            }
        }
        return found;
    }

    /** The SDK screen that is showing now, or null. */
    public static AlertDialog screen() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }
}
