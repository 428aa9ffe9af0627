/*
 * Wraps the Play Billing client as a process-wide singleton. init builds the client and connects,
 * getGoodsInfo fetches product details, and the launchBillingFlow and subscribe methods query one
 * product and hand the result to router and listener objects that start the purchase.
 * handlePurchase takes a purchased item, reports its token to the current buy handler and consumes
 * it. Tokens of non-auto-renewing purchases are kept in a list mirrored to shared preferences, so
 * an unconsumed order can later go to the lost-order handler and be consumed. Most query paths
 * first check feature support and fall back to the older SKU-details API when it is reported
 * unsupported.
 */
package fun.app.sdk.billing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.task.DispatchRunnable;

import bwdwz.fxu.kq.CompletionHandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.common.collect.ImmutableList;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GooglePay {
    /**
     * Static counter shared by every caller; getGoodsInfo resets it to 0 on each call.
     */
    static int requstCount = 0;
    BillingClient billingClient = null;
    private WeakReference<Activity> activityWeakReference;
    /**
     * The four-argument launchBillingFlow reads this to refuse purchases while disconnected; no
     * method in this class sets it to true.
     */
    boolean isConnection = false;
    /**
     * Counts reconnection attempts across calls; _reconnection stops trying once it passes 3.
     */
    int reconnectionCount = 0;
    /**
     * Receives the JSON result of the current purchase; each launch or subscribe call replaces it,
     * so only the latest caller is notified.
     */
    CompletionHandler<String> buyResultHandler;
    private FirebaseAnalytics mFirebaseAnalytics;
    private static GooglePay _instance;

    /**
     * Pending purchases as JSON objects with "orderid" and "token" keys, mirrored in the
     * "tokenlist" preference. handlePurchase appends entries, checkGooleToken removes them by
     * token, and index 0 is the entry handed out for recovery and consumption.
     */
    private List<JSONObject> tokenlsit =new ArrayList<>();

    PurchasesUpdatedListener purchasesUpdatedListener = new PurchaseUpdateListener(this);
    /**
     * Merchant order id taken from the part after ":::" in the last launchBillingFlow call;
     * handlePurchase stores it with the token, so a purchase is tied to the most recently launched
     * order.
     */
    private static String yyOrderId = "";
    /**
     * Removes the first entry whose token matches and saves the shorter list. The break right
     * after remove stops the for-each from stepping over the modified list, which would throw
     * ConcurrentModificationException. An unknown token leaves the list and storage untouched.
     */
    private void checkGooleToken(String token){
        for (JSONObject jsonObject:tokenlsit) {
            String ptoken = jsonObject.getString("token");
            if (ptoken.equals(token)){
                tokenlsit.remove(jsonObject);
                saveLostOrderTokenInfo();
                break;
            }
        }
    }
    CompletionHandler<String> launchBillingFlowHandler = null;
    public void registerLaunchBillingFlowHandler(CompletionHandler<String> handler) {
        launchBillingFlowHandler = handler;
    }

    /**
     * Created lazily; synchronized so concurrent first calls still get one instance.
     */
    public static synchronized GooglePay getInstance() {
        if (_instance == null) {
            _instance = new GooglePay();
        }
        return _instance;
    }

    /**
     * Needs init to have set the activity reference and does nothing if the activity is gone. A
     * stored array replaces the current contents; an empty or missing string leaves a fresh empty
     * list.
     */
    private void initTokenlist(){
        if (activityWeakReference != null && activityWeakReference.get() !=null){
            Activity activity = activityWeakReference.get();
            SharedPreferences preferences = activity.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
            String jsonarrey =  preferences.getString("tokenlist","");
            if (!TextUtils.isEmpty(jsonarrey)){
                JSONArray arrayobj = JSON.parseArray(jsonarrey);
                this.tokenlsit.clear();
                for (int i =0 ; i < arrayobj.size();i++){
                    this.tokenlsit.add(arrayobj.getJSONObject(i));
                }
            }else{
                this.tokenlsit = new ArrayList<>();
            }
        }

    }
    /**
     * Offers only the oldest pending entry, as a JSON string, to the lost-order handler; an empty
     * list or an unset handler means nothing happens.
     */
    private void lostOrderFix(){
        if(tokenlsit.size()>0 ){
            JSONObject object = tokenlsit.get(0);
            if(Helper.orderlostHandler !=null){
                Helper.orderlostHandler.complete(object.toJSONString());
            }
        }
    }
    
    /**
     * Writes the whole list as one JSON array under "tokenlist"; apply() saves asynchronously. If
     * the activity has been collected it skips silently, and memory and storage then differ.
     */
    private void saveLostOrderTokenInfo(){
        if (activityWeakReference != null && activityWeakReference.get() !=null) {
            Activity activity = activityWeakReference.get();
            SharedPreferences preferences = activity.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("tokenlist",JSON.toJSONString(tokenlsit));
            editor.apply();
        }
    }

    /**
     * Builds the result string handed to callbacks, e.g. code 1 with "billingClient connetion
     * err!" gives {"errcode":1,"msg":"billingClient connetion err!"}, in whatever key order the
     * HashMap yields.
     */
    public String _buildResultData(int code, String errorMsg) {
        HashMap<String,Object> result = new HashMap<>();
        result.put("errcode", code);
        result.put("msg", errorMsg);
        return JSON.toJSONString(result);
    }
    /**
     * Same result plus the purchase token, used to report a successful purchase.
     */
    public String _buildResultData(int code, String errorMsg, String token) {
        HashMap<String,Object> result = new HashMap<>();
        result.put("errcode", code);
        result.put("msg", errorMsg);
        result.put("token", token);
        return JSON.toJSONString(result);
    }
    CompletionHandler<String> connectionFinishHandler = null;
    public void registerConnectionFinishHandler(CompletionHandler<String> handler) {
        this.connectionFinishHandler = handler;
    }

    /**
     * billingClient must already be built by init(). finish may be null; it is handed to
     * BillingConnectionListener as is.
     */
    public void _connection(final Runnable finish) {
        Log.d("JSW-AAB", "_connection: ");
        // Establish a connection with Google Play.
        billingClient.startConnection(new BillingConnectionListener(this, finish));
    }

    /**
     * Each call counts one attempt: the first three reconnect with no finish callback, and the
     * fourth and later only show a toast.
     */
    public void _reconnection() {
        reconnectionCount ++;
        if ( reconnectionCount > 3){
            toast("Connection google play fail! check your network");
            return ;//断开
        }
        _connection(null);
    }


    public void queryProductDetailsAsync(QueryProductDetailsParams queryProductDetailsParams, ProductListCallback callback){
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsConverter(callback));
    }
    ArrayList<JSONObject> alllist =new ArrayList<>();

    /**
     * With product details supported, each id is queried twice, once as INAPP and once as SUBS, in
     * two async requests whose collectors are tagged 0 and 1. When unsupported, the older SKU
     * query runs for INAPP only. Any other response code is only logged and the handler is never
     * called; exceptions are logged the same way.
     */
    public void getGoodsInfo(ArrayList<String> skuIDs, CompletionHandler<String> handler) {
        try {
            Log.d("JSW-AAB", "getGoodsInfo: enter");

            // Per-call state is reset before either query is sent.
            requstCount  = 0;
            alllist.clear();

            BillingResult result = billingClient.isFeatureSupported("fff");
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                Log.d("JSW-AAB", "getGoodsInfo: BillingResponseCode.OK");
                List<QueryProductDetailsParams.Product> products = new ArrayList<>();
                List<QueryProductDetailsParams.Product> subproducts = new ArrayList<>();
                for (String skuID:skuIDs) {
                    products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(skuID).setProductType(BillingClient.ProductType.INAPP).build());
                    subproducts.add(QueryProductDetailsParams.Product.newBuilder().setProductId(skuID).setProductType(BillingClient.ProductType.SUBS).build());
                }
                QueryProductDetailsParams queryProductDetailsParams =
                        QueryProductDetailsParams.newBuilder()
                                .setProductList(products)
                                .build();
                QueryProductDetailsParams subsProductDetailsParams =
                        QueryProductDetailsParams.newBuilder()
                                .setProductList(subproducts)
                                .build();
                queryProductDetailsAsync(queryProductDetailsParams, new ProductCollector(this, handler ,0));
                queryProductDetailsAsync(subsProductDetailsParams, new ProductCollector(this, handler ,1));
            } else if (result.getResponseCode() == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
                Log.d("JSW-AAB", "getGoodsInfo: BillingResponseCode.FEATURE_NOT_SUPPORTED");
                SkuDetailsParams.Builder skuDetailsParams = SkuDetailsParams.newBuilder();
                skuDetailsParams.setSkusList(skuIDs).setType(BillingClient.SkuType.INAPP);
                billingClient.querySkuDetailsAsync(skuDetailsParams.build(), new SubsSkuQueryListener(this, skuIDs,handler));
            } else {
                Log.e("JSW-AAB", "getGoodsInfo: 233333333  " + result);
            }
        } catch (Exception e) {
            Log.e("JSW-AAB", "getGoodsInfo: ", e);
        }
    }

    Purchase lastPurchase;

    public void handlePurchase(Purchase purchase) {//查询到付款记录的处理回调
        // Only PURCHASED items are handled; pending or unspecified ones fall through untouched.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            lastPurchase = purchase;

            if (buyResultHandler != null) {
                buyResultHandler.complete(
                        _buildResultData(BillingClient.BillingResponseCode.OK, "Pay successfully", purchase.getPurchaseToken())
                );
            }
            if (mFirebaseAnalytics !=null){
                Bundle bundle = new Bundle();
                bundle.putString("msg","Pay successfully");
                mFirebaseAnalytics.logEvent("pay_success", bundle);
            }
            // The entry is saved before consumption is requested, so it is still on disk if the
            // app dies before the consume completes.
            if (!purchase.isAutoRenewing()){
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("orderid",yyOrderId);
                jsonObject.put("token",purchase.getPurchaseToken());
                tokenlsit.add(jsonObject);
                saveLostOrderTokenInfo();
            }
            PurchaseResponseHandler consumeResponseListener = new PurchaseResponseHandler(this);
            // 用于消耗付费记录

            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            // Every purchased item is consumed, auto-renewing or not, after the handler has
            // already been told of success.
            billingClient.consumeAsync(consumeParams, consumeResponseListener);
        }
    }

    /**
     * The toast shows only while the stored activity is alive and not finishing; otherwise the
     * message is dropped.
     */
    public void toast(final String msg) {
        if (activityWeakReference !=null &&activityWeakReference.get() !=null && !activityWeakReference.get().isFinishing()){
            Toast.makeText(activityWeakReference.get(), msg, Toast.LENGTH_LONG).show();
        }
    }
    private static String productId = "";
    /**
     * Always refreshes the activity reference. The first call loads saved tokens, builds the
     * client with the purchases listener and pending purchases enabled, and connects with a
     * DispatchRunnable as finish callback; later calls reuse the client and reconnect without one.
     */
    public void init(Activity activity) {
        activityWeakReference = new WeakReference<>(activity);
        if (billingClient == null) {
            initTokenlist();
            billingClient = BillingClient.newBuilder(activity)
                    .setListener(purchasesUpdatedListener)
                    .enablePendingPurchases()
                    .build();
            _connection(new DispatchRunnable(this, 10));
        } else {
            _connection(null);
        }
    }

    /**
     * Asks to consume the oldest pending token; this method leaves the list itself unchanged and
     * does nothing when it is empty.
     */
    public void notificationLostOrderCheckOver() {
        if(tokenlsit.size()>0 ){
            JSONObject object = tokenlsit.get(0);
            ConsumeResponseHandler consumeResponseListener = new ConsumeResponseHandler(this);
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(object.getString("token"))
                            .build();
            billingClient.consumeAsync(consumeParams, consumeResponseListener);
        }
    }

    /**
     * Buys an in-app product. orderId must look like productId:::orderId, e.g. "gem_100:::A17"
     * gives product "gem_100" and order "A17"; without ":::" reading parms[1] throws
     * ArrayIndexOutOfBoundsException. With product details supported, owned INAPP purchases are
     * queried alongside the details (router code 2); when unsupported, the older purchase and SKU
     * queries run (codes 0 and 3); otherwise the handler gets FEATURE_NOT_SUPPORTED with the
     * actual code in its message.
     */
    public void launchBillingFlow(Activity activity, String orderId,  CompletionHandler<String> buyResultHandler) {
        this.buyResultHandler = buyResultHandler;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        String [] parms =  orderId.split(":::");
        productId = parms[0];
        yyOrderId = parms[1];
        BillingResult result = billingClient.isFeatureSupported("fff");
        if (result.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), new ConsumeResponseHandler(this));

            ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build());
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(productList)
                            .build();
            billingClient.queryProductDetailsAsync(queryProductDetailsParams,new BillingResponseRouter(this,activity,2));

        } else if(result.getResponseCode()  ==  BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED){
            billingClient.queryPurchasesAsync(productId, new PurchaseQueryListener(this, 0));
            ArrayList<String> skuList = new ArrayList<> ();
            skuList.add(productId);
            SkuDetailsParams.Builder skuDetailsParams = SkuDetailsParams.newBuilder();
            skuDetailsParams.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
            billingClient.querySkuDetailsAsync(skuDetailsParams.build(), new BillingResponseRouter(this,activity,3));
        } else {
            toast("isFeatureSupported PRODUCT_DETAILS Fail!! " + result.getResponseCode());
            buyResultHandler.complete(_buildResultData(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "isFeatureSupported PRODUCT_DETAILS Fail!! code:" + result.getResponseCode()));
            //出错处理
        }
    }
    /**
     * MonthlyDays 1 or 4 take the in-app path; any other value buys a subscription. When not
     * connected the handler gets a failure result (code 1) and no flow starts.
     */
    public void launchBillingFlow(Activity activity, String orderid, int MonthlyDays,  CompletionHandler<String> buyResultHandler) {
        if (!isConnection && buyResultHandler != null ) {
            buyResultHandler.complete(_buildResultData(1, "billingClient connetion err!"));
            return;
        }
        if (MonthlyDays == 1 || MonthlyDays == 4){
            launchBillingFlow(activity,orderid,buyResultHandler);
            return;
        }
        // From here it follows the in-app path but for SUBS: router code 0 for product details,
        // code 1 for the SKU fallback, where owned purchases go to a PurchaseResponseHandler.
        this.buyResultHandler = buyResultHandler;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        String [] parms =  orderid.split(":::");
        productId = parms[0];
        yyOrderId = parms[1];
        BillingResult result = billingClient.isFeatureSupported("fff");
        if (result.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
            ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build());
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(productList)
                            .build();
            billingClient.queryProductDetailsAsync(queryProductDetailsParams,new BillingResponseRouter(this,activity,0));

        } else if(result.getResponseCode()  ==  BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED){
            billingClient.queryPurchasesAsync(productId, new PurchaseResponseHandler(this));
            ArrayList<String> skuList = new ArrayList<> ();
            skuList.add(productId);
            SkuDetailsParams.Builder skuDetailsParams = SkuDetailsParams.newBuilder();
            skuDetailsParams.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
            billingClient.querySkuDetailsAsync(skuDetailsParams.build(), new BillingResponseRouter(this,activity,1));
        } else {
            // A lost service connection starts a reconnect attempt, but this purchase still fails
            // at once and the caller must retry.
            if (result.getResponseCode() ==  BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
                _reconnection();
            }
            toast("isFeatureSupported SUBSCRIPTIONS Fail!! " + result.getResponseCode());
            this.buyResultHandler.complete(_buildResultData(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "isFeatureSupported SUBSCRIPTIONS Fail!! code:" + result.getResponseCode()));
            //出错处理
        }
    }

    /**
     * orderid is used as the subscription product id as is, with no ":::" split, and yyOrderId is
     * left unchanged. Owned SUBS purchases are queried first, then the details go to
     * BasePlanPurchaseListener with basePlanId and the activity. Any result other than OK, even an
     * unsupported feature, reports FEATURE_NOT_SUPPORTED.
     */
    public void subscribe(Activity activity,String orderid ,String basePlanId,  CompletionHandler<String> buyResultHandler) {
        this.buyResultHandler = buyResultHandler;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        BillingResult result = billingClient.isFeatureSupported("fff");
        if (result.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), new PurchaseQueryListener(this,1));
            ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(orderid)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build());
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(productList)
                            .build();
            billingClient.queryProductDetailsAsync(queryProductDetailsParams, new BasePlanPurchaseListener(this, basePlanId, activity));

        } else {
            toast("subscribe PRODUCT_DETAILS Fail!! " + result.getResponseCode());
            buyResultHandler.complete(_buildResultData(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "isFeatureSupported PRODUCT_DETAILS Fail!! code:" + result.getResponseCode()));
            //出错处理
        }
    }

    /**
     * Static accessors give other package classes such as PurchaseLauncher access to private
     * state; mFirebaseAnalytics stays null until a launch or subscribe call sets it.
     */
    public static FirebaseAnalytics getFirebaseAnalytics(GooglePay pay) {
        return pay.mFirebaseAnalytics;
    }

    public static void checkToken(GooglePay pay,String s) {
        pay.checkGooleToken(s);
    }

    public static void fixLostOrder(GooglePay pay) {
        pay.lostOrderFix();
    }
}
