package app.translator.core.data.repository

import android.content.Context
import app.prefs.PreferenceStore
import io.reactivex.Observable

/**
 * The speech settings: voice (B: 0 female, 1 male), voice speed (C: 0 slow, 1 normal, 2 fast)
 * and auto-speak.
 */
object SettingsStore {

    fun loadIntB(context: Context): Observable<Int> {
        return Observable.fromCallable { PreferenceStore(context).speakVoice }
    }

    fun saveIntB(context: Context, value: Int) {
        PreferenceStore(context).speakVoice = value
    }

    fun loadIntC(context: Context): Observable<Int> {
        return Observable.fromCallable { PreferenceStore(context).speakVoiceSpeed }
    }

    fun saveIntC(context: Context, value: Int) {
        PreferenceStore(context).speakVoiceSpeed = value
    }

    fun saveBoolean(context: Context, value: Boolean) {
        PreferenceStore(context).isAutoSpeak = value
    }
}
