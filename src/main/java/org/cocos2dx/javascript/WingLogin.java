/*
 * Drives account login, logout, deletion and account management through WAUserProxy, and reports
 * each result to the game as a JSON event via CallGame. One lazily created instance stores the
 * Context from init, and every static entry point casts it to AppActivity, so getInstance() and
 * then init() with an AppActivity must come first. The platform login methods all share
 * mLoginCallback, which on success sends a "Login" event, records RESULT_OK for exit() and may
 * finish the activity. startWingLoginUi instead shows the SDK's own login screen, with a separate
 * callback that sends SuccessLogin, CancelLogin or ErrorLogin.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.social.WASocialProxy;
import com.wa.sdk.user.WAUserProxy;
import com.wa.sdk.user.model.WAAccountCallback;
import com.wa.sdk.user.model.WABindResult;
import com.wa.sdk.user.model.WALoginResult;

import org.json.JSONObject;

public class WingLogin {

    private static WingLogin mInstace;
    private Context mContext = null;
    /**
     * Result code that exit() passes to setResult; it starts at 0, the value of
     * Activity.RESULT_CANCELED.
     */
    int mResultCode = 0;
    /**
     * When true, a successful login through mLoginCallback calls exit(), which sets the result and
     * closes the activity.
     */
    private boolean mAutoFinish = false;
    private boolean mInitFinish = false;

    public static WingLogin getInstance() {
        if (mInstace == null) {
            mInstace = new WingLogin();
        }

        return mInstace;
    }

    /**
     * Logs in with the app's own account under platform "APPSELF". puserId and token travel as a
     * JSON string in the extra parameter, together with appSelfLogin=true.
     */
    public static void appLogin(String puserId, String token) {
        JSONObject obj = new JSONObject();
        Global.jsonSetBool(obj,"appSelfLogin",true);
        Global.jsonSetString(obj,"puserId", puserId);
        Global.jsonSetString(obj,"accessToken", token);
        WAUserProxy.login((AppActivity) mInstace.mContext, "APPSELF",  mInstace.mLoginCallback, obj.toString());
    }

    /**
     * Notifies the game right after calling WAUserProxy.logout(), without waiting for any
     * callback, so SuccessLogout is sent whatever the logout outcome.
     */
    public static void logout(){
        WAUserProxy.logout();
        JSONObject obj = new JSONObject();
        Global.jsonSetString(obj,"eventName", "SuccessLogout");
        CallGame.getInstance().immediatelySend(obj);
    }

    /**
     * Guest login with a null extra parameter; the result arrives in mLoginCallback, like the
     * other platform logins.
     */
    public static void anonymousLogin() {
        WAUserProxy.login((AppActivity) mInstace.mContext, "GUEST",  mInstace.mLoginCallback, null);
    }

    public static void deleteAccount() {
        // Shows the SDK's delete-account screen. Only success reaches the game: the user is logged
        // out first and then DeleteAccount is sent, while cancel and error are only logged.
        WAUserProxy.requestDeleteAccountUI((AppActivity) mInstace.mContext, new WACallback<WAResult>() {
            @Override
            public void onSuccess(int i, String s, WAResult waResult) {
                Log.d("", "申请账号删除成功!\nCP需要退出sdk，然后再退出游戏到登录页");
                //登出后通知账号已经删除
                WAUserProxy.logout();
                JSONObject obj = new JSONObject();
                Global.jsonSetString(obj,"eventName", "DeleteAccount");
                CallGame.getInstance().immediatelySend(obj);

            }

            @Override
            public void onCancel() {
                Log.d("deleteAccount", "onCancel");

            }

            @Override
            public void onError(int i, String s, WAResult waResult, Throwable throwable) {
                Log.d("deleteAccount", "onError");
            }
        });
    }

    public static void fbLogin() {
        WAUserProxy.login((AppActivity) mInstace.mContext, "FACEBOOK",  mInstace.mLoginCallback, null);
    }

    public static void googleLogin() {
        WAUserProxy.login((AppActivity) mInstace.mContext, "GOOGLE",  mInstace.mLoginCallback, null);
    }

    public static void openAccountManager(){
        //openAccountManager打开账号管理界面，onBoundAccountChanged绑定账号变化回调，onLoginAccountChanged账号切换成功回调
        WAUserProxy.openAccountManager((AppActivity) mInstace.mContext, new WAAccountCallback() {
            @Override
            public void onBoundAccountChanged(boolean b, WABindResult waBindResult) {
                Log.i("onBoundAccountChanged", "onBoundAccountChanged 回调：" + (b ? "账号绑定" : "账号解绑") + "\n"
                        + "code: " + waBindResult.getCode() + "\n"
                        + "message: " + waBindResult.getMessage() + "\n"
                        + "platform: " + waBindResult.getPlatform() + "\n"
                        + "platformUserId: " + waBindResult.getPlatformUserId() + "\n"
                        + "email: " + waBindResult.getEmail() + "\n"
                        + "mobile: " + waBindResult.getMobile());
                // Only a successful bind (b true and code 200) triggers the invite-install reward
                // request, so unbinds and failed binds send nothing to the game. Which BindAccount
                // event is sent depends on the outcome of the reward request, not on the bind
                // itself.
                if (b && 200 == waBindResult.getCode()) {
                    WASocialProxy.inviteInstallReward( (AppActivity) mInstace.mContext, waBindResult.getPlatform(), new WACallback<WAResult>() {

                        @Override
                        public void onSuccess(int i, String s, WAResult waResult) {
                            Log.i("WA_INTERFACE_4.3.0", "AccountManager invite install reward send succeed");
                            JSONObject obj = new JSONObject();
                            Global.jsonSet(obj,"eventName", "BindAccountSuccess");
                            CallGame.getInstance().send(obj);
                            Log.i("onBoundAccountChanged", "onSuccess : " + s);
                        }

                        @Override
                        public void onCancel() {
                            Log.i("WA_INTERFACE_4.3.0", "AccountManager invite install reward send canceled");
                            JSONObject obj = new JSONObject();
                            Global.jsonSet(obj,"eventName", "BindAccountCancel");
                            CallGame.getInstance().send(obj);
                            Log.i("onBoundAccountChanged", "onCancel");
                        }

                        @Override
                        public void onError(int i, String s, WAResult waResult, Throwable throwable) {
                            Log.i("WA_INTERFACE_4.3.0", "AccountManager result.getPlatform() + \" invite install reward send error");
                            JSONObject obj = new JSONObject();
                            Global.jsonSet(obj,"eventName", "BindAccountError");
                            CallGame.getInstance().send(obj);

                            Log.i("onBoundAccountChanged", "onError");
                        }
                    });
                }
            }

            @Override
            public void onLoginAccountChanged(WALoginResult waLoginResult) {
                waLoginResult.getPlatform();
                waLoginResult.getUserId();
                waLoginResult.getToken();
                waLoginResult.getPlatformUserId();
                waLoginResult.getPlatformToken();
                waLoginResult.getIsBindAccount();
                waLoginResult.getIsGuestAccount();
                // The game receives only the event name; none of the new account's fields are put
                // into the event.
                JSONObject obj = new JSONObject();
                Global.jsonSetString(obj,"eventName", "LoginAccountChanged");
                CallGame.getInstance().send(obj);
            }

            @Override
            public void onRealNameAuthChanged(WAResult waResult) {
                Log.i("WA_INTERFACE_4.3.0", "AccountManager onRealNameAuthChanged");
                JSONObject obj = new JSONObject();
                Global.jsonSet(obj,"eventName", "AuthChanged");
                CallGame.getInstance().send(obj);
                Log.i("onRealNameAuthChanged", "onRealNameAuthChanged");
            }
        });
    }

    public static void vkLogin() {
        WAUserProxy.login((AppActivity) mInstace.mContext, "VK",  mInstace.mLoginCallback, null);
    }

    private static void wingaLogin() {
        WAUserProxy.login((AppActivity) mInstace.mContext, "WINGA",  mInstace.mLoginCallback, "拓展参数");
    }

    /**
     * Hands mResultCode back to whoever started the activity, then finishes it; both steps go
     * through the stored Context.
     */
    public void exit(){
        Intent intent = new Intent();
        ((AppActivity) mInstace.mContext).setResult(mInstace.mResultCode, intent);
        this.finish();
    }

    public void finish(){
        ((AppActivity) mInstace.mContext).finish();
    }

    /**
     * Shared by every WAUserProxy.login call in this class, so all platform logins report through
     * the same Login event.
     */
    private  WACallback<WALoginResult> mLoginCallback = new WACallback<WALoginResult>() {

        @Override
        public void onCancel()
        {
            Log.d("WACallback onCancel ","");
        }

        public void onError(int code, String message, WALoginResult result, Throwable throwable) {
            if (4084 == code){//账号已注销
                String originUserId = result.getUserId();

                String deleteDate = result.getDeleteDate();
            }
            // Failed platform logins are only logged, and so are cancelled ones; no event reaches
            // the game, unlike the loginUI callback in startWingLoginUi.
            Log.d("WACallback onError ",message);
        }
        public void onSuccess(int code, String message, WALoginResult result) {

            StringBuilder str = new StringBuilder();
            str.append("code:").append(code).append("\nmessage:").append(message);

            Log.d("WACallback onSuccess ", result == null ? "Login failed->" + str
                    : "Login success->" + str + "\nplatform:" + result.getPlatform()
                    + "\nuserId:" + result.getUserId()
                    + "\nplatformUserId:" + result.getPlatformUserId()
                    + "\nisBindMobile: " + result.isBindMobile()
                    + "\nisBindAccount: " + result.getIsBindAccount()
                    + "\nisGuestAccount: " + result.getIsGuestAccount()
                    + "\nisFistLogin: " + result.isFirstLogin());
            // A success call with a null result is treated as a failed login. It is logged as
            // "Login failed" and nothing else happens, so mResultCode keeps its previous value.
            if (result == null) {
                return;
            }

            // A later exit() reports success. Before any successful login, exit() reports 0.
            mResultCode = Activity.RESULT_OK;

            JSONObject obj =new JSONObject();
            Global.jsonSetString(obj,"eventName", "Login");
            Global.jsonSetString(obj,"userid", result.getUserId());
            Global.jsonSetString(obj,"token", result.getToken());
            Global.jsonSetString(obj,"platform", result.getPlatform());
            // Booleans are sent as the strings "1" or "0"; for example, a first login gives
            // isFirstLogin "1".
            Global.jsonSetString(obj,"isFirstLogin", result.isFirstLogin() ?"1" : "0");
            Global.jsonSetString(obj,"isBindMobile", result.isBindMobile() ?"1" : "0");
            Global.jsonSetString(obj,"isBindUser", result.isBindUser() ?"1" : "0");
            CallGame.getInstance().immediatelySend(obj);

            if(mInstace.mAutoFinish){
                mInstace.exit();
            }
        }

    };

    /**
     * Must receive an AppActivity, because every SDK call in this class casts mContext to that
     * type.
     */
    public void init(Context pcontext) {
        mContext = pcontext;
    }

    public void startWingLoginUi() {
        // new Handler() binds to the calling thread's Looper, so this method must be called from a
        // thread that has one, such as the UI thread; the runnable later runs on that same thread.
        Handler handler = new Handler();
        Runnable runnable; // 定義任務
        int delayTime = 500; // 延遲時間(毫秒)


        runnable = () -> {
            // The true argument is passed straight to loginUI. This callback is separate from
            // mLoginCallback: it neither sets mResultCode nor honours mAutoFinish, and it names
            // its success event SuccessLogin instead of Login.
            WAUserProxy.loginUI((AppActivity) mInstace.mContext, true, new WACallback<WALoginResult>() {
                @Override
                public void onSuccess(int code, String message, WALoginResult result) {
                    // A null result sends nothing, so the game receives no event in that case.
                    if (result != null) {

                        result.getPlatform();

                        result.getUserId();
                        result.getToken();
                        result.getPlatformUserId();
                        result.getPlatformToken();

                        result.isBindMobile();
                        result.getIsBindAccount();
                        result.getIsGuestAccount();


                        JSONObject obj =new JSONObject();
                        Global.jsonSetString(obj,"eventName", "SuccessLogin");
                        Global.jsonSetString(obj,"userid", result.getUserId());
                        Global.jsonSetString(obj,"token", result.getToken());
                        Global.jsonSetString(obj,"platform", result.getPlatform());
                        Global.jsonSetString(obj,"isFirstLogin", result.isFirstLogin() ?"1" : "0");
                        Global.jsonSetString(obj,"isBindMobile", result.isBindMobile() ?"1" : "0");
                        Global.jsonSetString(obj,"isBindUser", result.isBindUser() ?"1" : "0");
                        CallGame.getInstance().immediatelySend(obj);
                    }
                }

                @Override
                public void onCancel() {
                    JSONObject obj =new JSONObject();
                    Global.jsonSetString(obj,"eventName","CancelLogin");
                    CallGame.getInstance().immediatelySend(obj);
                }

                @Override
                public void onError(int i, String s, WALoginResult waLoginResult, Throwable throwable) {
                    JSONObject obj =new JSONObject();
                    Global.jsonSetString(obj,"eventName","ErrorLogin");
                    CallGame.getInstance().immediatelySend(obj);
                }

            });
        };

        // Opens the login screen 500 ms after the call instead of at once.
        handler.postDelayed(runnable, delayTime); // 開始延遲執行
    }
}
