/*
 * Turns a product details response into a flat list of JSON objects, one per subscription offer or
 * one per one-time product. It always calls the callback, with an empty list when the query
 * failed. Subscription entries carry the first pricing phase's price plus the offer token and base
 * plan id; one-time entries carry the single offer's price. Both productId and sku hold the same
 * product id.
 */
package fun.app.sdk.billing;

import com.alibaba.fastjson.JSONObject;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts product details into JSON objects and hands them to a {@link ProductListCallback}.
 */
public final class ProductDetailsConverter implements ProductDetailsResponseListener {
    public final ProductListCallback callback;

    public ProductDetailsConverter(ProductListCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult result, List list) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            ArrayList<JSONObject> productList = new ArrayList<>();
            // 查询成功
            List<ProductDetails> details = (List<ProductDetails>) list;
            for (ProductDetails productDetail : details) {
                List<ProductDetails.SubscriptionOfferDetails> subofferDetailsList = productDetail.getSubscriptionOfferDetails();
                // A non-null offer list marks a subscription, and each offer becomes its own
                // entry. A product with three offers yields three objects that share name,
                // description and productId.
                if (subofferDetailsList != null) { // 订阅商品
                    for (ProductDetails.SubscriptionOfferDetails mSubscriptionOfferDetails : subofferDetailsList) {                        JSONObject obj = new JSONObject();
                        obj.put("description", productDetail.getDescription());
                        obj.put("name", productDetail.getName());
                        obj.put("productId", productDetail.getProductId());
                        obj.put("sku", productDetail.getProductId());
                        obj.put("type", productDetail.getProductType());
                        obj.put("title", productDetail.getTitle());
                        List<ProductDetails.PricingPhase> pricingPhaseList = mSubscriptionOfferDetails.getPricingPhases().getPricingPhaseList();
                        // With no pricing phases, the entry is still added, but without any price,
                        // token or base plan fields.
                        if (pricingPhaseList.size() > 0) {
                            // Only the first pricing phase is read; any later phases of the same
                            // offer are not reported.
                            obj.put("price", pricingPhaseList.get(0).getFormattedPrice());
                            // Micros are the price times 1,000,000, so 4.99 in the currency
                            // becomes 4990000.
                            obj.put("price_amount_micros", pricingPhaseList.get(0).getPriceAmountMicros());
                            obj.put("priceCurrencyCode", pricingPhaseList.get(0).getPriceCurrencyCode());
                            obj.put("skuDetailsToken", mSubscriptionOfferDetails.getOfferToken());
                            obj.put("basePlanId", mSubscriptionOfferDetails.getBasePlanId());
                            // sub_product_id carries the same value as basePlanId.
                            obj.put("sub_product_id", mSubscriptionOfferDetails.getBasePlanId());
                        }
                        productList.add(obj);
                    }
                } else { // 商品
                    ProductDetails.OneTimePurchaseOfferDetails mOneTimePurchaseOfferDetails = productDetail.getOneTimePurchaseOfferDetails();
                    // A product with neither subscription offers nor a one-time offer adds nothing
                    // to the list.
                    if (mOneTimePurchaseOfferDetails != null) { // 一次性商品
                        JSONObject obj = new JSONObject();
                        obj.put("description", productDetail.getDescription());
                        obj.put("name", productDetail.getName());
                        obj.put("productId", productDetail.getProductId());
                        obj.put("sku", productDetail.getProductId());
                        obj.put("type", productDetail.getProductType());
                        obj.put("title", productDetail.getTitle());
                        obj.put("price", mOneTimePurchaseOfferDetails.getFormattedPrice());
                        obj.put("price_amount_micros", mOneTimePurchaseOfferDetails.getPriceAmountMicros());
                        obj.put("priceCurrencyCode", mOneTimePurchaseOfferDetails.getPriceCurrencyCode());
                        productList.add(obj);
                    }
                }
            }
            callback.onProductsLoaded(productList);
        } else {
            // A failed query still calls back, with an empty list, so a ProductCollector waiting
            // for two results still counts this one.
            callback.onProductsLoaded(new ArrayList<>());
        }

    }
}
