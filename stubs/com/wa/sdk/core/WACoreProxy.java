// Stand-in for the WA core SDK: initialization and the player data the game sets.
package com.wa.sdk.core;

import android.app.Activity;

import com.wa.sdk.common.model.WACallback;

public class WACoreProxy {

    public static void initialize(Activity activity, WACallback<Void> callback) {
        WASdkProperties.getInstance().setInitialized(true);
        callback.onSuccess(200, "initialize success", null);
    }

    public static void setLevel(int level) {
        WASdkProperties.getInstance().setLevel(level);
    }

    public static void setGameUserId(String gameUserId) {
        WASdkProperties.getInstance().setGameUserId(gameUserId);
    }

    public static void setNickname(String nickname) {
        WASdkProperties.getInstance().setNickname(nickname);
    }

    public static void setServerId(String serverId) {
        WASdkProperties.getInstance().setServerId(serverId);
    }
}
