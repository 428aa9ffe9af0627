// Stand-in for DivKit's raw-json repository and storage (renamed into package "repository"): only
// the members ListenerEventAdapter.getStoredValue uses. It is the fuller form of
// app.payment.RawJsonRepositoryResult.
package repository

import rawjson.RawJson
import statements.StorageStatementWrapper

class RawJsonRepositoryException(message: String?, cause: Throwable?) : RuntimeException(message, cause)

data class RawJsonRepositoryResult(
    @JvmField val resultData: List<RawJson>,
    @JvmField val errors: List<RawJsonRepositoryException>
) {
    companion object {
        @JvmField
        val EMPTY = RawJsonRepositoryResult(emptyList(), emptyList())
    }
}

/** Runs storage statements; the result carries the errors they raised. */
interface StorageExecutor {
    fun executeStatements(statement: StorageStatementWrapper)

    fun executeWithResult(kind: Int, statement: StorageStatementWrapper): StorageResult
}

class StorageResult(@JvmField val errors: List<Exception>)

abstract class RawJsonStorage(@JvmField val executor: StorageExecutor) {
    abstract fun readRawJsons(ids: Set<String>): List<RawJson>

    companion object {
        /** A storage error that names the failed step. */
        @JvmStatic
        fun createStorageException(storage: RawJsonStorage, error: Exception, message: String): Exception =
            RuntimeException("Unexpected exception on database access: $message", error)
    }
}

class RawJsonRepository(@JvmField val storage: RawJsonStorage) {
    @JvmField
    val cache: MutableMap<String, RawJson> = LinkedHashMap()

    companion object {
        @JvmStatic
        fun toRepositoryErrors(errors: List<Exception>): List<RawJsonRepositoryException> =
            errors.map { RawJsonRepositoryException(it.message, it) }
    }
}
