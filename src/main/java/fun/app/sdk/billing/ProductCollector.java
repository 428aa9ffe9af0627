/*
 * Merges the results of two product queries into pay.alllist. Once the second result arrives, it
 * completes the handler with the whole merged list as JSON. The counter it uses is static and so
 * is shared across all instances.
 */
package fun.app.sdk.billing;

import bwdwz.fxu.kq.CompletionHandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects product lists from two queries and completes the handler once both have arrived.
 */
public final class ProductCollector implements ProductListCallback {
    public final int            kind;
    public final GooglePay      pay;
    public final CompletionHandler<String> handler;

    public ProductCollector(GooglePay pay, CompletionHandler<String> handler, int kind) {
        this.kind = kind;
        this.pay = pay;
        this.handler = handler;
    }

    @Override
    public final void onProductsLoaded(ArrayList list) {
        // kind does not change the result: both branches run identical steps.
        switch (kind) {
            case 0: {
                for (JSONObject product : (List<JSONObject>) list) {
                    pay.alllist.add(product);
                }
                // requstCount is static, so every collector shares it. The handler fires only on
                // the call that makes it exactly 2: the first call goes from 0 to 1 and completes
                // nothing, the second goes from 1 to 2 and completes, and a third would reach 3
                // and complete nothing.
                GooglePay.requstCount++;
                if (GooglePay.requstCount == 2) {
                    // alllist keeps items from both lists in arrival order, and duplicates are not
                    // removed.
                    String json = JSON.toJSONString(pay.alllist);
                    handler.complete(json);
                } break;
            }
            default: {
                for (JSONObject product : (List<JSONObject>) list) {
                    pay.alllist.add(product);
                }
                GooglePay.requstCount++;
                if (GooglePay.requstCount == 2) {
                    String json = JSON.toJSONString(pay.alllist);
                    handler.complete(json);
                } break;
            }
        }
    }
}
