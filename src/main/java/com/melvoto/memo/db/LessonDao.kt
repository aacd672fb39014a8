/*
 * Room access to lesson entries: whole-table read and clear, suspend insert, update and delete
 * matched by id, and a text search over files.
 */
package com.melvoto.memo.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface LessonDao {

    @Query("SELECT * FROM lesson_table")
    fun getAllFiles(): List<LessonFile>

    @Query("DELETE FROM  lesson_table")
    fun deleteAllFiles()

    @Insert
    suspend fun insert(lessonFile: LessonFile)

    @Update
    suspend fun update(lessonFile: LessonFile)

    @Delete
    suspend fun delete(lessonFile: LessonFile)

    /**
     * The caller must put any wildcards in query: for example '%math%' matches a file whose name
     * or content contains math, while FOLDER rows never match.
     */
    @Query("SELECT * FROM lesson_table WHERE fileType = 'FILE' AND (fileName LIKE :query OR content LIKE :query)")
    fun search(query: String) : List<LessonFile>
}
