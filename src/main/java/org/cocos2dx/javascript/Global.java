package org.cocos2dx.javascript;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers for the events sent to the game. A JSONException is logged and swallowed, so the
 * event is sent without that key.
 */
public class Global {

    public static void jsonSet(JSONObject obj, String key, Object value) {
        try {
            obj.put(key, value);
        } catch (JSONException e) {
            Log.d("Global", "jsonSet " + key + " failed: " + e.getMessage());
        }
    }

    public static void jsonSetString(JSONObject obj, String key, String value) {
        jsonSet(obj, key, value);
    }

    public static void jsonSetBool(JSONObject obj, String key, boolean value) {
        jsonSet(obj, key, value);
    }

    public static void jsonSetInt(JSONObject obj, String key, int value) {
        jsonSet(obj, key, value);
    }
}
