/*
 * Persists app settings in the default SharedPreferences: language choices, list positions, speech
 * options, theme, timestamps, character counters, a purchase flag, and JSON-encoded lists. Scalar
 * properties read with a fixed default and write through one editor created at construction,
 * committing synchronously on every set. The list methods instead serialize with Gson under a key,
 * using a fresh editor and apply, so those writes land asynchronously. Reads never depend on a
 * prior write, since each getter supplies its own default.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.api.translate.Language
import app.model.TranslationData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PreferenceStore(context: Context) {
    private val preferences: SharedPreferences
    /**
     * Shared by every property setter and setPurchaseDone; each put is followed at once by commit,
     * so no change stays pending on it between calls.
     */
    private val editor: SharedPreferences.Editor

    init {
        preferences = PreferenceManager.getDefaultSharedPreferences(context)
        editor = preferences.edit()
    }

    /**
     * Defaults to "en" until set; nothing here links it to primaryLanguage, so callers update both
     * to keep the code and its label matching.
     */
    var primaryLanguageCode: String?
        get() = preferences.getString(KEY_PRIMARY_LANGUAGE_CODE, "en")
        set(value) {
            editor.putString(KEY_PRIMARY_LANGUAGE_CODE, value)
            editor.commit()
        }

    var primaryLanguage: String?
        get() = preferences.getString(KEY_PRIMARY_LANGUAGE, "English")
        set(value) {
            editor.putString(KEY_PRIMARY_LANGUAGE, value)
            editor.commit()
        }

    /**
     * Stores the purchase flag and commits it immediately; this class offers no getter for this
     * key.
     */
    fun setPurchaseDone(value: Boolean) {
        if (editor != null) {
            editor!!.putBoolean(KEY_PURCHASE_DONE, value)
        }

        if (editor != null) {
            editor!!.commit()
        }
    }

    /**
     * Reads -1 until a position is stored, which lets callers tell "never chosen" apart from
     * position 0.
     */
    var selectedPosition: Int
        get() = preferences.getInt(KEY_SELECTED_POSITION, -1)
        set(value) {
            editor.putInt(KEY_SELECTED_POSITION, value)
            editor.commit()
        }

    var selectedTargetPosition: Int
        get() = preferences.getInt(KEY_SELECTED_TARGET_POSITION, -1)
        set(value) {
            editor.putInt(KEY_SELECTED_TARGET_POSITION, value)
            editor.commit()
        }

    var speakVoice: Int
        get() = preferences.getInt(KEY_SPEAK_VOICE, 0)
        set(value) {
            editor.putInt(KEY_SPEAK_VOICE, value)
            editor.commit()
        }

    var speakVoiceSpeed: Int
        get() = preferences.getInt(KEY_SPEAK_VOICE_SPEED, 1)
        set(value) {
            editor.putInt(KEY_SPEAK_VOICE_SPEED, value)
            editor.commit()
        }

    var targetLanguageCode: String?
        get() = preferences.getString(KEY_TARGET_LANGUAGE_CODE, "hi")
        set(value) {
            editor.putString(KEY_TARGET_LANGUAGE_CODE, value)
            editor.commit()
        }

    /**
     * Defaults to the prompt text "Choose Language", while targetLanguageCode already defaults to
     * "hi"; a fresh install reads both of these values.
     */
    var targetLanguage: String?
        get() = preferences.getString(KEY_TARGET_LANGUAGE, "Choose Language")
        set(value) {
            editor.putString(KEY_TARGET_LANGUAGE, value)
            editor.commit()
        }

    /**
     * Stored as a Long with default 0, so an unset value reads as 0 rather than null.
     */
    var translateDay: Long
        get() = preferences.getLong(KEY_TRANSLATE_DAY, 0)
        set(value) {
            editor.putLong(KEY_TRANSLATE_DAY, value)
            editor.commit()
        }

    var apiHitTime: Long
        get() = preferences.getLong(KEY_API_HIT_TIME, 0)
        set(value) {
            editor.putLong(KEY_API_HIT_TIME, value)
            editor.commit()
        }

    var appTheme: Int
        get() = preferences.getInt(KEY_APP_THEME, 0)
        set(value) {
            editor.putInt(KEY_APP_THEME, value)
            editor.commit()
        }

    var isAutoSpeak: Boolean
        get() = preferences.getBoolean(KEY_AUTO_SPEAK, false)
        set(value) {
            editor.putBoolean(KEY_AUTO_SPEAK, value)
            editor.commit()
        }

    var charPerDayLimit: Int
        get() = preferences.getInt(KEY_CHAR_PER_DAY_LIMIT, 0)
        set(value) {
            editor.putInt(KEY_CHAR_PER_DAY_LIMIT, value)
            editor.commit()
        }

    var dailyLimitCharacters: Int
        get() = preferences.getInt(KEY_DAILY_LIMIT_CHARACTERS, 0)
        set(value) {
            editor.putInt(KEY_DAILY_LIMIT_CHARACTERS, value)
            editor.commit()
        }

    /**
     * These TypeToken subclasses capture the full generic type, so Gson builds Language and
     * TranslationData elements instead of generic maps.
     */
    class LanguageListType : TypeToken<ArrayList<Language>>()
    class TranslationListType : TypeToken<ArrayList<TranslationData>>()

    /**
     * A missing key falls back to the JSON of an empty list, so a fresh install yields an empty
     * list instead of a parse of null.
     */
    fun getLanguagesList(): List<Language> {
        val gson = Gson()
        val json = preferences.getString(
            KEY_LANGUAGES_LIST, gson.toJson(
                ArrayList<Language>()
            )
        )
        val type = LanguageListType().type
        return gson.fromJson(json, type)
    }

    /**
     * Uses its own editor and apply, so this write is asynchronous and does not pass through the
     * shared editor.
     */
    fun setLanguagesList(list: List<Language>) {
        val editor = preferences.edit()
        val gson = Gson()
        val json = gson.toJson(list)
        editor.putString(KEY_LANGUAGES_LIST, json)
        editor.apply()
    }

    /**
     * The key is chosen by the caller, so several translation lists can be stored side by side; an
     * absent key returns an empty mutable list.
     */
    fun getTranslationList(key: String?): MutableList<TranslationData> {
        val gson = Gson()
        val json = preferences.getString(
            key, gson.toJson(
                ArrayList<TranslationData>()
            )
        )
        val type = TranslationListType().type
        return gson.fromJson(json, type)
    }

    /**
     * Overwrites the whole list stored under key; read it back with getTranslationList using the
     * same key.
     */
    fun saveTranslationList(list: List<TranslationData>, key: String?) {
        val editor = preferences.edit()
        val gson = Gson()
        val json = gson.toJson(list)
        editor.putString(key, json)
        editor.apply()
    }

    var charNeedToTranslate: Int
        get() = preferences.getInt(KEY_CHAR_NEED_TO_TRANSLATE, 0)
        set(value) {
            editor.putInt(KEY_CHAR_NEED_TO_TRANSLATE, value)
            editor.commit()
        }

    /**
     * These strings are the keys on disk; renaming one leaves previously saved values unreachable,
     * and reads then fall back to their defaults.
     */
    companion object {
        private const val KEY_PRIMARY_LANGUAGE = "primary_language"
        private const val KEY_TARGET_LANGUAGE = "target_language"
        private const val KEY_PRIMARY_LANGUAGE_CODE = "primary_language_code"
        private const val KEY_TARGET_LANGUAGE_CODE = "target_language_code"
        private const val KEY_APP_THEME = "app_theme"
        private const val KEY_AUTO_SPEAK = "auto_speak"
        private const val KEY_SPEAK_VOICE = "speak_voice"
        private const val KEY_SPEAK_VOICE_SPEED = "speak_voice_speed"
        private const val KEY_SELECTED_POSITION = "selected_position"
        private const val KEY_SELECTED_TARGET_POSITION = "selected_target_position"
        private const val KEY_API_HIT_TIME = "api_hit_time"
        private const val KEY_LANGUAGES_LIST = "languages_list"
        private const val KEY_CHAR_PER_DAY_LIMIT = "char_per_day_limit"
        private const val KEY_TRANSLATE_DAY = "translate_day"
        private const val KEY_DAILY_LIMIT_CHARACTERS = "daily_limit_characters"
        private const val KEY_CHAR_NEED_TO_TRANSLATE = "char_need_to_translate"
        private var KEY_PURCHASE_DONE="PREF_PURCHASE_DONE"
    }
}
