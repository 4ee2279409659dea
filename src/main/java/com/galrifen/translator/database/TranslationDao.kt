/*
 * Room DAO that looks up a stored translation by its text and language pair and inserts new ones.
 */
package com.galrifen.translator.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface TranslationDao {
    /**
     * Several rows can match; Room returns the first row, which is the oldest by dateTime, or null
     * if there is none.
     */
    @Query("SELECT * FROM translation_table WHERE inputText = :inputText AND priLang = :priLang AND targetLang = :targetLang ORDER BY dateTime")
    fun findTranslation(inputText: String, priLang: String, targetLang: String) : TranslationTextModel?

    @Insert
    fun insertTranslation(translation: TranslationTextModel)
}
