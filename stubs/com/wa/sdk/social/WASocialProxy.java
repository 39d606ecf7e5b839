// Stand-in for the WA SDK's social module: the reward for installs that came from the user's invites.
package com.wa.sdk.social;

import android.app.Activity;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.core.WASdkProperties;

public class WASocialProxy {

    public static void inviteInstallReward(Activity activity, String platform, WACallback<WAResult> callback) {
        String userId = WASdkProperties.getInstance().getUserId();
        if (userId == null) {
            callback.onError(-202, "Not logged in", null, null);
            return;
        }
        String message = "Invite install reward asked for " + platform + " by " + userId;
        callback.onSuccess(200, message, new WAResult(200, message));
    }
}
