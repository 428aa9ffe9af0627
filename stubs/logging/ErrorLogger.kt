// Stand-in for DivKit's parsing error logger (renamed into package "logging"): only the member called.
package logging

interface ErrorLogger {
    fun reportError(error: Exception)
}
