// SKELETON
package com.wa.sdk.user;

import android.app.Activity;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.user.model.WAAccountCallback;
import com.wa.sdk.user.model.WAGameReviewCallback;
import com.wa.sdk.user.model.WALoginResult;
import com.wa.sdk.user.model.WAShortUrlResult;

public class WAUserProxy {

    public static void login(Activity activity, String platform, WACallback<WALoginResult> callback, String extra) {
    }

    public static void loginUI(Activity activity, boolean enableCache, WACallback<WALoginResult> callback) {
    }

    public static void logout() {
    }

    public static void requestDeleteAccountUI(Activity activity, WACallback<WAResult> callback) {
    }

    public static void openAccountManager(Activity activity, WAAccountCallback callback) {
    }

    public static void getUserCenterNotice(Activity activity, WACallback<WAShortUrlResult> callback) {
    }

    public static void showUserCenterNoticeUI(Activity activity, WACallback<WAShortUrlResult> callback) {
    }

    public static void openGameReview(Activity activity, WAGameReviewCallback callback) {
    }
}
