/*
 * One object serves as a network reply callback and as a Play services task listener, and its kind
 * decides which of the two roles acts. Kind 11 parses a reply as JSON and records the ad ids as
 * sent. Kind 16 passes the signed-in user on once a task completes. Every kind logs network errors
 * with its kind number.
 */
package app.actions;

import android.util.Log;

import androidx.annotation.NonNull;

import app.game.model.AppPrefs;

import callback.ConfigSource;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import fun.app.sdk.billing.Helper;

/**
 * Small result callback chosen by kind: 11 answers the "ad ids sent" request (a reply with errcode
 * 0 or none marks the ids as sent), 16 the Firebase sign-in (the signed-in user goes to
 * Helper.updateUserInfo). Other kinds (6 for the provider, 22 for the pool) carry no result.
 */
public final class IdActionCallback implements ConfigSource, OnCompleteListener {
    private static final String TAG = "IdActionCallback";
    public final int kind;

    public IdActionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        // Only kind 11 reacts to replies, and a null reply is dropped before it is parsed.
        if (kind != 11 || response == null) {
            return;
        }
        try {
            JSONObject reply = JSON.parseObject(String.valueOf(response));
            // getIntValue gives 0 when errcode is absent, so a reply without an errcode also
            // counts as success.
            if (reply != null && reply.getIntValue("errcode") == 0) {
                AppPrefs.getInstance().saveSendAdIdsStatus();
            }
        } catch (Exception e) {
            Log.e(TAG, "sendAdIds reply: " + response, e);
        }
    }

    @Override
    public void onError(Exception e) {
        Log.e(TAG, "kind " + kind + " failed", e);
    }

    @Override
    public void onComplete(@NonNull Task task) {
        if (kind != 16) {
            return;
        }
        // getAuth is called again for each check. The user goes to updateUserInfo only after a
        // successful task with a current user; in every other case the task's exception is logged.
        if (task.isSuccessful() && Helper.getAuth() != null && Helper.getAuth().getCurrentUser() != null) {
            Helper.updateUserInfo(Helper.getAuth().getCurrentUser());
        } else {
            Log.w(TAG, "signInWithCredential failed", task.getException());
        }
    }
}
