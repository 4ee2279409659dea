/*
 * Fetches the supported-language list by creating a TranslateService through ApiClient and calling
 * fetchLanguages with a fixed key and target "en".
 */
package app.api.source

import app.api.translate.ApiClient
import app.api.translate.TranslateService
import app.api.translate.TranslationResponse
import io.reactivex.Observable

object TranslationFetcher {

    fun fetchLanguages(): Observable<TranslationResponse> {

        return ApiClient.create(TranslateService::class.java)
            .fetchLanguages(
            key = "YOUR_API_KEY",
            target = "en"
        )
    }
}
