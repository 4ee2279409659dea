/*
 * Gson model holding the JSON "languages" array as a nullable list of Language.
 */
package app.api.translate

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LanguagesResponse {

    @SerializedName("languages")
    @Expose
    var languages: List<Language>? = null
}
