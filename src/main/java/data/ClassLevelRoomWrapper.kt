package data

import classlevelsource.ClassLevelLocalSource
import com.melvoto.memo.common.network.exceptions.Failure
import com.melvoto.memo.db.ClassLevel
import com.melvoto.memo.db.MemoDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads and writes the class levels that a pupil adds, in the Room database.
 */
class ClassLevelRoomWrapper(val classLevelLocalSource: ClassLevelLocalSource) {

    /**
     * A getter, so every access calls MemoDatabase.getInstance again with the source's current
     * context.
     */
    private val dao get() = MemoDatabase.getInstance(classLevelLocalSource.context).classLEvelDao()

    /**
     * Stores the source's class level; a level whose name exists already is refused (OR ABORT).
     */
    suspend fun cysaRex(success: () -> Unit, failure: (Failure) -> Unit) {
        try {
            // Runs on the caller's dispatcher; unlike loadAll, it makes no switch to IO.
            dao.insert(classLevelLocalSource.classLevel)
        } catch (e: Exception) {
            failure(Failure.DbFailure(e.message))
            return
        }
        success()
    }

    suspend fun loadAll(onSuccess: (List<ClassLevel>) -> Unit, onFailure: (Failure) -> Unit) {
        val classLevels = try {
            // Only the query runs on IO; both callbacks run back on the caller's dispatcher.
            withContext(Dispatchers.IO) { dao.getAllClasses() }
        } catch (e: Exception) {
            onFailure(Failure.DbFailure(e.message))
            return
        }
        onSuccess(classLevels)
    }
}
