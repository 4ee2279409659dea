/*
 * Holds one translation (text, source and target names and codes, favorite flag) and can be passed
 * through an Android Parcel. A Parcel is read back by position, so writeToParcel and the parcel
 * constructor must handle the fields in the same order. CREATOR rebuilds instances through that
 * constructor.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TranslationData() : Parcelable {

    var text: String? = null

    var sourceLang: String? = null

    var sourceCode: String? = null

    var targetLang: String? = null

    var targetCode: String? = null

    /**
     * Gson maps this to the JSON key "favorite"; the other fields keep their property names as
     * keys.
     */
    @SerializedName("favorite")
    var isFavorite: Boolean = false

    /**
     * A new field must be read here at the same position it is written in writeToParcel, or every
     * later read shifts onto the wrong value.
     */
    constructor(parcel: Parcel) : this() {
        text = parcel.readString()
        sourceLang = parcel.readString()
        sourceCode = parcel.readString()
        targetLang = parcel.readString()
        targetCode = parcel.readString()
        // isFavorite is written with writeValue, so it comes back as a boxed Boolean.
        isFavorite = parcel.readValue(Boolean::class.java.classLoader) as Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(sourceLang)
        parcel.writeString(sourceCode)
        parcel.writeString(targetLang)
        parcel.writeString(targetCode)
        parcel.writeValue(isFavorite)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up the Parcelable creator by that static field name.
     */
    companion object CREATOR : Parcelable.Creator<TranslationData> {

        override fun createFromParcel(parcel: Parcel): TranslationData {
            return TranslationData(parcel)
        }

        override fun newArray(size: Int): Array<TranslationData?> {
            return arrayOfNulls(size)
        }
    }
}
