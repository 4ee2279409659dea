/*
 * Room database holding translation_table, reached through one process-wide instance that is built
 * on first use under a lock.
 */
package com.galrifen.translator.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = arrayOf(TranslationTextModel::class), version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun translationDao(): TranslationDao

    companion object {
        /**
         * Volatile lets other threads see the built instance without taking the lock.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            INSTANCE?.let { return it }

            synchronized(this) {
                // This second check means two threads racing past the first check build only one
                // database.
                INSTANCE?.let { return it }
                INSTANCE = Room.databaseBuilder(
                    context,
                    AppDatabase::class.java,
                    "Voice_Translator"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                return INSTANCE!!
            }
        }
    }
}
