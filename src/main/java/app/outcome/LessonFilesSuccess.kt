package app.outcome

import com.melvoto.memo.db.LessonFile

/**
 * Successful Outcome that carries the stored lessons found by a search.
 */
class LessonFilesSuccess(@JvmField val files: List<LessonFile>) : Outcome()
