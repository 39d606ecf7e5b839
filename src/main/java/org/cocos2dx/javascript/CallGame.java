package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

/**
 * Hands the bridges' JSON events to the game's script through the engine's Java-to-JS bridge.
 */
public class CallGame {

    private static CallGame mInstace;

    public static CallGame getInstance() {
        if (mInstace == null)
            mInstace = new CallGame();
        return mInstace;
    }

    /**
     * Queues the event on the engine's thread, where the script runs.
     */
    public void send(JSONObject obj) {
        final String script = toScript(obj);
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }

    /**
     * Evaluates the event at once on the calling thread.
     */
    public void immediatelySend(JSONObject obj) {
        Cocos2dxJavascriptJavaBridge.evalString(toScript(obj));
    }

    private static String toScript(JSONObject obj) {
        return "window.onNativeEvent && window.onNativeEvent(" + obj.toString() + ");";
    }
}
