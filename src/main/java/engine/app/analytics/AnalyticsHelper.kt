package engine.app.analytics

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.google.firebase.analytics.FirebaseAnalytics

fun Context.logEvent(eventName: String?) {
    logEventWithParams(eventName = eventName)
}

fun Context.logEventWithParams(
    eventName: String?,
    paramName: String? = null,
    paramValue: String? = null
) {
    // A null event name logs nothing.
    eventName?.let {
        // Event names are prefixed; a missing param name or value falls back to the event name
        val fullEventName = AnalyticsConstants.eventPrefix() + "_" + it
        val param = paramName ?: it
        // With only eventName "open", the bundle holds the single entry open = open.
        val value = paramValue ?: param
        FirebaseAnalytics.getInstance(this).logEvent(fullEventName, Bundle().apply {
            putString(param, value)
        })
    }
}

fun Fragment.logEvent(eventName: String?) {
    context?.logEvent(eventName)
}
