/*
 * Static facade over the GooglePay singleton and over Google and Firebase sign-in. The billing
 * calls forward to GooglePay, and init also registers an activity lifecycle handler on the
 * application once. Sign-in runs in order: googleInit builds the sign-in client and fetches
 * FirebaseAuth, googleSigin stores the completion handler and starts the sign-in activity,
 * onActivityResult turns the account's id token into a Firebase credential, and updateUserInfo
 * hands the uid to the waiting handler. It also holds the lost-order handler that GooglePay calls.
 */
package fun.app.sdk.billing;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import app.actions.IdActionCallback;

import bwdwz.fxu.kq.CompletionHandler;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * 谷歌支付帮助类
 */
public class Helper {
    /**
     * Set from the first element by initArgs; an empty list throws IndexOutOfBoundsException.
     */
    public static String APP_ID = "";
    /**
     * Keeps repeated init calls from registering the lifecycle handler more than once.
     */
    private static boolean isInitLifecycleCallbacks = false;
    private static Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleHandler();
    public static void initArgs(ArrayList<String> strings) {
        APP_ID = strings.get(0);
    }

    public static void registerLaunchBillingFlowHandler(CompletionHandler<String> handler) {
    }
    public static void initFireBase(){
    }
    static final String TAG = "PAY&firebase";
    private static GoogleSignInClient mGoogleSignInClient;
    private static FirebaseAuth mAuth;
    private static FirebaseUser firebaseUser;

    private static WeakReference<Activity> activityWeakReference;
    public static FirebaseAuth getAuth(){
        return mAuth;
    }
    /**
     * Finds a public method by name and parameter types, makes a new instance through the public
     * no-argument constructor and invokes the method on it. Any failure is logged and returns
     * null, so callers cannot tell it apart from a method that returns null.
     */
    public static Object call(final String cls,final String m ,  Class<?>[] argsClass, final Object... args) {
        try {
            Class<?> clz = Class.forName(cls);
            Method method = clz.getMethod(m, argsClass);
            Object instance = clz.newInstance();
            return method.invoke(instance, args);
        } catch (Exception e) {
            Log.d("ReflectionCall", "ERR: className :" + cls+" m:"+m);
        }
        return null;
    }
    public static void googleInit(Activity activity, String clentId) {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(clentId)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);
        // Initialize Firebase Auth
        mAuth = FirebaseAuth.getInstance();
    }
    /**
     * Needs googleInit first. Stores the handler and activity for the result; 99999 is the request
     * code that onActivityResult matches.
     */
    public static void googleSigin(Activity activity, CompletionHandler<String> completionHandler){
        siginCall = completionHandler;
        activityWeakReference = new WeakReference<>(activity);
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        activity.startActivityForResult(signInIntent, 99999);
    }

    public static void googleOnActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Other request codes are ignored. On ApiException the failure is logged and the pending
     * sign-in handler gets an empty id.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == 99999) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(ApiException.class);
                Log.d(TAG, "firebaseAuthWithGoogle:" + account.getId());
                firebaseAuthWithGoogle(account.getIdToken());
            } catch (ApiException e) {
                // Google Sign In failed
                Log.w(TAG, "Google sign in failed", e);
                if (siginCall != null) {
                    siginCall.complete("");
                    siginCall = null;
                }
            }
        }
    }
    public static void googleOnStart() {
        onStart();
    }
    /**
     * Needs googleInit to have set mAuth. Passes on the current Firebase user, which completes a
     * pending sign-in handler only if someone is signed in.
     */
    public static void onStart() {
        // Check if user is signed in (non-null) and update accordingly.
        FirebaseUser currentUser = mAuth.getCurrentUser();
        Log.d(TAG, "onStart: "+currentUser);
        updateUserInfo(currentUser);
    }
    private static CompletionHandler<String> siginCall;

    /**
     * Uses the activity stored by googleSigin, so that call must come first; the completion
     * listener is bound to that activity.
     */
    public static void firebaseAuthWithGoogle(String idToken) {
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(activityWeakReference.get(), new IdActionCallback(16));
    }

    public static void subscribe(Activity activity, String orderId ,String basePlanId,CompletionHandler<String> buyResultHandler){
        GooglePay.getInstance().subscribe(activity,orderId,basePlanId,buyResultHandler);
    }



    public static void pay(Activity activity, String orderId, int MonthlyDays, CompletionHandler<String> buyResultHandler) {
        GooglePay.getInstance().launchBillingFlow(activity,orderId,MonthlyDays,buyResultHandler);
    }
    public static void pay(Activity activity, String orderId,  CompletionHandler<String> buyResultHandler) {
        GooglePay.getInstance().launchBillingFlow(activity,orderId,buyResultHandler);
    }

    /**
     * Initializes billing on every call but registers the lifecycle callbacks only on the first.
     */
    public static void init(Activity activity) {
        GooglePay.getInstance().init(activity);
        if (!isInitLifecycleCallbacks) {
            Application application = activity.getApplication();
            application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        }
        isInitLifecycleCallbacks = true;
    }

    public static void notificationLostOrderCheckOver() {
        GooglePay.getInstance().notificationLostOrderCheckOver();
    }

    /**
     * Gets the oldest pending order as JSON when GooglePay.lostOrderFix runs; while null, pending
     * orders are kept but not reported.
     */
    public static CompletionHandler<String> orderlostHandler;
    public static void registerLostOrderHandler(CompletionHandler<String> completionHandler) {//补单消耗
        orderlostHandler =completionHandler;
    }

    /**
     * Called with a user to report; the pending handler is cleared after one call. With no user
     * (onStart while nobody is signed in) the handler keeps waiting.
     */
    public static void updateUserInfo(FirebaseUser user){
        firebaseUser = user;
        if(siginCall!=null && user!=null){
            siginCall.complete(user.getUid());
            siginCall=null;
        }
    }



    public static void registerConnectionFinishHandler(CompletionHandler<String> handler) {
        GooglePay.getInstance().registerConnectionFinishHandler(handler);
    }

    /**
     * Last purchase seen in PURCHASED state, or null before any.
     */
    public static Object getPurchase(){
        return  GooglePay.getInstance().lastPurchase;
    }

    public static void sendRevenue(String currency, final double pay, Object purchase) {
    }

    public static void getGoodsInfo(ArrayList<String> skus, CompletionHandler<String> completionHandler) {
        GooglePay.getInstance().getGoodsInfo(skus, completionHandler);
    }

}
