/*
 * Shows the select_file_dialog layout, titles the activity with the app name and sends clicks on
 * the start view to a ScreenButtonClickListener that holds this fragment. It also declares two
 * lazily built view models, one for class levels and one for subjects. Each wraps a local Room
 * source in a repository. Neither is built until the property is first read.
 */
package com.melvoto.memo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.memo.ui.ScreenButtonClickListener
import com.melvoto.memo.db.ClassLevel
import com.melvoto.memo.db.SchoolSubject
import com.melvoto.myquizmate.R
import data.ClassLevelRoomWrapper
import subjectroom.RoomSourceWrapper
import network.retry.RetryApiHolder
import cysarex.viewmodel.CysaRexFetcherViewModel
import network.sync.SubjectRepository
import schoolsubject.SubjectViewModel
import classlevelsource.ClassLevelLocalSource
import subjectsource.SubjectLocalSource

class SelectFileFragment : Fragment() {


    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * The one ClassLevelLocalSource instance goes both into the wrapper inside the RetryApiHolder
     * and straight into the view model, so both reach the same local source object.
     */
    val classLevelViewModel: CysaRexFetcherViewModel by lazy {
        val appContext = ApplicationActivity.appContext
        val roomSource = ClassLevelLocalSource(
        appContext,
        ClassLevel("", 0L, 1000)
        )
        val roomWrapper = ClassLevelRoomWrapper(
            classLevelLocalSource=roomSource
        )
        val classLevelRepository = RetryApiHolder(roomWrapper)
        CysaRexFetcherViewModel(classLevelRepository, roomSource)
    }


    /**
     * Holds a SubjectViewModel backed by subject storage.
     */
    val subjectViewModel: SubjectViewModel by lazy {
        val appContext = ApplicationActivity.appContext
        val roomSource = SubjectLocalSource(
            appContext,
            SchoolSubject("", "", 0L, 0)
        )
        val roomWrapper = RoomSourceWrapper(
            localSource=roomSource
        )
        // As with class levels, roomSource reaches the view model twice: wrapped inside the
        // repository and passed directly.
        val subjectRepository = SubjectRepository(roomWrapper)
        SubjectViewModel(
            subjectRepository,
            roomSource
        )
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.select_file_dialog, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireView() cannot fail here, because onViewCreated runs only after onCreateView has
        // returned a view.
        requireView().findViewById<TextView>(R.id.start).setOnClickListener(ScreenButtonClickListener(this))
        requireActivity().setTitle(getString(R.string.app_name))
    }



}
