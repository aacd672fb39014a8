/*
 * Handles one-shot values from the class-level screen, with kind choosing which outcomes count.
 * Kind 0 reacts to LoadingState by showing progress and starting loadClassLevels in the view
 * model's scope. Any other kind merges a non-empty ClassLevelsOutcome into fragment.classLevels,
 * copies that list into the adapter and hides the progress bar. Both kinds show the error view on
 * ErrorOutcome. A null from take() and any other value are ignored.
 */
package app.memo.ui

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.common.util.OnceValue
import app.outcome.LoadingState
import app.outcome.ClassLevelsOutcome
import app.outcome.ErrorOutcome
import com.melvoto.memo.SelectClassLevelFragment
import com.melvoto.memo.db.ClassLevel
import com.melvoto.myquizmate.R
import java.util.Date
import kotlinx.coroutines.launch

class ClassLevelObserver(private val fragment : SelectClassLevelFragment, private val kind : Int) : Observer<OnceValue<Any>> {
    override fun onChanged(valueWrapper: OnceValue<Any>) {
        when (kind) {
                0
                ->
                {
                    valueWrapper.take()?.let {
                        when (it) {
                            is LoadingState -> {
                                // just loading the data, so show the loading spinner
                                fragment.showProgress()

                                // loadClassLevels runs in viewModelScope, so it continues even if
                                // the fragment's view goes away first.
                                fragment.lessonViewModel.viewModelScope.launch {
                                    fragment.lessonViewModel.loadClassLevels()
                                }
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
                            is ClassLevelsOutcome -> {
                                it.classLevels?.let {
                                    // An empty or null list changes nothing, but progress is still
                                    // hidden. For example, [language, blank, X, blank, Y] has
                                    // blanks at indices 1 and 3. Everything from index 3 is cut,
                                    // leaving [language, blank, X], and then a new blank and the
                                    // stored levels are appended.
                                    if (it.isNotEmpty()) {
                                        // A reload brings every stored level again: the block shown
                                        // before, from the second blank row on, goes first.
                                        fragment.classLevels.indices.filter { i -> fragment.classLevels[i].name.isEmpty() }
                                            .getOrNull(1)?.let { i -> fragment.classLevels.subList(i, fragment.classLevels.size).clear() }
                                        // Every stored level with an empty name also counts as a
                                        // blank in the cut above.
                                        fragment.classLevels.add(ClassLevel("",Date().time,Date().time.toInt()))
                                        // The cast requires the outcome's list to be an ArrayList
                                        // at runtime. Otherwise it throws ClassCastException.
                                        fragment.classLevels.addAll(it as ArrayList<ClassLevel>)
                                        fragment.classLevelAdapter.apply {
                                            // The adapter receives a copy of the contents rather
                                            // than the same list, so later edits to
                                            // fragment.classLevels show only after the next copy.
                                            classLevels.clear()
                                            classLevels.addAll(fragment.classLevels)
                                        }.notifyDataSetChanged()
                                    }
                                }


                                // The progress bar is hidden for every ClassLevelsOutcome,
                                // including one with a null or empty list.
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
