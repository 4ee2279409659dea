/*
 * Each load wraps a PreferenceStore read in Observable.fromCallable, so the stored value is read
 * only when subscribed. Each save writes straight through a new PreferenceStore. Auto-speak is
 * only written here; SubscriptionChecker.check reads it back.
 */
package app.translator.core.data.repository

import android.content.Context
import app.prefs.PreferenceStore
import io.reactivex.Observable

/**
 * The speech settings: voice (0 female, 1 male), voice speed (0 slow, 1 normal, 2 fast)
 * and auto-speak.
 */
object SettingsStore {

    fun loadSpeakVoice(context: Context): Observable<Int> {
        return Observable.fromCallable { PreferenceStore(context).speakVoice }
    }

    fun saveSpeakVoice(context: Context, value: Int) {
        PreferenceStore(context).speakVoice = value
    }

    fun loadVoiceSpeed(context: Context): Observable<Int> {
        return Observable.fromCallable { PreferenceStore(context).speakVoiceSpeed }
    }

    /**
     * SpeechManager turns this into a speech rate, and any value other than 0 or 1 speaks at 1.5.
     */
    fun saveVoiceSpeed(context: Context, value: Int) {
        PreferenceStore(context).speakVoiceSpeed = value
    }

    fun saveAutoSpeak(context: Context, value: Boolean) {
        PreferenceStore(context).isAutoSpeak = value
    }
}
