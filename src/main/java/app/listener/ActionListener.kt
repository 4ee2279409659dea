/*
 * Callback with no arguments, invoked when some action fires.
 */
package app.listener

interface ActionListener {
    fun onTriggered()
}
