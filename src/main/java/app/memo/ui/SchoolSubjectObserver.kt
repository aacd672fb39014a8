/*
 * Handles one-shot values from the subject screen, with kind choosing which outcomes count. Kind 0
 * reacts to LoadingState by showing progress and fetching subjects for fragment.grade. Any other
 * kind merges a SubjectsLoaded result into fragment.subjects, copies that list into the adapter
 * and hides the progress bar. Both kinds show the error view on ErrorOutcome, and all other values
 * are ignored.
 */
package app.memo.ui

import androidx.lifecycle.Observer
import app.common.util.OnceValue
import app.outcome.ErrorOutcome
import app.outcome.LoadingState
import app.outcome.SubjectsLoaded
import android.view.View
import android.widget.ProgressBar
import com.melvoto.memo.SelectSchoolSubjectFragment
import com.melvoto.memo.db.SchoolSubject
import com.melvoto.myquizmate.R

class SchoolSubjectObserver(private val fragment : SelectSchoolSubjectFragment, private val kind : Int) : Observer<OnceValue<Any?>> {
    override fun onChanged(valueWrapper: OnceValue<Any?>) {
        when (kind) {
                0 ->
                {
                    valueWrapper.take()?.let {
                        when (it) {
                            is LoadingState -> {
                                // just loading the data, so show the loading spinner
                                fragment.showProgress()

                                // grade must already be set at this point, or the !! throws
                                // NullPointerException.
                                fragment.subjectFetcherViewModel.getSubjects(fragment.grade!!)
                            }
                            is ErrorOutcome -> {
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


                                    // The stored subjects shown before are dropped, so a second
                                    // load shows each once; the cast requires an ArrayList.
                                    fragment.subjects.removeAll(subjects)
                                    // removeAll matches by equals, and the loaded subjects go at
                                    // the end. For example, a list of [A, B] with [B, C] loaded
                                    // becomes [A], then [A, B, C].
                                    fragment.subjects.addAll(subjects as ArrayList<SchoolSubject>)

                                    fragment.subjectAdapter.apply {
                                        // The adapter's list is refilled from a copy, so it never
                                        // shares fragment.subjects.
                                        this.subjects.clear()
                                        this.subjects.addAll(fragment.subjects)
                                    }.notifyDataSetChanged()




                                // The progress bar is hidden after every SubjectsLoaded, even when
                                // the list is empty.
                                fragment.view?.findViewById<ProgressBar>(R.id.progress)?.visibility = View.GONE
                            }
                            is ErrorOutcome -> {
                                fragment.showError()
                            }
                            else -> Unit
                        }
                    }
                }
        }
    }

}
