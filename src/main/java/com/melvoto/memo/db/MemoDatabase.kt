/*
 * Declares the Room database holding the lesson, class level, subject and note tables, and hands
 * out one shared instance. Callers get DAOs from getInstance and run all queries through them.
 */
package com.melvoto.memo.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [LessonFile::class, ClassLevel::class,SchoolSubject::class, Note::class],
    version = 1,
    exportSchema = false
)
abstract class MemoDatabase : RoomDatabase() {

    abstract fun lessonDao(): LessonDao
    abstract fun classLEvelDao(): ClassLEvelDao
    abstract fun schoolSubjectDao(): SchoolSubjectDao
    abstract fun noteDao(): NoteDao

    companion object {
        private var instance: MemoDatabase? = null

        @Synchronized
        fun getInstance(ctx: Context): MemoDatabase {
            if (instance == null) {
                // applicationContext keeps an Activity from being held;
                // fallbackToDestructiveMigration drops all tables when the version changes and no
                // migration exists.
                instance = Room.databaseBuilder(
                    ctx.applicationContext,
                    MemoDatabase::class.java,
                    "memo_database"
                ).fallbackToDestructiveMigration()
                    .build()
            }
            return instance!!
        }
    }
}
