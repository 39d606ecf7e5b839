/*
 * Opens the SDK's game review dialog and forwards the player's choice to the game as a JSON event.
 * One shared instance holds the Activity given to init, which also sets the SDK language to "pt".
 * The static openGameReview reads that stored Activity, so getInstance() and init() must both run
 * before it. Each review outcome becomes an object with eventName "GameReview" and a type field,
 * which is handed to CallGame.send.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;

import com.wa.sdk.csc.WACscProxy;
import com.wa.sdk.user.WAUserProxy;
import com.wa.sdk.user.model.WAGameReviewCallback;

import org.json.JSONObject;

public class WingGameReview {

    public static final String TAG = "WingPay";
    public Activity mContext = null;
    private static WingGameReview mInstace;
    /**
     * Lazily creates the shared instance on the first call, without any locking.
     */
    public static WingGameReview getInstance() {

        if (mInstace == null) {
            mInstace = new WingGameReview();
        }

        return mInstace;
    }

    public void init(Activity pcontext) {
        mContext = pcontext;
        WACscProxy.setSDKLanguage("pt");
    }

    public static void openGameReview()
    {
        WAUserProxy.openGameReview(mInstace.mContext, new WAGameReviewCallback() {

            public void onReviewComplete() {
                // 評価ツールからのコールバックを受信しました
                Log.d("WA_INTERFACE_4.3.0", "游戏评价结果：提交好评");
                JSONObject obj = new JSONObject();
                Global.jsonSet(obj,"eventName", "GameReview");
                // The game tells the outcomes apart only by type: "complet", "reject", "aihelp" or
                // "error".
                Global.jsonSetString(obj,"type","complet");
                CallGame.getInstance().send(obj);
            }

            public void onReject() {
                // 評価ツールからのコールバックを受信しました
                Log.d("WA_INTERFACE_4.3.0", "游戏评价结果：不，谢谢！");
                JSONObject obj = new JSONObject();
                Global.jsonSet(obj,"eventName", "GameReview");
                Global.jsonSetString(obj,"type","reject");
                CallGame.getInstance().send(obj);
            }

            public void onOpenAiHelp() {
                // 評価ツールからのコールバックを受信しました
                Log.d("WA_INTERFACE_4.3.0", "游戏评价结果：我要提意见");
                JSONObject obj = new JSONObject();
                Global.jsonSet(obj,"eventName", "GameReview");
                Global.jsonSetString(obj,"type","aihelp");
                CallGame.getInstance().send(obj);
            }

            public void onError(int errorCode, String errorMessage) {
                // errorCode and errorMessage appear only in the log; the event sent to the game
                // carries nothing but type "error".
                Log.d("WA_INTERFACE_4.3.0", "打开游戏评价失败：" + errorCode + "," + errorMessage);
                JSONObject obj = new JSONObject();
                Global.jsonSet(obj,"eventName", "GameReview");
                Global.jsonSetString(obj,"type","error");
                CallGame.getInstance().send(obj);
            }
        });
    }
}
