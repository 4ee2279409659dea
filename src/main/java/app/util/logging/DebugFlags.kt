/*
 * Exposes a private debug flag that starts false; nothing here sets it.
 */
package app.util.logging

object DebugFlags {

    private var enabled: Boolean = false

    fun isEnabled(): Boolean {
        return enabled
    }
}
