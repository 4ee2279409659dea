/*
 * The Builder collects a DialogPropertiesPendulum, and build() makes the dialog, whose init
 * registers it with the given lifecycle. Lifecycle events drive startWatching and stopWatching.
 * The network callbacks and the first check each call checkConnection, which runs the blocking
 * check off the main thread and passes the result to onConnectionChecked. That method reports to
 * the connection callback and then either dismisses the dialog or shows it and refreshes its
 * texts. Only the newest check's result is delivered, because each new check disposes the previous
 * subscription.
 */
package com.galrifen.internetconnection

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.galrifen.internetconnection.network.hasInternetAccess
import com.galrifen.internetconnection.network.isAirplaneModeOn
import com.galrifen.internetconnection.network.isNetworkConnected
import com.galrifen.internetconnection.network.openAirplaneSettings
import com.galrifen.internetconnection.network.openSettings
import com.galrifen.internetconnection.network.openWifiSettings
import com.galrifen.internetconnection.network.setDialogWidth
import com.galrifen.translator.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Shows itself while the device has no internet connection and dismisses itself when the
 * connection returns. It watches the connection from ON_START to ON_STOP of the given lifecycle
 * and goes away on ON_DESTROY.
 */
class NoInternetDialogPendulum private constructor(
    private val activity: Activity,
    private val lifecycle: Lifecycle,
    themeResId: Int,
    private val dialogProperties: DialogPropertiesPendulum
) : Dialog(activity, themeResId), LifecycleEventObserver {

    private val connectivityManager =
        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * This holds the newest check's subscription. It is disposed when a newer check starts and on
     * ON_STOP, so a stale result never reaches onConnectionChecked.
     */
    private var checkDisposable: Disposable? = null

    init {
        setCancelable(dialogProperties.cancelable)
        // An already started lifecycle delivers ON_START here at once.
        lifecycle.addObserver(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_pendulum)
        window?.setDialogWidth(340, 40)
        val wifi = findViewById<Button>(R.id.btn_pendulum_wifi)
        // The button labels are read only once, when the dialog is first shown and so created.
        // Later changes to these properties do not reach the buttons.
        wifi.text = dialogProperties.wifiOnButtonText
        wifi.setOnClickListener { openWifiSettings(activity) }
        // There is no mobile data page to open, so the general settings are shown.
        val mobileData = findViewById<Button>(R.id.btn_pendulum_mobile_data)
        mobileData.text = dialogProperties.mobileDataOnButtonText
        mobileData.setOnClickListener { openSettings(activity) }
        val airplane = findViewById<Button>(R.id.btn_pendulum_airplane)
        airplane.text = dialogProperties.airplaneModeOffButtonText
        airplane.setOnClickListener { openAirplaneSettings(activity) }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> startWatching()
            Lifecycle.Event.ON_STOP -> stopWatching()
            // Removing the observer stops further events from reaching a dialog that is going
            // away. ON_STOP has already ended the watch by this point.
            Lifecycle.Event.ON_DESTROY -> {
                lifecycle.removeObserver(this)
                dismiss()
            }
            else -> {}
        }
    }

    private fun startWatching() {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                checkConnection()
            }

            override fun onLost(network: Network) {
                checkConnection()
            }
        }
        // The request is built with nothing added. Every matching network that becomes available
        // or is lost starts a new check.
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), callback)
        networkCallback = callback
        // A check also runs right away, so the dialog's state is settled on every ON_START.
        checkConnection()
    }

    private fun stopWatching() {
        networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
        // Clearing the field keeps a second stop from unregistering the same callback again.
        networkCallback = null
        checkDisposable?.dispose()
    }

    /**
     * hasInternetAccess() blocks on a request, so the check runs on the io scheduler and its
     * result is handled on the main thread.
     */
    private fun checkConnection() {
        // Disposing first keeps a slower earlier check from overwriting a newer result.
        checkDisposable?.dispose()
        // A connected network alone is not enough, because the internet must also be reachable.
        // The && short-circuits, so with no network connected, hasInternetAccess is never called
        // and the result is false.
        checkDisposable = Observable.fromCallable { isNetworkConnected(activity) && hasInternetAccess() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onConnectionChecked(it) }
    }

    private fun onConnectionChecked(hasActiveConnection: Boolean) {
        // A result arriving after ON_STOP is dropped; the next ON_START checks again.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        // The callback hears every delivered result, both true and false, before the dialog
        // changes.
        dialogProperties.connectionCallback?.hasActiveConnection(hasActiveConnection)
        if (hasActiveConnection) {
            dismiss()
        } else {
            // show() comes first so that onCreate has inflated the layout before showTexts looks
            // up its views.
            show()
            showTexts()
        }
    }

    /**
     * Airplane mode gets its own texts and button; otherwise the Wi-Fi and mobile data buttons
     * are offered. Each group shows only if its switch in the properties is on.
     */
    private fun showTexts() {
        val airplaneMode = isAirplaneModeOn(activity)
        // For example, with airplane mode on and showAirplaneModeOffButtons false, the please-turn
        // text and all three buttons are hidden, leaving just the title and message.
        val showButtons = if (airplaneMode) dialogProperties.showAirplaneModeOffButtons
        else dialogProperties.showInternetOnButtons
        findViewById<TextView>(R.id.tv_pendulum_title).text =
            if (airplaneMode) dialogProperties.onAirplaneModeTitle else dialogProperties.noInternetConnectionTitle
        findViewById<TextView>(R.id.tv_pendulum_message).text =
            if (airplaneMode) dialogProperties.onAirplaneModeMessage else dialogProperties.noInternetConnectionMessage
        val pleaseTurn = findViewById<TextView>(R.id.tv_pendulum_please_turn)
        pleaseTurn.text = if (airplaneMode) dialogProperties.pleaseTurnOffText else dialogProperties.pleaseTurnOnText
        pleaseTurn.visibility = visibleIf(showButtons)
        findViewById<Button>(R.id.btn_pendulum_wifi).visibility = visibleIf(showButtons && !airplaneMode)
        findViewById<Button>(R.id.btn_pendulum_mobile_data).visibility = visibleIf(showButtons && !airplaneMode)
        findViewById<Button>(R.id.btn_pendulum_airplane).visibility = visibleIf(showButtons && airplaneMode)
    }

    private fun visibleIf(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE

    class Builder(
        private val activity: Activity,
        private val lifecycle: Lifecycle,
        private val themeResId: Int
    ) {
        /**
         * Callers fill these properties before build(). The dialog keeps this same object, so
         * later edits still reach it.
         */
        val dialogProperties = DialogPropertiesPendulum()

        /**
         * The dialog watches the lifecycle from construction, so it shows itself on a failed check
         * without a separate show() call.
         */
        fun build(): NoInternetDialogPendulum =
            NoInternetDialogPendulum(activity, lifecycle, themeResId, dialogProperties)
    }
}
