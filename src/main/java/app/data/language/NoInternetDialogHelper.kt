/*
 * Builds a no-internet dialog from the connectivity library for the given activity and lifecycle.
 * The dialog style is chosen from the theme mode, and fixed English titles, messages and button
 * labels are set for the no-connection and airplane-mode cases. Connection changes are reported to
 * NoInternetDialogCallback. The built dialog is kept in one field, so each call replaces the
 * previous reference.
 */
package app.data.language

import android.app.Activity
import androidx.lifecycle.Lifecycle
import com.galrifen.internetconnection.NoInternetDialogPendulum
import com.galrifen.translator.R
import com.galrifen.internetconnection.callbacks.ConnectionCallback

object NoInternetDialogHelper {

    private var dialog: NoInternetDialogPendulum? = null

    fun showDialog(activity: Activity, lifecycle: Lifecycle, themeMode: Int)
    {
        val style: Int

        // Theme modes 0 and 1 get Dialog_Pendulum; any other value, for example 2, gets
        // Dialog_Pendulum_Dark.
        if (themeMode != 0 && themeMode != 1) {

            style = R.style.Dialog_Pendulum_Dark

        } else {

            style = R.style.Dialog_Pendulum
        }

        val pendulumBuilder = NoInternetDialogPendulum.Builder(
            activity, lifecycle, style
        )
        val properties = pendulumBuilder.dialogProperties
        properties.connectionCallback = NoInternetDialogCallback()
        properties.cancelable = true
        properties.noInternetConnectionTitle = "No Internet"
        properties.noInternetConnectionMessage = "Check your Internet connection and try again."
        properties.showInternetOnButtons = true
        properties.pleaseTurnOnText = "Please turn on"
        properties.wifiOnButtonText = "Wifi"
        properties.mobileDataOnButtonText = "Mobile data"
        properties.onAirplaneModeTitle = "No Internet"
        properties.onAirplaneModeMessage = "You have turned on the airplane mode."
        properties.pleaseTurnOffText = "Please turn off"
        properties.airplaneModeOffButtonText = "Airplane mode"
        properties.showAirplaneModeOffButtons = true

        dialog = pendulumBuilder.build()
    }

    class NoInternetDialogCallback : ConnectionCallback {

        override fun hasActiveConnection(hasActiveConnection: Boolean) {

        }
    }
}
