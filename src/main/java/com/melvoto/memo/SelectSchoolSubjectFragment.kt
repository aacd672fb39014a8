/*
 * Lists school subjects for the grade passed in the fragment arguments. onCreate reads the grade.
 * onViewCreated then subscribes two observers, builds the RecyclerView and its adapter and shows
 * the progress bar. Last, it starts a background Parse query on Lessons filtered by that grade,
 * and the result goes to SubjectsResultHandler. showError shows an error banner and hides the
 * progress bar, and showProgress shows the bar.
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
import app.common.util.FindCallbackWrapper
import app.common.util.showToasterBanner
import app.memo.ui.ScreenButtonClickListener
import app.memo.ui.SchoolSubjectObserver
import app.memo.ui.SelectSchoolSubjectFragmentArgs
import app.memo.ui.SubjectClickHandler
import app.memo.ui.SubjectListAdapter
import app.memo.ui.SubjectsResultHandler
import app.subjects.SchoolSubjectFetcherViewModel
import com.melvoto.memo.common.MessageType
import com.melvoto.memo.db.SchoolSubject
import com.melvoto.myquizmate.R
import com.parse.ParseObject
import com.parse.ParseQuery
import subjectroom.RoomSourceWrapper
import network.sync.SubjectRepository
import schoolsubject.SubjectViewModel
import subjectsource.SubjectLocalSource

class SelectSchoolSubjectFragment : Fragment() {

    companion object {
        const val REQUEST_CODE = 0
    }

    @JvmField
    var grade: String? = null
    /**
     * The adapter receives a copy made by toMutableList when the view is created, so later changes
     * to this list do not reach the adapter.
     */
    val subjects: ArrayList<SchoolSubject> = ArrayList<SchoolSubject>()

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var subjectAdapter: SubjectListAdapter

    val subjectViewModel: SubjectViewModel by lazy {
        val appContext = ApplicationActivity.appContext
        val roomSource = SubjectLocalSource(
            appContext,
            SchoolSubject("", "", 0L, 0)
        )
        val roomWrapper = RoomSourceWrapper(
            localSource=roomSource
        )
        val subjectRepository = SubjectRepository(roomWrapper)
        SubjectViewModel(
            subjectRepository,
            roomSource
        )
    }

    /**
     * Builds its own SubjectLocalSource, without a seed subject, so it is a separate instance from
     * the one inside subjectViewModel.
     */
    val subjectFetcherViewModel: SchoolSubjectFetcherViewModel by lazy {
        val appContext = ApplicationActivity.appContext
        val roomSource = SubjectLocalSource(
            appContext
        )
        val roomWrapper = RoomSourceWrapper(
            roomSource
        )
        val subjectRepository = SubjectRepository(roomWrapper)
        SchoolSubjectFetcherViewModel(
            subjectRepository
        )
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // With no arguments, grade stays null.
            grade = SelectSchoolSubjectFragmentArgs.fromBundle(it).grade
        }
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_select_subject_level, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are bound to the view lifecycle, so each view of this fragment has one pair.
        subjectViewModel.subjectList.observe(viewLifecycleOwner,SchoolSubjectObserver(this, 0))
        // Both observers are of the same class and are told apart by the second argument: 0 for
        // the local subject list, 1 for the fetched subjects.
        subjectFetcherViewModel.subjects.observe(viewLifecycleOwner,SchoolSubjectObserver(this,1))
        // Created after the observers are registered.
        subjectAdapter = SubjectListAdapter(
                subjects.toMutableList(),
                SubjectClickHandler(this)
        )
        requireView().findViewById<RecyclerView>(R.id.categories_lv).apply {
            layoutManager = LinearLayoutManager(context)
            val dividerItemDecoration = DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
            )
            // The theme-aware getDrawable overload; the theme is null only when the RecyclerView
            // has no context.
            dividerItemDecoration.setDrawable(
                    resources.getDrawable(R.drawable.divider, context?.theme)
            )
            addItemDecoration(dividerItemDecoration)
            adapter = subjectAdapter

        }

        // The listener gets this fragment, as on the file selection screen.
        requireView().findViewById<TextView>(R.id.add_subject).setOnClickListener(ScreenButtonClickListener(this))
        // The progress bar stays visible until something hides it; in the code shown, only
        // showError does.
        showProgress()
        (activity as MainPagerActivity).setTitle(grade?.toUpperCase())


        val query = ParseQuery<ParseObject>("Lessons").apply {
            // grade must be non-null by now, or !! throws a NullPointerException. It is
            // lowercased, so a grade of "Grade5" matches parentName "grade5".
            whereEqualTo("parentName", grade!!.toLowerCase())
        }
        // findInBackground runs the query off the main thread and delivers the objects or the
        // error to the wrapped handler.
        query.findInBackground(
            FindCallbackWrapper(SubjectsResultHandler(this@SelectSchoolSubjectFragment))
        )
        (activity as MainPagerActivity).checkTrialExpiry()
    }

    /**
     * Besides showing the error banner, this hides the progress bar that showProgress made
     * visible.
     */
    fun showError() {
        requireActivity().showToasterBanner(
                getString(R.string.generic_error),
                MessageType.ERROR
        )
        // Safe calls make this a no-op once the view has been destroyed.
        view?.findViewById<ProgressBar>(R.id.progress)?.visibility = View.GONE
    }

    fun showProgress() {
        view?.findViewById<ProgressBar>(R.id.progress)?.visibility = View.VISIBLE
    }
}
