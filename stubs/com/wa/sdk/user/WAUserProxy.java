// Stand-in for the WA SDK's user module: sign-in, its account screens, the user-center notice and the game review.
package com.wa.sdk.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.wa.sdk.common.WACommonProxy;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.core.WASdkProperties;
import com.wa.sdk.user.model.WAAccountCallback;
import com.wa.sdk.user.model.WABindResult;
import com.wa.sdk.user.model.WAGameReviewCallback;
import com.wa.sdk.user.model.WALoginResult;
import com.wa.sdk.user.model.WAShortUrlResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

public class WAUserProxy {

    private static final String TAG = "WAUserProxy";
    private static final int CODE_OK = 200;
    private static final int CODE_FAILED = 400;
    private static final int CODE_NOT_LOGGED_IN = -202;
    private static final String NOT_LOGGED_IN = "Not logged in";
    private static final String GUEST = "GUEST";
    private static final String APPSELF = "APPSELF";
    // The platforms the login screen offers; APPSELF needs the game's own credentials instead.
    private static final String[] PLATFORMS = {GUEST, "FACEBOOK", "GOOGLE", "VK", "WINGA"};
    private static final String NOTICE_URL = "https://user-center.invalid/notice";
    // Device state: "account:<platform>:<platform user id>" holds the WA user id it signs in to.
    private static final String PREFS = "wa_sdk_user";
    private static final String ACCOUNT = "account:";

    public static void login(Activity activity, String platform, WACallback<WALoginResult> callback, String extra) {
        String platformUserId = null;
        String platformToken = null;
        if (APPSELF.equals(platform)) {
            JSONObject credentials = parse(extra);
            platformUserId = credentials.optString("puserId");
            platformToken = credentials.optString("accessToken");
        } else if (Arrays.asList(PLATFORMS).contains(platform)) {
            platformUserId = deviceUserId(activity, platform);
            platformToken = UUID.randomUUID().toString();
        }
        if (TextUtils.isEmpty(platformUserId)) {
            callback.onError(CODE_FAILED, "No platform user id to sign in with on " + platform, null, null);
            return;
        }
        SharedPreferences prefs = prefs(activity);
        String key = ACCOUNT + platform + ":" + platformUserId;
        String userId = prefs.getString(key, null);
        boolean firstLogin = userId == null;
        if (firstLogin) {
            userId = UUID.randomUUID().toString();
            prefs.edit().putString(key, userId).apply();
        }
        WASdkProperties properties = WASdkProperties.getInstance();
        properties.setUserId(userId);
        properties.setToken(UUID.randomUUID().toString());
        properties.setPlatform(platform);

        boolean bound = accountKeys(prefs, userId).size() > 1;
        WALoginResult result = new WALoginResult();
        result.setCode(CODE_OK);
        result.setMessage("Signed in with " + platform);
        result.setPlatform(platform);
        result.setUserId(userId);
        result.setToken(properties.getToken());
        result.setPlatformUserId(platformUserId);
        result.setPlatformToken(platformToken);
        result.setGuestAccount(GUEST.equals(platform));
        result.setBindAccount(bound);
        result.setBindUser(bound);
        result.setFirstLogin(firstLogin);
        callback.onSuccess(CODE_OK, result.getMessage(), result);
    }

    public static void loginUI(Activity activity, boolean enableCache, WACallback<WALoginResult> callback) {
        show(activity, builder -> builder.setTitle("Sign in")
                .setItems(PLATFORMS, (dialog, which) -> login(activity, PLATFORMS[which], callback, null))
                .setNegativeButton("Cancel", (dialog, which) -> callback.onCancel()));
    }

    public static void logout() {
        WASdkProperties properties = WASdkProperties.getInstance();
        properties.setUserId(null);
        properties.setToken(null);
        properties.setPlatform(null);
    }

    public static void requestDeleteAccountUI(Activity activity, WACallback<WAResult> callback) {
        String userId = WASdkProperties.getInstance().getUserId();
        if (userId == null) {
            callback.onError(CODE_NOT_LOGGED_IN, NOT_LOGGED_IN, null, null);
            return;
        }
        show(activity, builder -> builder.setTitle("Delete account")
                .setMessage("Request the deletion of account " + userId + "?")
                .setPositiveButton("Delete", (dialog, which) -> {
                    SharedPreferences prefs = prefs(activity);
                    SharedPreferences.Editor editor = prefs.edit();
                    for (String key : accountKeys(prefs, userId)) {
                        editor.remove(key);
                    }
                    editor.apply();
                    String message = "Deletion of account " + userId + " requested";
                    callback.onSuccess(CODE_OK, message, new WAResult(CODE_OK, message));
                })
                .setNegativeButton("Cancel", (dialog, which) -> callback.onCancel()));
    }

    public static void openAccountManager(Activity activity, WAAccountCallback callback) {
        String userId = WASdkProperties.getInstance().getUserId();
        if (userId == null) {
            LogUtil.w(TAG, "openAccountManager: " + NOT_LOGGED_IN);
            return;
        }
        SharedPreferences prefs = prefs(activity);
        List<String> platforms = new ArrayList<>();
        List<String> items = new ArrayList<>();
        for (String platform : PLATFORMS) {
            if (!GUEST.equals(platform) && !platform.equals(WASdkProperties.getInstance().getPlatform())) {
                String owner = prefs.getString(ACCOUNT + platform + ":" + deviceUserId(activity, platform), null);
                platforms.add(platform);
                items.add((userId.equals(owner) ? "Unbind " : "Bind ") + platform);
            }
        }
        items.add("Switch account");
        show(activity, builder -> builder.setTitle("Account")
                .setItems(items.toArray(new String[0]), (dialog, which) -> {
                    if (which < platforms.size()) {
                        changeBinding(activity, userId, platforms.get(which), callback);
                    } else {
                        loginUI(activity, false, new WACallback<WALoginResult>() {
                            @Override
                            public void onSuccess(int code, String message, WALoginResult result) {
                                callback.onLoginAccountChanged(result);
                            }

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onError(int code, String message, WALoginResult result, Throwable throwable) {
                            }
                        });
                    }
                })
                .setNegativeButton("Close", null));
    }

