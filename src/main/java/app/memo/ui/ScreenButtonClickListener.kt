/*
 * Serves as one click listener for five selection screens. Each constructor records its screen in
 * target along with a matching action code. onClick casts target back to that screen's class and
 * runs its action. The actions save or clear a ChatGPT key from the main activity's dialog, open
 * an add-name bottom sheet for the chapter, class-level and subject screens, or start a background
 * file load for the file screen. The bottom sheets are held in a Ref.ObjectRef, so the listeners
 * attached to them share one reference to the dialog.
 */
package app.memo.ui

import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import app.chatgpt.network.ChatGptRepository
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvoto.memo.MainPagerActivity
import com.melvoto.memo.SelectChapterFromGradeAndSubjectFragment
import com.melvoto.memo.SelectClassLevelFragment
import com.melvoto.memo.SelectFileFragment
import com.melvoto.memo.SelectSchoolSubjectFragment
import com.melvoto.memo.common.SharedPreferencesHelper
import com.melvoto.myquizmate.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ScreenButtonClickListener : View.OnClickListener {
    // Tells which screen created this listener and therefore which action a click runs
    private val action: Int
    /**
     * Kept as Any; onClick relies on action to know which class to cast it back to.
     */
    private val target: Any

    constructor(activity: MainPagerActivity) {
        action = 0
        target = activity
    }

    constructor(fragment: SelectChapterFromGradeAndSubjectFragment) {
        action = 1
        target = fragment
    }

    constructor(fragment: SelectClassLevelFragment) {
        action = 2
        target = fragment
    }

    constructor(fragment: SelectFileFragment) {
        action = 3
        target = fragment
    }

    constructor(fragment: SelectSchoolSubjectFragment) {
        action = 4
        target = fragment
    }

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val activity = target as MainPagerActivity
                val chatGptKey =
                    activity.chatGptDialog?.findViewById<EditText>(R.id.gpt_key)?.text.toString()
                // An empty key field stores an empty key and closes the dialog. A non-empty key is
                // saved first, and then a short greeting is sent through ChatGptRepository while
                // the dialog's progress bar is visible.
                if (chatGptKey.length == 0) {
                    SharedPreferencesHelper.setChatGptKey("")
                    activity.chatGptDialog!!.dismiss()
                } else {
                    activity.chatGptDialog!!.findViewById<ProgressBar>(R.id.progress_gpt_dg)!!
                        .visibility = View.VISIBLE
                    SharedPreferencesHelper.setChatGptKey(chatGptKey)
                    ChatGptRepository.ask("Hello How are you?")
                }
            }
            1 -> {
                val fragment = target as SelectChapterFromGradeAndSubjectFragment
                // The watcher and the add listener both receive dialogRef rather than the dialog,
                // so they share the one reference it holds.
                val dialogRef = Ref.ObjectRef<BottomSheetDialog>()
                dialogRef.element = BottomSheetDialog(fragment.requireContext())
                dialogRef.element.setContentView(R.layout.add_grade_or_subject_dialog)
                val name: TextView = dialogRef.element.findViewById<EditText>(R.id.name)!!
                // Only this screen watches the name field; actions 2 and 4 attach no
                // NameFieldWatcher.
                name.addTextChangedListener(NameFieldWatcher(dialogRef))
                dialogRef.element.findViewById<TextView>(R.id.add)!!
                    .setOnClickListener(ActionClickListener(dialogRef, fragment))
                dialogRef.element.show()
            }
            2 -> {
                val fragment = target as SelectClassLevelFragment
                val dialogRef = Ref.ObjectRef<BottomSheetDialog>()
                dialogRef.element = BottomSheetDialog(fragment.requireContext())
                dialogRef.element.setContentView(R.layout.add_grade_or_subject_dialog)
                dialogRef.element.findViewById<TextView>(R.id.add)!!
                    .setOnClickListener(ActionClickListener(fragment, dialogRef))
                dialogRef.element.show()
            }
            3 -> {
                val fragment = target as SelectFileFragment
                fragment.view?.findViewById<ProgressBar>(R.id.progressbar)?.visibility = View.VISIBLE
                // The progress bar is shown on the main thread before loadFiles runs on the IO
                // dispatcher.
                GlobalScope.launch(Dispatchers.IO) {
                    loadFiles(fragment)
                }
            }
            else -> {
                // Reached only through the SelectSchoolSubjectFragment constructor, which sets
                // action to 4.
                val fragment = target as SelectSchoolSubjectFragment
                val dialogRef = Ref.ObjectRef<BottomSheetDialog>()
                dialogRef.element = BottomSheetDialog(fragment.requireContext())
                dialogRef.element.setContentView(R.layout.add_grade_or_subject_dialog)
                dialogRef.element.findViewById<TextView>(R.id.add)!!
                    .setOnClickListener(ActionClickListener(fragment, dialogRef))
                dialogRef.element.show()
            }
        }
    }
}
