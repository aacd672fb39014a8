package subjectroom

import com.melvoto.memo.common.network.exceptions.Failure
import com.melvoto.memo.db.MemoDatabase
import com.melvoto.memo.db.SchoolSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import subjectsource.SubjectLocalSource

/**
 * Reads and writes the subjects that a pupil adds, in the Room database.
 */
class RoomSourceWrapper(val localSource: SubjectLocalSource) {

    /**
     * A getter, so every access calls MemoDatabase.getInstance again with the source's current
     * context.
     */
    private val dao get() = MemoDatabase.getInstance(localSource.context).schoolSubjectDao()

    /**
     * Loads the stored subjects whose parent is the given class level.
     */
    suspend fun load(query: String, onSuccess: (List<SchoolSubject>) -> Unit, onFailure: (Failure) -> Unit) {
        val subjects = try {
            // Only the query runs on IO; onSuccess and onFailure run back on the caller's
            // dispatcher.
            withContext(Dispatchers.IO) { dao.getAllSubjects(query) }
        } catch (e: Exception) {
            onFailure(Failure.DbFailure(e.message))
            return
        }
        onSuccess(subjects)
    }

    /**
     * Stores the source's subject; the same name again under one class level replaces the row.
     */
    suspend fun insert(onSuccess: () -> Unit, onFailure: (Failure) -> Unit) {
        try {
            // Unlike load, it makes no switch to IO; the caller's dispatcher runs the insert.
            dao.insert(localSource.subject)
        } catch (e: Exception) {
            onFailure(Failure.DbFailure(e.message))
            return
        }
        onSuccess()
    }
}
