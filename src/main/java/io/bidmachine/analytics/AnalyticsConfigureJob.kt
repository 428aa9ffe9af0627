/*
 * Applies an analytics configuration in two steps: it installs an encryption manager built from
 * the Base64 key in config, then configures analytics with the context, config and listener.
 */
package io.bidmachine.analytics

import android.content.Context
import android.util.Base64
import kotlinx.coroutines.CoroutineScope

internal class AnalyticsConfigureJob(
    private val config: AnalyticsConfig,
    private val appKey: String,
    private val context: Context,
    private val listener: ConfigureListener
) {

    // Failures of either step are swallowed so that the other step still runs.
    suspend fun runScoped(scope: CoroutineScope) {
        // A malformed Base64 key makes decode throw here, so no encryption manager is set while
        // configuration still goes ahead.
        runCatching {
            BidMachineAnalytics.setEncryptionManager(
                BidMachineAnalytics.createEncryptionManager(
                    Base64.decode(config.bpk, Base64.NO_WRAP)
                )
            )
        }
        runCatching {
            BidMachineAnalytics.configure(
                context = context,
                args = config,
                listener = listener
            )
        }
    }

}
