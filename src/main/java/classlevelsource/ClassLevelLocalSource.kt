package classlevelsource

import android.content.Context
import com.melvoto.memo.db.ClassLevel

/**
 * Holds the context of the database and the class level that the next insert stores.
 */
class ClassLevelLocalSource(val context: Context, var classLevel: ClassLevel = ClassLevel("", 0L, 1000))
