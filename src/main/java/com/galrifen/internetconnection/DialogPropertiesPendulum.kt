/*
 * NoInternetDialogPendulum reads cancelable in its init and the button labels in onCreate. It
 * reads the connection callback, titles, messages and show switches on every check result, so
 * edits to those still take effect on the next failed check.
 */
package com.galrifen.internetconnection

import com.galrifen.internetconnection.callbacks.ConnectionCallback

/**
 * Texts and switches of NoInternetDialogPendulum, set on the builder's properties before build().
 */
class DialogPropertiesPendulum {
    var connectionCallback: ConnectionCallback? = null
    var cancelable: Boolean = false

    var noInternetConnectionTitle: String = ""
    var noInternetConnectionMessage: String = ""
    var showInternetOnButtons: Boolean = false
    var pleaseTurnOnText: String = ""
    var wifiOnButtonText: String = ""
    var mobileDataOnButtonText: String = ""

    var onAirplaneModeTitle: String = ""
    var onAirplaneModeMessage: String = ""
    var pleaseTurnOffText: String = ""
    var airplaneModeOffButtonText: String = ""
    var showAirplaneModeOffButtons: Boolean = false
}
