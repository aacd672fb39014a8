/*
 * Reads and changes subject rows, with reads filtered by parent and sorted by rank.
 */
package com.melvoto.memo.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface SchoolSubjectDao {

    /**
     * Rows with equal rank come back in no set order; as this call is not suspending, it must not
     * run on the main thread.
     */
    @Query("SELECT * FROM schoolsubject_table WHERE parentName = :parentName ORDER BY rank ASC")
    fun getAllSubjects(parentName: String): List<SchoolSubject>

    /**
     * REPLACE overwrites a row with the same name and parentName instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(subject: SchoolSubject)

    @Update
    suspend fun update(subject: SchoolSubject)

    @Delete
    suspend fun delete(subject: SchoolSubject)

    /**
     * Empties the whole table, across every parent.
     */
    @Query("DELETE FROM schoolsubject_table")
    fun deleteAllSubjects()
}
