package com.galrifen.internetconnection.callbacks

/**
 * Told the result of every connection check made by NoInternetDialogPendulum.
 */
interface ConnectionCallback {
    fun hasActiveConnection(hasActiveConnection: Boolean)
}
