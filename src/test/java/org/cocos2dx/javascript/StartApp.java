package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see the README): launches the app by its launcher intent, does what the
 * game's script does first, and prints what the game received and the screen that shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        GameTest.launch();
        WingSDK.WACoreProxyInitialize();
        GameTest.idleFor(500);
        for (JSONObject event : GameTest.events()) {
            System.out.println("game received: " + event);
        }
        AlertDialog screen = GameTest.screen();
        System.out.println("screen showing: " + (screen == null ? "none" : shadowOf(screen).getTitle()));
    }
}
