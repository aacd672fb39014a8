package app.memo.ui

import androidx.lifecycle.Observer
import app.common.util.OnceValue
import app.subjects.SubjectFetchError
import app.subjects.SubjectFetchLoading
import app.subjects.SubjectsError
import app.subjects.SubjectsLoaded
import android.view.View
import android.widget.ProgressBar
import com.melvoto.memo.SelectSchoolSubjectFragment
import com.melvoto.memo.db.SchoolSubject
import com.melvoto.myquizmate.R

/**
 * Kind 0 reacts to fetch state; any other kind shows the loaded subjects.
 */
class SchoolSubjectObserver(private val kind : Int, private val fragment : SelectSchoolSubjectFragment) : Observer<OnceValue<Any>> {
    override fun onChanged(valueWrapper: OnceValue<Any>) {
        when (kind) {
                0 ->
                {
                    valueWrapper.take()?.let {
                        when (it) {
                            is SubjectFetchLoading -> {
                                // just loading the data, so show the loading spinner
                                fragment.showProgress()

                                // Requires the grade argument to be set; a null grade throws here.
                                fragment.schoolSubjectFetcherViewModel.fetchSubjects(fragment.grade!!)
                            }
                            is SubjectFetchError -> {
                                fragment.showError()

                            }
                            else -> Unit
                        }
                    }
                }
                else ->{
                    valueWrapper.take()?.let {
                        when (it) {
                            is SubjectsLoaded -> {
                                val subjects = it.subjects


                                    // Subjects are appended, not replaced, so a second load adds
                                    // duplicates to the fragment's list; the cast also requires an
                                    // ArrayList.
                                    fragment.subjects.addAll(subjects as ArrayList<SchoolSubject>)

                                    fragment.classLevelAdapter.apply {
                                        // The adapter list is replaced with the fragment's full
                                        // list each time.
                                        classLevels.clear()
                                        classLevels.addAll(fragment.subjects)
                                    }.notifyDataSetChanged()




                                // The spinner is hidden whatever the subject list contains.
                                fragment.view?.findViewById<ProgressBar>(R.id.progress)?.visibility = View.GONE
                            }
                            is SubjectsError -> {
                                fragment.showError()
                            }
                            else -> Unit
                        }
                    }
                }
        }
    }

}
