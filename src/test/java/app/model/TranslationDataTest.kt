/*
 * Checks that TranslationData comes back intact after being written to a Parcel and read back
 * through CREATOR. roundTrip rewinds the parcel to position 0 before reading, without which the
 * read would start after the written data. The bare case checks that unset fields, including any
 * nulls, return unchanged.
 */
package app.model

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TranslationDataTest {

    private fun roundTrip(data: TranslationData): TranslationData {
        val parcel = Parcel.obtain()
        data.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return TranslationData.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    private fun fields(d: TranslationData) = listOf(d.text, d.sourceLang, d.sourceCode, d.targetLang, d.targetCode, d.isFavorite)

    @Test
    fun survivesAParcel() {
        val full = TranslationData().apply {
            text = "hello"; sourceLang = "English"; sourceCode = "en"; targetLang = "Hindi"; targetCode = "hi"; isFavorite = true
        }
        assertEquals(fields(full), fields(roundTrip(full)))
        val bare = TranslationData()
        assertEquals(fields(bare), fields(roundTrip(bare)))
    }
}
