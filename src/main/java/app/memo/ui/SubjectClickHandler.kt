/*
 * Handles a tap on a subject by casting the argument to SchoolSubject. When the navigation
 * controller's current screen is the subject list, it navigates to the chapter screen with the
 * subject name under "cours" and the fragment's grade under "grade".
 */
package app.memo.ui

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.melvoto.memo.SelectSchoolSubjectFragment
import com.melvoto.memo.db.SchoolSubject
import com.melvoto.myquizmate.R

class SubjectClickHandler(private val fragment: SelectSchoolSubjectFragment) : Function1<Any?, Unit> {
    override fun invoke(subject: Any?) {
        subject as SchoolSubject
        with(subject.name) {
            val destination = fragment.findNavController().currentDestination
            // Only navigate while the subject list is still the current screen
            if (destination != null && destination.id == R.id.selectSchoolSubjectFragment) {
                val cours = this
                // fragment.grade must be set at this point; a null grade throws before navigation.
                val grade = fragment.grade!!
                fragment.findNavController().navigate(
                    R.id.goToSelectChapterFromGradeAndSubjectFragment, bundleOf(
                        Pair("cours", cours),
                        Pair("grade", grade)
                    ))
            }
        }
    }
}
