// SKELETON
package com.wa.sdk.social;

import android.app.Activity;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;

public class WASocialProxy {

    public static void inviteInstallReward(Activity activity, String platform, WACallback<WAResult> callback) {
    }
}
