package app.translator.core.data.repository

import android.content.Context
import app.prefs.PreferenceStore
import io.reactivex.Observable

/**
 * The app theme (0 black, 1 blue, 2 white) that every screen applies when it is created.
 */
object IntSettingStore {

    fun load(context: Context): Observable<Int> {
        return Observable.fromCallable { PreferenceStore(context).appTheme }
    }

    fun save(context: Context, value: Int) {
        PreferenceStore(context).appTheme = value
    }
}
