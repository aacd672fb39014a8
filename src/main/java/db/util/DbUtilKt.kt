package db.util

import android.database.Cursor
import android.os.Build
import android.util.Log
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import java.util.TreeMap
import room.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Mutable top-level holder that starts as null, so any reader must handle the unset case.
 */
var sharedState: SharedState? = null

/**
 * Throws IllegalArgumentException; a null errorMessage becomes the text "null" through toString.
 */
fun checkArgument(expression: Boolean,
                  errorMessage: Any?) {
    require(expression) { errorMessage.toString() }
}

fun checkState(expression: Boolean, errorMessage: String) {
    check(expression) { errorMessage }
}

fun <T : Any> checkNotNull(ref: T?, errorMessage: Any?): T {
    if (ref == null) {
        throw NullPointerException(errorMessage.toString())
    }
    return ref
}

/**
 * Zero passes; only negative values throw, and they throw with no message.
 */
fun checkNonNegative(value: Int): Int {
    if (value < 0) {
        throw IllegalArgumentException()
    }
    return value
}

fun checkNonNegativeWithMessage(value: Int, msg: String): Int {
    if (value < 0) {
        throw IllegalArgumentException(msg)
    }
    return value
}

/**
 * A Status that carries a resolution yields a ResolvableApiException; any other Status yields a
 * plain ApiException.
 */
fun toApiException(status: Status): ApiException {
    return if (status.resolution != null) {
        ResolvableApiException(status)
    } else ApiException(status)
}

/**
 * Returns -1 when nothing matches; for example, id matches a column reported as t.id or `t.id`
 * only through the API 25 and lower fallback.
 */
private fun getColumnIndex(
    c: Cursor,
    name: String
): Int {
    var index = c.getColumnIndex(name)
    if (index >= 0) {
        return index
    }
    index = c.getColumnIndex("`$name`")
    if (index >= 0) {
        return index
    }
    if (Build.VERSION.SDK_INT <= 25) {
        // Fall back to columns reported with a qualifier, such as table.name or `table.name`.
        if (name.isNotEmpty()) {
            val columnNames = c.columnNames
            val suffix = ".$name"
            val escapedSuffix = ".$name`"
            index = 0
            for (columnName in columnNames) {
                // Requiring two extra characters means something and a dot come before the name:
                // a.id (length 4) passes for id, while .id (length 3) does not.
                if (columnName.length >= name.length + 2 &&
                    (columnName.endsWith(suffix) ||
                        columnName[0] == '`' && columnName.endsWith(escapedSuffix))
                ) {
                    return index
                }
                index++
            }
        }
    }
    return -1
}

fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
    val index = getColumnIndex(c, name)
    if (index >= 0) {
        return index
    }
    // If the column names cannot be read, the message says unknown, so the missing-column error is
    // still thrown.
    var columns = "unknown"
    try {
        columns = c.columnNames.joinToString()
    } catch (e: Exception) {
        Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
    }
    throw IllegalArgumentException("column '$name' does not exist. Available columns: $columns")
}


fun readForeignKeys(
    cursor: Cursor
): List<TableInfo.ForeignKeyWithSequence> {
    val idColumnIndex = cursor.getColumnIndex("id")
    val seqColumnIndex = cursor.getColumnIndex("seq")
    val fromColumnIndex = cursor.getColumnIndex("from")
    val toColumnIndex = cursor.getColumnIndex("to")
    return buildList<TableInfo.ForeignKeyWithSequence> {
        // Reads rows from the cursor's current position to its end; sorted() then orders them by
        // ForeignKeyWithSequence's own comparison.
        while (cursor.moveToNext()) {
            val id = cursor.getInt(idColumnIndex)
            val seq = cursor.getInt(seqColumnIndex)
            val fromColumn = cursor.getString(fromColumnIndex)
            val toColumn = cursor.getString(toColumnIndex)
            add(TableInfo.ForeignKeyWithSequence(id, seq, fromColumn, toColumn))
        }
    }.sorted()
}

/**
 * @param name index name
 * @return null if the pragma result lacks any of the expected columns
 */
fun readIndexInfo(
    database: SupportSQLiteDatabase,
    name: String,
    unique: Boolean
): TableInfo.Index? {
    // use closes the cursor on every path, including the early null return.
    database.query("PRAGMA index_xinfo(`$name`)").use { cursor ->
        val seqnoColumnIndex = cursor.getColumnIndex("seqno")
        val cidColumnIndex = cursor.getColumnIndex("cid")
        val nameColumnIndex = cursor.getColumnIndex("name")
        val descColumnIndex = cursor.getColumnIndex("desc")
        if (seqnoColumnIndex == -1 || cidColumnIndex == -1 ||
            nameColumnIndex == -1 || descColumnIndex == -1
        ) {
            return null
        }

        // Keyed by seqno so the values come out in index order.
        val columnsMap = TreeMap<Int, String>()
        val ordersMap = TreeMap<Int, String>()

        while (cursor.moveToNext()) {
            val cid = cursor.getInt(cidColumnIndex)
            if (cid < 0) {
                // Skip entries that are not table columns.
                continue
            }
            val seq = cursor.getInt(seqnoColumnIndex)
            val columnName = cursor.getString(nameColumnIndex)
            // A desc value above zero means descending, and any other value means ascending.
            val orderName = if (cursor.getInt(descColumnIndex) > 0) "DESC" else "ASC"
            columnsMap[seq] = columnName
            ordersMap[seq] = orderName
        }
        return TableInfo.Index(
            name, unique,
            columnsMap.values.toList(),
            ordersMap.values.toList()
        )
    }
}

fun <ResultT> trySetResultOrApiException(
    status: Status,
    result: ResultT,
    source: TaskCompletionSource<ResultT>
): Boolean {
    // Status codes of zero or below count as success; the returned Boolean is false if the task
    // was already completed.
    if (status.statusCode <= 0) {
        return source.trySetResult(result)
    }
    return source.trySetException(toApiException(status))
}
