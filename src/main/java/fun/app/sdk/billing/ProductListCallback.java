/*
 * Callback that delivers one query's products as a raw ArrayList.
 */
package fun.app.sdk.billing;

import java.util.ArrayList;

/**
 * Receives the products of one product-details query, each already turned into a JSON object
 * by ProductDetailsConverter.
 */
public interface ProductListCallback {
    void onProductsLoaded(ArrayList list);
}
