/*
 * Navigates away from the class-level screen when a level is tapped. The entry whose name equals
 * the language_section string opens the chat screen. Any other name opens subject selection, with
 * that name put under the "grade" key.
 */
package app.memo.ui

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.melvoto.memo.SelectClassLevelFragment
import com.melvoto.memo.db.ClassLevel
import com.melvoto.myquizmate.R

class ClassLevelSelectedHandler(private val fragment : SelectClassLevelFragment) : Function1<ClassLevel, Unit> {
    override fun invoke(classLevel: ClassLevel) {

        // The match is plain string equality, so a stored level spelled exactly like the localized
        // section name also opens the chat.
        if (classLevel.name == fragment.resources.getString(R.string.language_section)) {
            fragment.findNavController()?.let {
                // Navigation happens only while the current destination is
                // selectClassLevelFragment. A tap that arrives after navigation has moved on does
                // nothing.
                when (it.currentDestination?.id ?: 0) {
                    R.id.selectClassLevelFragment -> {
                        it.navigate(
                            R.id.goToChatGPTFragment
                            , Bundle().apply {
                            }
                        )
                    }
                }
            }
        } else {
            fragment.findNavController()?.let {
                when (it.currentDestination?.id ?: 0) {
                    R.id.selectClassLevelFragment -> {
                        val classLevelName = classLevel.name
                        it.navigate(
                            R.id.goToSelectSchoolSubjectFragment
                            , Bundle().apply { putString("grade", classLevelName) }
                        )
                    }
                }
            }
        }
    }

}
