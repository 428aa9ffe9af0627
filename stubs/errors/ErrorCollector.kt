// Stand-in for DivKit's ErrorCollector (renamed into package "errors"): keeps the errors logged to it.
package errors

class ErrorCollector {
    @JvmField
    val errors = ArrayList<Throwable>()

    fun logError(error: Throwable) {
        errors.add(error)
    }
}
