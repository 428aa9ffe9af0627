/*
 * Maps storage exceptions, in their original order, to StorageError values that carry each
 * exception's message and the exception itself; the class also holds an insertion-ordered entries
 * map.
 */
package app.payment

class StorageErrorMapper(@JvmField val handler: PayCallbackHandler) {
    @JvmField
    val entries = LinkedHashMap<Any?, Any?>()

    companion object {
        @JvmStatic
        fun toErrors(
            throwables: ArrayList<StorageException>
        ): ArrayList<StorageError> = throwables
            .mapTo(ArrayList<StorageError>(throwables.size)) {
                StorageError(it.message, it)
            }
    }
}
