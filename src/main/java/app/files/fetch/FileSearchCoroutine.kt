package app.files.fetch

import com.melvoto.memo.db.LessonFile
import com.melvoto.memo.db.MemoDatabase
import kotlin.jvm.internal.Ref

/**
 * Searches lessons for the filter text and hands the list to onResult on the calling coroutine's
 * thread.
 */
suspend fun fileSearchCoroutine(
    onResult: (List<LessonFile>) -> Unit,
    database: Ref.ObjectRef<MemoDatabase>,
    filer: String
) {
    onResult(database.element.lessonDao().search(filer))
}
