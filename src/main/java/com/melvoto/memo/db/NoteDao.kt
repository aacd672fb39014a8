/*
 * Room access to notes: a filtered read, a whole-table clear, and suspend insert, update and
 * delete matched by id.
 */
package com.melvoto.memo.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface NoteDao {

    /**
     * Returns notes tied to the given fileName plus notes with no fileName, since = never matches
     * NULL in SQL.
     */
    @Query("SELECT * FROM note_table WHERE fileName = :query OR fileName is NULL")
    fun getAllNotes(query: String): List<Note>

    @Query("DELETE FROM  note_table")
    fun deleteAllNotes()

    @Insert
    suspend fun insert(note: Note)

    @Update
    suspend fun update(note: Note)

    @Delete
    suspend fun delete(note: Note)
}
