package app.data.language

import android.content.Context
import app.prefs.PreferenceStore
import io.reactivex.Observable

object SubscriptionChecker {

    /**
     * Emits the Settings "AutoSpeak" switch; true makes the translation screen speak each result.
     */
    fun check(context: Context): Observable<Boolean> {
        return Observable.fromCallable { PreferenceStore(context).isAutoSpeak }
    }
}
