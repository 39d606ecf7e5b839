/*
 * Runs core SDK setup for the game activity. init stores the context, and WACoreProxyInitialize
 * starts core initialization. On success it marks the instance initialized, opens the login UI
 * through WingLogin and then initializes payments through WingPay. On failure it shows a dialog
 * that cannot be dismissed, whose one button finishes the activity. Static setters forward player
 * level, user id, nickname and server id to WACoreProxy. The static methods reach the context
 * through the singleton, so getInstance and init must run first.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.wa.sdk.cmp.WACmpProxy;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.core.WACoreProxy;

public class WingSDK {

    private static WingSDK mInstace;

    private Context mContext = null;
    private int mResultCode = 0;
    private boolean mAutoFinish = false;
    private boolean mInitFinish = false;

    public static WingSDK getInstance() {
        if (mInstace == null)
            mInstace = new WingSDK();
        return  mInstace;
    }

    /**
     * Sets the activity result from WingLogin's result code with an empty Intent before finishing,
     * so that result is what the activity returns.
     */
    public void exit() {
        ((AppActivity) mInstace.mContext).setResult(WingLogin.getInstance().mResultCode, new Intent());
        finish();
    }

    public static void WACoreProxyInitialize() {
        WACoreProxy.initialize((AppActivity) mInstace.mContext, new WACallback<Void>() {
            @Override
            public void onSuccess(int i, String s, Void unused) {
                handleSuccess(i,s,unused);
            }
            private void onExitClicked(DialogInterface dialog, int which) {
                mInstace.finish();
            }
            // mInitFinish is set before the login UI and pay initialization start, so isInitDone
            // already reports true for anything those steps trigger.
            private void handleSuccess(int i, String s, Void unused) {
                Log.d("TAG", "onSuccess: ");
                mInstace.mInitFinish = true;
                WingLogin.getInstance().startWingLoginUi();
                WingPay.getInstance().initialize();
            }

            @Override
            public void onCancel() {
                Log.d("WingSDK", "WACoreProxyInitialize onCancel:");
            }

            @Override
            public void onError(int i, String s, Void unused, Throwable throwable) {
                handleError(i,s,unused,throwable);
            }

            // The dialog is not cancelable, so back or outside taps do not close it. Its only
            // button calls onExitClicked, which finishes the activity.
            private void handleError(int i, String s, Void unused, Throwable throwable) {
                new android.app.AlertDialog.Builder(mInstace.mContext)
                        .setCancelable(false)
                        .setMessage("A inicialização falhou, por favor saia da aplicação e volte a entrar")
                        .setPositiveButton("saída", (dialog, which)-> {
                            onExitClicked(dialog,which);
                        })
                        .show();
            }
        });
    }

    public static void showConsentPreferences() {
        AppActivity context = (AppActivity) mInstace.mContext;
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // WACmpProxy needs a FragmentActivity, which AppActivity is. The call runs on its UI
                // thread.
                WACmpProxy.showConsentPreferences(context);
            }
        });

    }

    public static void setLevel(int level) {
        WACoreProxy.setLevel(level);
    }

    public static void setGameUserId(String userId) {
        WACoreProxy.setGameUserId(userId);
    }

    public static void setNickname(String name) {
        WACoreProxy.setNickname(name);
    }

    public static void setServerId(String serverId) {
        WACoreProxy.setServerId(serverId);
    }

    /**
     * True only after core initialization succeeded. It stays false after a cancel or error.
     */
    public static boolean isInitDone(){
        return mInstace.mInitFinish;
    }


    public void finish() {
        ((AppActivity) mInstace.mContext).finish();
    }

    public void init(Context context) {
        mContext = context;

    }


}
