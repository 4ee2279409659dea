/*
 * Top-level Gson model whose JSON "data" object becomes a LanguagesResponse.
 */
package app.api.translate

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TranslationResponse {

    @SerializedName("data")
    @Expose
    var data: LanguagesResponse? = null
}
