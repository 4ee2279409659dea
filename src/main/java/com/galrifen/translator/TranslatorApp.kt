package com.galrifen.translator

import android.app.Application
import app.data.language.LanguagePrefs
import app.data.language.LanguageRepository
import app.data.language.LanguageSelector
import app.data.language.TranslationSaver

/**
 * The start of the app: hands the application context to the language and saved-translation
 * singletons, which every screen reads through.
 */
class TranslatorApp : Application() {

    override fun onCreate() {
        super.onCreate()
        LanguagePrefs.setContext(applicationContext)
        LanguageRepository.setContext(applicationContext)
        LanguageSelector.setContext(applicationContext)
        TranslationSaver.setContext(applicationContext)
    }
}
