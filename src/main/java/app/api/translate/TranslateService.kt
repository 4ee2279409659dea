/*
 * Retrofit service: GET on the relative path "languages" with key and target queries, emitted as
 * TranslationResponse.
 */
package app.api.translate

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface TranslateService {

    @GET("languages")
    fun fetchLanguages(
        @Query("key") key: String,
        @Query("target") target: String
    ): Observable<TranslationResponse>
}
