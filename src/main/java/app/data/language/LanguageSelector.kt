/*
 * Sorts a fetched language list by name, saves it to the PreferenceStore and picks a default
 * source position. setContext must run before storeLanguages, because languagePrefs is only
 * assigned when a context is present and an unassigned lateinit property throws on first use.
 */
package app.data.language

import android.content.Context
import app.api.translate.Language
import app.prefs.PreferenceStore

object LanguageSelector {

    private lateinit var languagePrefs: PreferenceStore

    private var context: Context? = null

    fun setContext(context: Context) {
        this.context  = context
    }

    fun storeLanguages(languagesList: List<Language>?) {

        context?.let {
            languagePrefs = PreferenceStore(it)
        }

        // A null list throws here through !!. Entries with a null name sort first.
        val sortedLanguages = languagesList!!.sortedWith(LanguageNameComparator())

        val list = ArrayList(sortedLanguages)

        languagePrefs.setLanguagesList(list)

        for ((index, language) in list.withIndex()) {

            val name = language.name.orEmpty()

            if (name.contains("English")) {

                // -1 means no source position is stored yet. Once the first name containing
                // "English" in sorted order sets it, later matches such as "English (UK)" see a
                // non -1 value and are skipped.
                if (languagePrefs.selectedPosition == -1) {

                    languagePrefs.selectedPosition = index
                }
            }
        }
    }

    class LanguageNameComparator : Comparator<Language> {

        override fun compare(a: Language, b: Language): Int {

            // compareValues treats null as smaller than any name, so two null names compare as
            // equal.
            return compareValues(a.name, b.name)
        }
    }
}
