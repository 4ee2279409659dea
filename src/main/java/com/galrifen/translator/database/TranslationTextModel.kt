/*
 * Room entity for one stored translation: input text, language pair, output text and timestamp.
 */
package com.galrifen.translator.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "translation_table")
data class TranslationTextModel(
    @ColumnInfo(name = "inputText")
    val inputText: String,
    val priLang: String,
    val targetLang: String,
    val outputText: String,
    val dateTime: Long
){ @PrimaryKey(autoGenerate = true) var status : Int = 0 }
