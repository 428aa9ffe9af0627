/*
 * Receives recharge products, or null when no data arrived.
 */
package app.game.model;

import java.util.List;

public interface RechargeDataListener {
    public void onData(List<ProductInfo> productInfoList);
}
