/*
 * Translates text through Google Cloud Translation, with a database cache in front. A lookup by
 * input text and both language codes returns a stored output; otherwise the API is called and the
 * result is inserted for later. translate wraps the work in a deferred Observable, so the database
 * read and the network call run on the subscriber's thread. The fields are overwritten on each
 * call, so one instance holds only the latest database, preferences and client.
 */
package app.translate.repository

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.cloud.translate.Translate
import com.google.cloud.translate.TranslateOptions
import app.api.source.TranslationFetcher
import app.api.translate.ApiClient
import com.galrifen.translator.database.AppDatabase
import com.galrifen.translator.database.TranslationTextModel
import app.api.translate.TranslationResponse
import app.prefs.PreferenceStore
import com.galrifen.internetconnection.network.isNetworkConnected
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TranslateRepository {
    private var database: AppDatabase? = null
    private var cachedTranslation: TranslationTextModel? = null
    private var languagePref: PreferenceStore? = null
    private var translateClient: Translate? = null

    /**
     * The language list comes straight from TranslationFetcher, with no caching here.
     */
    fun getLanguages(): Observable<TranslationResponse> {
        return TranslationFetcher.fetchLanguages()
    }

    private fun fetchTranslation(
        context: Context,
        priLang: String,
        targetLang: String,
        inputText: String
    ): String {
        database = openDatabase(context)
        languagePref = PreferenceStore(context)
        // The cache key is the exact input text plus both language codes; any difference misses
        // and goes to the API.
        cachedTranslation = database?.translationDao()?.findTranslation(inputText, priLang, targetLang)
        var translatedText = ""
        Log.e("Translated Text",cachedTranslation.toString())

        if (cachedTranslation != null) {
            // Translation exists in the database, use the cached translation
            translatedText = cachedTranslation?.outputText.toString()
            Log.e("Translated Text DB",translatedText)
        } else {
            // Translation does not exist in the database, fetch from API
            if (isNetworkConnected(context)) {
                // A new client is built for each uncached request made while online.
                translateClient = createTranslateClient()
                try {
                    // The request's target language is the stored target language code.
                    val translation = translateClient?.translate(
                        inputText,
                        Translate.TranslateOption.targetLanguage(languagePref?.targetLanguageCode)
                    )
                    translatedText = translation?.translatedText.toString()
                    Log.e("Translated Text API",translatedText)

                    saveTranslation(
                        context = context,
                        inputText = inputText,
                        priLang = priLang,
                        targetLang = targetLang,
                        outputText = translatedText,
                        dateTime = System.currentTimeMillis()
                    )
                } catch (e: Throwable) {
                    println("TranslateRepository.fetchTranslation $e")
                    // Rethrown so the Observable from translate delivers it to onError; nothing is
                    // saved when the call fails.
                    throw e
                }
            } else {
                // The toast is posted to the main thread because this may run on a background
                // thread. Offline with no cached entry returns an empty string.
                ContextCompat.getMainExecutor(context).execute {
                    showOfflineToast(context)
                }
            }
        }
        return translatedText
    }

    private fun showOfflineToast(context: Context) {
        val message = "Please check internet connection"
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    private fun createTranslateClient(): Translate {
        val options = TranslateOptions.newBuilder()
            .setApiKey("YOUR_API_KEY")
            .setHost(ApiClient.host)
            .build()
        return options.service
    }
    private fun openDatabase(context: Context): AppDatabase {
        return AppDatabase.getDatabase(context)
    }

    fun translate(
        context: Context,
        priLang: String,
        targetLang: String,
        inputText: String
    ): Observable<String> {
        // Nothing runs until subscription, and each subscriber repeats the lookup and any API
        // call.
        return Observable.fromCallable {
            fetchTranslation(context, priLang, targetLang, inputText)
        }
    }

    private fun saveTranslation(
        context: Context,
        inputText: String,
        priLang: String,
        targetLang: String,
        outputText: String,
        dateTime: Long
    ) {
        database = openDatabase(context)

        // The insert runs on the IO dispatcher without being awaited, so fetchTranslation returns
        // before the row exists. An immediate repeat of the same text can miss the cache.
        CoroutineScope(Dispatchers.IO).launch {
            val translationData = TranslationTextModel(
                inputText = inputText,
                priLang = priLang,
                targetLang = targetLang,
                outputText = outputText,
                dateTime = dateTime
            )
            database?.translationDao()
                ?.insertTranslation(translationData)
        }
    }
}
