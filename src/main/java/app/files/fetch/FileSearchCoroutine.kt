/*
 * Runs the lesson search for filter and passes the matching lesson files to onResult.
 */
package app.files.fetch

import com.melvoto.memo.db.LessonFile
import com.melvoto.memo.db.MemoDatabase

suspend fun fileSearchCoroutine(
    onResult: (List<LessonFile>) -> Unit,
    database: MemoDatabase,
    filter: String
) {
    onResult(database.lessonDao().search(filter))
}
