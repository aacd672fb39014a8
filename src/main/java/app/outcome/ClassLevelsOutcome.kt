/*
 * Outcome variant that carries a list of ClassLevel records.
 */
package app.outcome

import com.melvoto.memo.db.ClassLevel

class ClassLevelsOutcome(val classLevels: List<ClassLevel>) : Outcome()
