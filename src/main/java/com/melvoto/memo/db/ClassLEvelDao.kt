/*
 * Room access to the class level table: whole-table read and clear, plus suspend insert, update
 * and delete that match rows by the name key.
 */
package com.melvoto.memo.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface ClassLEvelDao {


    @Query("SELECT * FROM classlevel_table")
    fun getAllClasses(): List<ClassLevel>

    @Query("DELETE FROM  classlevel_table")
    fun deleteAllClasses()

    /**
     * The default conflict strategy is ABORT, so inserting a name that already exists throws.
     */
    @Insert
    suspend fun insert(classLevel: ClassLevel)

    @Update
    suspend fun update(classLevel: ClassLevel)

    @Delete
    suspend fun delete(classLevel: ClassLevel)
}
