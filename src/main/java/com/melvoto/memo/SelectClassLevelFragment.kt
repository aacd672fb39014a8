/*
 * Shows the class-level list and starts loading it. onViewCreated ties ClassLevelObserver modes 0
 * and 1 to the class-level and lesson view models and builds the RecyclerView adapter. It then
 * shows the progress bar and starts a background Parse query for "Lessons" rows whose parentName
 * is "appfiles", handled by LoadClassLevelsCallback. Last, it sets the title and asks
 * MainPagerActivity to check the trial. showError and showProgress toggle the progress bar and
 * skip it once the view is gone.
 */
package com.melvoto.memo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cysarex.viewmodel.CysaRexFetcherViewModel
import com.melvoto.memo.common.MessageType
import com.melvoto.memo.db.ClassLevel
import com.melvoto.myquizmate.R
import com.parse.ParseObject
import com.parse.ParseQuery
import lessonviewmodel.LessonViewModel
import app.memo.ui.ScreenButtonClickListener
import app.memo.ui.ClassLevelAdapter
import app.memo.ui.ClassLevelObserver
import app.memo.ui.ClassLevelSelectedHandler
import app.memo.ui.LoadClassLevelsCallback
import app.common.util.FindCallbackWrapper
import app.common.util.showToasterBanner

class SelectClassLevelFragment : Fragment() {

  lateinit  var classLevelAdapter:ClassLevelAdapter
    /**
     * The adapter receives a copy, so later changes to this list do not reach it by themselves.
     */
    var classLevels=ArrayList<ClassLevel>()
    /**
     * Each fragment instance builds its own view models lazily on first access, which happens in
     * onViewCreated.
     */
    val classLevelViewModel: CysaRexFetcherViewModel by lazy(ClassLevelRepositoryProvider)
    val lessonViewModel: LessonViewModel by lazy(LessonRepositoryProvider)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_select_class_level, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are bound to this view's lifecycle, so they go with it and each new view adds
        // its own.
        classLevelViewModel.result.observe(viewLifecycleOwner, ClassLevelObserver(this,0))
        lessonViewModel.classLevelsLiveData.observe(viewLifecycleOwner, ClassLevelObserver(this,1))

        // Click handling is given a ClassLevelSelectedHandler bound to this fragment.
        classLevelAdapter= ClassLevelAdapter(
            classLevels.toMutableList(),
            ClassLevelSelectedHandler(this)
        )
        requireView().findViewById<RecyclerView>(R.id.categories_lv).apply {
            layoutManager = LinearLayoutManager(
                context
            )
            var dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            dividerItemDecoration.setDrawable(
                resources.getDrawable(
                    R.drawable.divider,
                    context?.theme
                )
            )
            addItemDecoration(dividerItemDecoration)
            adapter = classLevelAdapter
        }
        requireView().findViewById<TextView>(R.id.add_class).setOnClickListener(ScreenButtonClickListener(this))

        // Shown before the query starts; showError or a later handler is what hides it.
        showProgress()
        val query = ParseQuery<ParseObject>("Lessons")
        query.whereEqualTo("parentName", "appfiles".toLowerCase())
        // The query runs off the main thread and reports to LoadClassLevelsCallback through
        // FindCallbackWrapper.
        query.findInBackground(FindCallbackWrapper(LoadClassLevelsCallback(this)))

        // The following cast to MainPagerActivity throws ClassCastException if another activity
        // hosts this fragment.
        requireActivity().setTitle(getString(R.string.app_name))
      (activity as MainPagerActivity).checkTrialExpiry()
    }


    /**
     * requireActivity throws if the fragment is detached, while the progress bar update is skipped
     * when the view is null.
     */
    fun showError(){
        requireActivity().showToasterBanner(getString(R.string.generic_error), MessageType.ERROR)
        view?.findViewById<ProgressBar>(R.id.progress)?.visibility = View.GONE
    }
    fun showProgress(){
        // The safe call makes this a no-op when the view is already destroyed.
        view?.findViewById<ProgressBar>(R.id.progress)?.visibility = View.VISIBLE

    }
}
