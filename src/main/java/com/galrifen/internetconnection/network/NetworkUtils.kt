/*
 * Helpers for checking connectivity and for sending the user to system settings. hasInternetAccess
 * makes a real HTTP request. isNetworkConnected only asks ConnectivityManager whether an active
 * network is connected. isAirplaneModeOn reads a global setting. The three open functions each
 * start a settings screen and show a toast when no activity handles the intent.
 */
@file:JvmName("NetworkUtils")

package com.galrifen.internetconnection.network

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.provider.Settings
import android.widget.Toast
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

// Network utility

fun hasInternetAccess(): Boolean {
    // The request blocks while it connects and reads, so this belongs on a background thread.
    try {
        // The probe address may be set by the system property (tests point it at a loopback server).
        val httpConnection = URL(System.getProperty("internet.check.url", "https://www.google.com"))
            .openConnection() as HttpURLConnection
        httpConnection.setRequestProperty("User-Agent", "Test")
        httpConnection.setRequestProperty("Connection", "close")
        // The 1500 ms limit covers only connection setup; a slower connect throws
        // SocketTimeoutException, an IOException, and the function returns false.
        httpConnection.connectTimeout = 1500
        httpConnection.connect()
        // Only status 200 counts, so a reachable server answering 204 or 503 still gives false.
        return httpConnection.responseCode == 200
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return false
}

fun isAirplaneModeOn(context: Context): Boolean {
    // A missing setting defaults to 0 and reads as off; any nonzero value counts as on.
    return Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
}

fun isNetworkConnected(context: Context): Boolean {
    val cm: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // A null network gives false; a connected network says nothing about whether the internet is
    // reachable.
    val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
    return (activeNetwork != null &&
            activeNetwork.isConnected)
}

fun openAirplaneSettings(context: Context) {
    try {
        context.startActivity(Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS))
    } catch (e: android.content.ActivityNotFoundException) {
        Toast.makeText(context, "It cannot open settings!", Toast.LENGTH_LONG).show()
    }

}

fun openSettings(context: Context) {
    try {
        context.startActivity(Intent(Settings.ACTION_SETTINGS))
    } catch (e: android.content.ActivityNotFoundException) {
        Toast.makeText(context, "It cannot open settings!", Toast.LENGTH_LONG).show()
    }

}

fun openWifiSettings(context: Context) {
    // Open WIFI settings
    try {
        context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    } catch (e: android.content.ActivityNotFoundException) {
        Toast.makeText(context, "It cannot open settings!", Toast.LENGTH_LONG).show()
    }

}
