/*
 * Stores a subject row whose key is name plus parentName, so the same name can repeat under
 * different parents.
 */
package com.melvoto.memo.db

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

/**
 * The rank field sets the order of subjects within one parent.
 */
@Parcelize
@Entity(tableName = "schoolsubject_table", primaryKeys = ["name", "parentName"])
data class SchoolSubject(
    val name: String,
    val parentName: String,
    val date: Long,
    val rank: Int
) : Parcelable
