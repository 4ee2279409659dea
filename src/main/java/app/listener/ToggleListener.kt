/*
 * Callback that receives the new checked state after a toggle changes.
 */
package app.listener

interface ToggleListener {
    fun onToggled(checked: Boolean)
}
