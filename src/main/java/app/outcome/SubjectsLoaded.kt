package app.outcome

import com.melvoto.memo.db.SchoolSubject

/**
 * Successful Outcome that carries the stored subjects of a class level.
 */
class SubjectsLoaded(val subjects: List<SchoolSubject>) : Outcome()
