/*
 * Logging entry point that checks DebugFlags.isEnabled on every call.
 */
package app.util.logging

object Logger {

    fun log(tag: String, logMsg: String) {

        if (DebugFlags.isEnabled()) {

        }
    }
}
