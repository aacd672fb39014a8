/*
 * Room row for a class level, keyed by name so no two levels share one, and Parcelable so it can
 * be passed between components.
 */
package com.melvoto.memo.db

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "classlevel_table")
data class ClassLevel(
    @PrimaryKey
    val name: String,
    val date: Long,
    val rank: Int
) : Parcelable
