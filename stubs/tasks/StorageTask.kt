// Stand-in for DivKit's storage delete task (renamed into package "tasks"): the statement that
// removes the entries a key filter selects.
package tasks

import repository.RawJsonStorage
import storedvalue.StoredValueKeyFilter

class StorageTask(
    @JvmField val storage: RawJsonStorage,
    @JvmField val kind: Int,
    @JvmField val filter: StoredValueKeyFilter,
    @JvmField val removedIds: MutableSet<String>
)
