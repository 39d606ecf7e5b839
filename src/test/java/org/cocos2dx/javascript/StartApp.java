package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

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
        List<JSONObject> events = GameTest.events();
        System.out.println("game received: " + (events.isEmpty() ? "no event yet" : events));
        AlertDialog screen = GameTest.screen();
        System.out.println("screen showing: " + (screen == null ? "none" : shadowOf(screen).getTitle()));
    }
}
