/*
 * Sizes a dialog window to a requested width in dp and shrinks it to leave a margin on narrow
 * screens. The conversions scale by densityDpi over DENSITY_DEFAULT (160).
 */
@file:JvmName("WindowUtils")

package com.galrifen.internetconnection.network

import android.content.Context
import android.util.DisplayMetrics
import android.view.Window
import android.widget.LinearLayout

/**
 * Set width for dialog
 */
fun Window.setDialogWidth(width: Int, margin: Int) {
    val displayWidth = pxToDp(getScreenWidth().toFloat(), context)
    // Example: a 1080 px screen at 480 dpi is 360 dp wide. Width 320 with margin 48 needs 368, so
    // the layout is set to 312 dp, which is 936 px.
    if (displayWidth < width + margin) {
        setLayout(dpToPx(displayWidth - margin, context), LinearLayout.LayoutParams.WRAP_CONTENT)
    } else {
        setLayout(dpToPx(width.toFloat(), context), LinearLayout.LayoutParams.WRAP_CONTENT)
    }
}

/**
 * Get screen width
 */
fun Window.getScreenWidth(): Int {
    val metrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(metrics)
    return metrics.widthPixels
}

/**
 * Convert pixels to dp
 */
fun pxToDp(pixels: Float, context: Context): Float {
    val displayMetrics = context.resources.displayMetrics
    val dpi = displayMetrics.densityDpi
    return pixels / (dpi.toFloat() / android.util.DisplayMetrics.DENSITY_DEFAULT)
}

/**
 * Convert dp to pixels
 */
fun dpToPx(dp: Float, context: Context): Int {
    val displayMetrics = context.resources.displayMetrics
    val dpi = displayMetrics.densityDpi
    // toInt truncates toward zero, so fractional pixels are dropped.
    return (dp * (dpi.toFloat() / android.util.DisplayMetrics.DENSITY_DEFAULT)).toInt()
}
