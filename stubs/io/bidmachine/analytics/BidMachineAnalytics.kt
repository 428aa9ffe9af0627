// Stand-in for the BidMachine SDK (io.bidmachine; not served by any registry): only the members this project calls.
// Kotlin, because the caller passes named arguments.
package io.bidmachine.analytics

import android.content.Context

object BidMachineAnalytics {
    fun setEncryptionManager(encryptionManager: EncryptionManager) {
    }

    fun createEncryptionManager(publicKey: ByteArray): EncryptionManager =
        throw UnsupportedOperationException("BidMachine SDK stand-in: not in this build")

    fun configure(context: Context, args: AnalyticsConfig, listener: ConfigureListener) {
    }
}
