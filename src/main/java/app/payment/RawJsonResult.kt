/*
 * Holds raw JSON repository output as a list of result data and a list of errors, with a shared
 * empty instance.
 */
package app.payment

data class RawJsonRepositoryResult(
    @JvmField val resultData: List<Any?>,
    @JvmField val errors: List<Any?>,
) {
    companion object {

        @JvmField
        val EMPTY = RawJsonRepositoryResult(emptyList(), emptyList())
    }
}
