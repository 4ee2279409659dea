/*
 * Gson model of one language entry: JSON "language" fills code and "name" fills name, both
 * nullable.
 */
package app.api.translate

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Language {

    @SerializedName("language")
    @Expose
    var code: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

}
