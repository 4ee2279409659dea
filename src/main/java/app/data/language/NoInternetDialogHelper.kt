package app.data.language

import android.app.Activity
import androidx.lifecycle.Lifecycle
import com.galrifen.internetconnection.NoInternetDialogPendulum
import com.galrifen.translator.R
import n.b.a.a.a

object NoInternetDialogHelper {

    private var dialog: NoInternetDialogPendulum? = null

    fun showDialog(activity: Activity, lifecycle: Lifecycle, themeMode: Int)
    {
        val style: Int

        // Themes 0 and 1 use Dialog_Pendulum. Every other theme value uses the dark variant.
        if (themeMode != 0 && themeMode != 1) {

            "gx white$themeMode"

            style = R.style.Dialog_Pendulum_Dark

        } else {

            "gx black$themeMode"

            style = R.style.Dialog_Pendulum
        }
        "gx internetconnection$style"

        val pendulumBuilder = NoInternetDialogPendulum.a(
            activity, lifecycle, style
        )
        val properties = pendulumBuilder.b()
        properties.d(NoInternetDialogCallback())
        properties.c(true)
        properties.s("No Internet")
        properties.r("Check your Internet connection and try again.")
        properties.y(true)
        properties.w("Please turn on")
        properties.z("Wifi")
        properties.q("Mobile data")
        properties.u("No Internet")
        properties.t("You have turned on the airplane mode.")
        properties.v("Please turn off")
        properties.p("Airplane mode")
        properties.x(true)

        // Each call replaces the dialog held here, so only the latest one is kept.
        dialog = pendulumBuilder.a()
    }

    class NoInternetDialogCallback : a {

        override fun a(z: Boolean) {

        }
    }
}
