// Stand-in for DivKit's StoredValuesController (renamed into package "storedvalues"): the store
// (a DownloadStore of kind 19 holding the lazy repository) it reads stored values from.
package storedvalues

import com.smaato.sdk.core.remoteconfig.publisher.DownloadStore

class StoredValuesController(@JvmField val storedValuesStore: DownloadStore)