    public static void getUserCenterNotice(Activity activity, WACallback<WAShortUrlResult> callback) {
        WAShortUrlResult result = notice();
        if (result == null) {
            callback.onError(CODE_NOT_LOGGED_IN, NOT_LOGGED_IN, null, null);
            return;
        }
        callback.onSuccess(CODE_OK, result.getMessage(), result);
    }

    public static void showUserCenterNoticeUI(Activity activity, WACallback<WAShortUrlResult> callback) {
        WAShortUrlResult result = notice();
        if (result == null) {
            callback.onError(CODE_NOT_LOGGED_IN, NOT_LOGGED_IN, null, null);
            return;
        }
        show(activity, builder -> builder.setTitle("Notice")
                .setMessage(result.getShortUrl())
                .setPositiveButton("Open", (dialog, which) -> {
                    Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse(result.getShortUrl()));
                    activity.startActivityForResult(page, WACommonProxy.REQUEST_CODE_NOTICE);
                    callback.onSuccess(CODE_OK, result.getShortUrl(), result);
                })
                .setNegativeButton("Close", (dialog, which) -> callback.onCancel()));
    }

    public static void openGameReview(Activity activity, WAGameReviewCallback callback) {
        if (WASdkProperties.getInstance().getUserId() == null) {
            callback.onError(CODE_NOT_LOGGED_IN, NOT_LOGGED_IN);
            return;
        }
        show(activity, builder -> builder.setTitle("Enjoying the game?")
                .setPositiveButton("Rate it", (dialog, which) -> callback.onReviewComplete())
                .setNegativeButton("No, thanks", (dialog, which) -> callback.onReject())
                .setNeutralButton("Send feedback", (dialog, which) -> callback.onOpenAiHelp()));
    }

    // Binds the platform's account on this device to the user, or unbinds it when it already is.
    private static void changeBinding(Context context, String userId, String platform, WAAccountCallback callback) {
        SharedPreferences prefs = prefs(context);
        String platformUserId = deviceUserId(context, platform);
        String key = ACCOUNT + platform + ":" + platformUserId;
        String owner = prefs.getString(key, null);
        boolean bind = !userId.equals(owner);
        WABindResult result = new WABindResult();
        result.setPlatform(platform);
        result.setPlatformUserId(platformUserId);
        if (owner == null) {
            prefs.edit().putString(key, userId).apply();
            result.setCode(CODE_OK);
            result.setMessage(platform + " bound");
        } else if (bind) {
            result.setCode(CODE_FAILED);
            result.setMessage(platform + " is bound to another account");
        } else {
            prefs.edit().remove(key).apply();
            result.setCode(CODE_OK);
            result.setMessage(platform + " unbound");
        }
        callback.onBoundAccountChanged(bind, result);
    }

    // The signed-in user's notice, from what the game has set; null when nobody is signed in.
    private static WAShortUrlResult notice() {
        WASdkProperties properties = WASdkProperties.getInstance();
        if (properties.getUserId() == null) {
            return null;
        }
        WAShortUrlResult result = new WAShortUrlResult();
        result.setCode(CODE_OK);
        result.setMessage("Notice for " + properties.getNickname());
        result.setUid(properties.getUserId());
        result.setCharacterId(properties.getGameUserId());
        result.setShortUrl(Uri.parse(NOTICE_URL).buildUpon()
                .appendQueryParameter("uid", properties.getUserId())
                .appendQueryParameter("server", properties.getServerId())
                .appendQueryParameter("character", properties.getGameUserId())
                .appendQueryParameter("name", properties.getNickname())
                .appendQueryParameter("level", String.valueOf(properties.getLevel()))
                .appendQueryParameter("lang", properties.getLanguage())
                .build().toString());
        return result;
    }

    // Shows one of the SDK's screens on the UI thread; only its buttons and items close it.
    private static void show(Activity activity, Consumer<AlertDialog.Builder> screen) {
        activity.runOnUiThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setCancelable(false);
            screen.accept(builder);
            builder.show();
        });
    }

    // A platform's user id on this device: the platform's name and an id made on first use.
    private static String deviceUserId(Context context, String platform) {
        SharedPreferences prefs = prefs(context);
        String deviceId = prefs.getString("device_id", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", deviceId).apply();
        }
        return platform.toLowerCase(Locale.ROOT) + "-" + deviceId;
    }

    // The platform accounts on this device that sign in to the user.
    private static List<String> accountKeys(SharedPreferences prefs, String userId) {
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getKey().startsWith(ACCOUNT) && userId.equals(entry.getValue())) {
                keys.add(entry.getKey());
            }
        }
        return keys;
    }

    private static JSONObject parse(String extra) {
        try {
            return new JSONObject(extra == null ? "{}" : extra);
        } catch (JSONException e) {
            LogUtil.w(TAG, "login extra is not JSON: " + extra);
            return new JSONObject();
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
