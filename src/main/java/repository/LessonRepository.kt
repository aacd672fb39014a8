package repository

import app.files.fetch.FetchContextHolder
import app.files.fetch.FetchErrorHandler
import app.files.fetch.fileSearchCoroutine
import com.melvoto.memo.common.network.exceptions.Failure
import com.melvoto.memo.db.LessonFile
import com.melvoto.memo.db.MemoDatabase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Finds and stores the lessons whose text was read from a file, in the Room database.
 */
class LessonRepository(val localDataSource: FetchContextHolder) {

    /**
     * Searches the stored lessons named query on IO; onSuccess runs there, a failure reaches
     * onFailure on the main thread.
     */
    fun load(query: String, onSuccess: (List<LessonFile>) -> Unit, onFailure: (Failure) -> Unit) {
        // A new scope for each call, tied to no lifecycle, so leaving the screen does not cancel
        // the search.
        CoroutineScope(Dispatchers.IO).launch(FetchErrorHandler(CoroutineExceptionHandler, onFailure)) {
            fileSearchCoroutine(onSuccess, MemoDatabase.getInstance(localDataSource.context), query)
        }
    }

    suspend fun save(file: LessonFile, onSuccess: () -> Unit, onFailure: (Failure) -> Unit) {
        try {
            // Runs on the caller's dispatcher; unlike load, it makes no switch to IO.
            MemoDatabase.getInstance(localDataSource.context).lessonDao().insert(file)
        } catch (e: Exception) {
            onFailure(Failure.DbFailure(e.message))
            return
        }
        onSuccess()
    }
}
