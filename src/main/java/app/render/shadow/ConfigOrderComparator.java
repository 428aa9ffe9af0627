/*
 * Orders SortableItems by the Integer that the static g method returns for each item, given the
 * configKey index and the ExpressionResolver, comparing the pair with DownloadLogger.compare.
 */
package app.render.shadow;

import items.SortableItem;

import helpers.DownloadLogger;

import expr.ExpressionResolver;

import java.util.Comparator;

public final class ConfigOrderComparator implements Comparator<SortableItem> {

    public final com.smaato.sdk.core.remoteconfig.publisher.b publisherConfig;
    public final SortKey configKey;
    public final ExpressionResolver configSource;

    public ConfigOrderComparator(com.smaato.sdk.core.remoteconfig.publisher.b publisherConfig,
                          SortKey configKey,
                          ExpressionResolver configSource) {
        this.publisherConfig = publisherConfig;
        this.configKey = configKey;
        this.configSource = configSource;
    }

    @Override
    public int compare(SortableItem o1, SortableItem o2) {
        // Both lookups use the same index; defaultValue is just configKey.index read once more.
        final int defaultValue = configKey.index;
        final Integer order1 = com.smaato.sdk.core.remoteconfig.publisher.b.g(defaultValue, o1, configSource);
        final Integer order2 = com.smaato.sdk.core.remoteconfig.publisher.b.g(configKey.index, o2, configSource);
        return DownloadLogger.compare(order1, order2);
    }
}
