/*
 * Connects the game's script layer to a payment and user SDK. Static entry points read the Context
 * held by a lazily created singleton, call WAPayProxy or WAUserProxy, and turn each callback into
 * a JSON object with an "eventName" key that is passed to CallGame. getInstance and then init must
 * run before the static methods, because most of them read mInstace.mContext and cast it to
 * AppActivity. Purchase and notice-screen calls are posted to the activity's UI thread. The
 * inventory query chains a channel price query after its own success, so the game gets two
 * separate events.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.wa.sdk.common.WACommonProxy;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.pay.WAPayProxy;
import com.wa.sdk.pay.model.WAChannelProduct;
import com.wa.sdk.pay.model.WAPurchaseResult;
import com.wa.sdk.pay.model.WASkuDetails;
import com.wa.sdk.pay.model.WASkuResult;
import com.wa.sdk.user.WAUserProxy;
import com.wa.sdk.user.model.WAShortUrlResult;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class WingPay {

    public final static String TAG = "WingPay";
    /**
     * Shared instance read directly by the static methods. Until getInstance has created it, those
     * methods have no object to read the context from.
     */
    private static WingPay mInstace;

    private boolean mAutoFinish = false;
    /**
     * Set by init and read through mInstace by the static methods and by initialize.
     */
    public Context mContext = null;
    private boolean mInitFinish = false;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static WingPay getInstance() {
        if (mInstace == null)
            mInstace = new WingPay();

        return  mInstace;
    }

    public void exit() {

    }

    public void finish() {

    }

    /**
     * Hands the activity result to WACommonProxy and returns its answer unchanged. True means the
     * SDK consumed the result.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (WACommonProxy.onActivityResult(requestCode, resultCode, data)) {
            return true;
        }
        return false;
    }

    /**
     * Stores the context used by every later SDK call. It must be an AppActivity for the methods
     * that cast it.
     */
    public void init(Context context) {
        mContext = context;
    }

    /**
     * Starts a purchase of waProductId. extInfo goes to the SDK and is copied into each
     * PaySuccess, PayCancel and PayError event, so the game can match an outcome to its request.
     * When the pay service is unavailable, the method returns after logging and sends no event.
     */
    public static void payProduct(String waProductId,final String extInfo) {
        if (!WAPayProxy.isPayServiceAvailable(mInstace.mContext)){
            Log.d(TAG,"Pay service not available");
            return;
        }

        Log.d(TAG,"payProduct waProductId:"+waProductId+"  extInfo:"+extInfo);
        // Copied to a final local so the anonymous Runnable and callback below can capture it.
        final String productId = waProductId;
        AppActivity context = (AppActivity)mInstace.mContext;
        // pay is started on the UI thread. Its outcome arrives later through the callback, not as
        // a return value.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WAPayProxy.pay(context, productId, extInfo, new WACallback<WAPurchaseResult>() {

                    @Override
                    public void onSuccess(int code, String message, WAPurchaseResult extra) {
                        handleSuccess(code,message,extra);
                    }

                    // Sends a PaySuccess event with extInfo plus the platform, order id, sku and
                    // platform order id read from the purchase result. The product id is only
                    // logged.
                    private void handleSuccess(int code, String message, WAPurchaseResult extra) {
                        Log.d(TAG,"pay success");
                        Log.d(TAG,extra.toString());
                        Log.d(TAG,"Payment is successful.  "+extra.getWAProductId());
                        String tPlatform = extra.getPlatform();
                        String tOrderId = extra.getOrderId();
                        String tSku = extra.getSku();
                        String tPlatformOrderId = extra.getPlatformOrderId();

                        JSONObject jsmsg = new JSONObject();
                        Global.jsonSetString(jsmsg, "eventName", "PaySuccess");
                        Global.jsonSetString(jsmsg, "extInfo", extInfo);
                        Global.jsonSetString(jsmsg, "platform", tPlatform);
                        Global.jsonSetString(jsmsg, "orderId", tOrderId);
                        Global.jsonSetString(jsmsg, "sku", tSku);
                        Global.jsonSetString(jsmsg, "platformOrderId", tPlatformOrderId);

                        CallGame.getInstance().send(jsmsg);
                    }

                    @Override
                    public void onCancel() {
                        Log.d(TAG,"pay cancel");
                        // A cancelled purchase sends PayCancel carrying only extInfo.
                        JSONObject jsmsg = new JSONObject();
                        Global.jsonSetString(jsmsg, "eventName", "PayCancel");
                        Global.jsonSetString(jsmsg, "extInfo", extInfo);
                        CallGame.getInstance().send(jsmsg);
                    }

                    @Override
                    public void onError(int code, String message, WAPurchaseResult extra, Throwable throwable) {
                        handleError(code,message,extra,throwable);
                    }

                    private void handleError(int code, String message, WAPurchaseResult extra, Throwable throwable) {
                        Log.d(TAG,"pay error");
                        Log.d(TAG,"code "+code);
                        Log.d(TAG,"message "+message);

                        // Error code -202 is only logged, and the game receives no event for it.
                        // Any other code sends PayError with extInfo alone. The code and message
                        // are logged but not forwarded.
                        if (-202 == code){
                            Log.d(TAG,"no login");
                        }else{
                            JSONObject jsmsg = new JSONObject();
                            Global.jsonSetString(jsmsg, "eventName", "PayError");
                            Global.jsonSetString(jsmsg, "extInfo", extInfo);
                            CallGame.getInstance().send(jsmsg);
                        }
                    }

                });
            }
        });


    }

    /**
     * Requests the user-center notice short URL without switching to the UI thread. Success sends
     * UserCenterNoticeSuccess with characterId, shortUrl and uid. Cancel sends
     * UserCenterNoticeCancel. An error sends UserCenterNoticeError with the SDK message and
     * numeric code.
     */
    public static void getUserCenterNotice() {
        WAUserProxy.getUserCenterNotice((AppActivity) mInstace.mContext, new WACallback<WAShortUrlResult>() {
            @Override
            public void onSuccess(int i, String s, WAShortUrlResult waShortUrlResult) {
                handleSuccess(i,s,waShortUrlResult);
            }

            private void handleSuccess(int i, String s, WAShortUrlResult waShortUrlResult) {
                String resultCharacterId = waShortUrlResult.getCharacterId();
                String resultShortUrl = waShortUrlResult.getShortUrl();
                String resultUid = waShortUrlResult.getUid();
                JSONObject jsmsg = new JSONObject();
                Global.jsonSetString(jsmsg, "eventName", "UserCenterNoticeSuccess");
                Global.jsonSetString(jsmsg, "characterId", resultCharacterId);
                Global.jsonSetString(jsmsg, "shortUrl", resultShortUrl);
                Global.jsonSetString(jsmsg, "uid", resultUid);
                CallGame.getInstance().send(jsmsg);
            }

            @Override
            public void onCancel() {
                JSONObject jsmsg = new JSONObject();
                Global.jsonSetString(jsmsg, "eventName", "UserCenterNoticeCancel");
                CallGame.getInstance().send(jsmsg);
            }

            @Override
            public void onError(int i, String s, WAShortUrlResult waShortUrlResult, Throwable throwable) {
                handleError(i,s,waShortUrlResult,throwable);
            }

            private void handleError(int i, String s, WAShortUrlResult waShortUrlResult, Throwable throwable) {

                JSONObject jsmsg = new JSONObject();
                Global.jsonSetString(jsmsg, "eventName", "UserCenterNoticeError");
                Global.jsonSetString(jsmsg, "message", s);
                // The code is stored as a number through jsonSetInt, while all other fields are
                // set as strings.
                Global.jsonSetInt(jsmsg, "code", i);
                CallGame.getInstance().send(jsmsg);
            }
        });
    }

    /**
     * Runs the same availability check that payProduct does before buying and returns the SDK's
     * answer as a boolean.
     */
    public static boolean isPayServiceAvailable(){
        if (WAPayProxy.isPayServiceAvailable((AppActivity) mInstace.mContext)){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Initializes the pay service with the stored context. Success, cancel and error are only
     * logged, and nothing is reported to the game. In WingSDK it is called after core
     * initialization succeeds.
     */
    public void initialize() {
        WAPayProxy.initialize(mInstace.mContext,new WACallback<WAResult>() {
            @Override
            public void onSuccess(int i, String s, WAResult waResult) {
                handleSuccess(i,s,waResult);
            }

            private void handleSuccess(int i, String s, WAResult waResult) {
                Log.d(TAG,"initialize onSuccess");
            }

            @Override
            public void onCancel() {
                Log.d(TAG,"initialize onCancel");
            }

            @Override
            public void onError(int i, String s, WAResult waResult, Throwable throwable) {
                handleError(i,s,waResult,throwable);
            }

            private void handleError(int i, String s, WAResult waResult, Throwable throwable) {
                Log.d(TAG,"initialize onError");
            }
        });
    }
    /**
     * Fetches the SDK product inventory and sends it as WProductDetailsList. Only after that
     * succeeds does it query the "GOOGLE" channel prices and send them as GProductDetailsList.
     * Cancel or error on the first query is only logged, so neither event is sent.
     */
    public static void queryInventory(){
        WAPayProxy.queryInventory(new WACallback<WASkuResult>(){
            @Override
            public void onSuccess(int i, String s, WASkuResult waSkuResult) {
                handleSuccess(i,s,waSkuResult);
            }

            private void handleSuccess(int i, String s, WASkuResult waSkuResult) {

                // The list comes from the result unchecked. An empty list produces an event
                // holding only eventName.
                List<WASkuDetails> skuList = waSkuResult.getSkuList();
                JSONObject jsmsg = new JSONObject();
                Global.jsonSetString(jsmsg, "eventName", "WProductDetailsList");

                // Each product becomes a key in jsmsg equal to its sku, mapped to an object with
                // count (the virtual currency amount), title and sku. For example, sku "gem_100"
                // with currency 100 yields "gem_100":{"count":100,"title":...,"sku":"gem_100"}. A
                // later item with the same sku overwrites the earlier one.
                for (int j = 0; j < skuList.size(); j++) {
                    WASkuDetails item = skuList.get(j);
                    long wCount = item.getVirtualCurrency();
                    String wTitle = item.getTitle();
                    String wSku = item.getSku();
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("count",wCount);
                        obj.put("title",wTitle);
                        obj.put("sku",wSku);
                        jsmsg.put(wSku,obj);
                    } catch (JSONException e) {
                        // A JSONException skips only the current item. The loop continues and the
                        // event is still sent.
                        Log.d(TAG,"wskujson onError");
                    }
                }
                // The product list is sent before the channel query is issued, using
                // immediatelySend rather than send.
                CallGame.getInstance().immediatelySend(jsmsg);
                // The map is used raw. Each value is cast to WAChannelProduct, and its String
                // price is stored under its sku, giving entries like "gem_100":"<price text>". The
                // map keys themselves are not sent.
                WAPayProxy.queryChannelProduct("GOOGLE",new WACallback<Map>() {
                    @Override
                    public void onSuccess(int i, String s, Map map) {
                        handleSuccess(i,s,map);
                    }

                    private void handleSuccess(int i, String s, Map map) {
                        JSONObject jsmsg = new JSONObject();
                        Global.jsonSetString(jsmsg, "eventName", "GProductDetailsList");

                        Set<String> set = map.keySet();
                        // Entries are written in the map's iteration order. Two products with the
                        // same sku leave only the last price.
                        for(Object gid : set){
                            WAChannelProduct waChannelProduct = (WAChannelProduct)map.get(gid);
                            String gSku = waChannelProduct.getSku();
                            String gPrice = waChannelProduct.getPrice();
                            Global.jsonSetString(jsmsg, gSku, gPrice);
                        }

                        CallGame.getInstance().immediatelySend(jsmsg);
                    }

                    @Override
                    public void onCancel() {
                        // A cancel or error here is only logged. The game then has the inventory
                        // list but no prices.
                        Log.d(TAG,"queryChannelProduct onCancel");
                    }

                    @Override
                    public void onError(int i, String s, Map map, Throwable throwable) {
                        handleError(i,s,map,throwable);
                    }

                    private void handleError(int i, String s, Map map, Throwable throwable) {
                        Log.d(TAG,"queryChannelProduct onError");
                    }
                });

            }

            @Override
            public void onCancel() {
                Log.d(TAG,"Query inventory has been cancelled");
            }

            @Override
            public void onError(int i, String s, WASkuResult waSkuResult, Throwable throwable) {
                handleError(i,s,waSkuResult,throwable);
            }

            private void handleError(int i, String s, WASkuResult waSkuResult, Throwable throwable) {
                Log.d(TAG,"Query inventory fail, please try again later");
            }
        });
    }

    /**
     * Opens the SDK's user-center notice screen on the UI thread. Every callback outcome is only
     * logged, so unlike getUserCenterNotice this sends no event to the game.
     */
    public static void showUserCenterNoticeUI() {

        AppActivity context = (AppActivity)mInstace.mContext;
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WAUserProxy.showUserCenterNoticeUI(context, new WACallback<WAShortUrlResult>() {
                    @Override
                    public void onSuccess(int i, String s, WAShortUrlResult waShortUrlResult) {
                        handleSuccess(i,s,waShortUrlResult);
                    }

                    private void handleSuccess(int i, String s, WAShortUrlResult waShortUrlResult) {
                        Log.d(TAG,"showUserCenterNoticeUI onSuccess:"+s);
                    }

                    @Override
                    public void onCancel() {
                        Log.d(TAG,"showUserCenterNoticeUI onCancel");
                    }

                    @Override
                    public void onError(int i, String s, WAShortUrlResult waShortUrlResult, Throwable throwable) {
                        handleError(i,s,waShortUrlResult,throwable);
                    }

                    private void handleError(int i, String s, WAShortUrlResult waShortUrlResult, Throwable throwable) {
                        Log.d(TAG,"showUserCenterNoticeUI onError:"+s);
                    }
                });
            }
        });

    }

}
