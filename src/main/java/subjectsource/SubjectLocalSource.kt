package subjectsource

import android.content.Context
import com.melvoto.memo.db.SchoolSubject

/**
 * Holds the context of the database and the subject that the next insert stores.
 */
class SubjectLocalSource(val context: Context, var subject: SchoolSubject = SchoolSubject("", "", 0L, 0))
