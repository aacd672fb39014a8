/*
 * Maps a numeric action code to one quiz-screen control of QCMFragment. The controls are
 * requesting a question, toggling speech or the timer, opening the ask-a-question and
 * timer-duration bottom sheets, picking a speech language, and sending a typed question to
 * ChatGptRepository. Actions 2 and 6 work as a pair: action 2 stores its dialog in
 * qcmFragment.bottomSheetDialog and puts an action-6 listener on the validate button. Action 6
 * later reads the question from that stored dialog, so action 2 must run first.
 */
package app.memo.ui

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import app.chatgpt.network.ChatGptRepository
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvoto.memo.MainPagerActivity
import com.melvoto.memo.QCMFragment
import com.melvoto.memo.common.SharedPreferencesHelper
import com.melvoto.memo.common.TimerView
import com.melvoto.myquizmate.R

/**
 * The action code 0 to 6 selects a specific action, and any other value only requests a random
 * question.
 */
class QcmClickListener constructor(private val qcmFragment: QCMFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
       when(action) {
           0 -> {
               // Hides the clicked button before requesting; the fallback branch requests the same
               // way but leaves the view visible.
               v.visibility = View.GONE
               qcmFragment.showProgress()
               qcmFragment.requestRandomQuestion()
           }
           1 -> {
               qcmFragment.speechEnabled = !qcmFragment.speechEnabled
               val enabled = qcmFragment.speechEnabled
               // The icon follows the new state: R.drawable.ic_speaker_off while speech is enabled
               // and R.drawable.ic_speaker while it is disabled.
               qcmFragment.requireView().findViewById<ImageView>(R.id.speak).setImageResource(if (enabled) R.drawable.ic_speaker_off else R.drawable.ic_speaker)
           }
           2 -> {
               qcmFragment.bottomSheetDialog =
                   BottomSheetDialog(qcmFragment.requireContext())
               qcmFragment.bottomSheetDialog!!.setContentView(R.layout.ask_question_dialog)
               // The dialog's progress bar starts hidden and is shown only once action 6 sends a
               // question.
               qcmFragment.bottomSheetDialog?.findViewById<ProgressBar>(R.id.progress_dg)!!.visibility =
                   View.GONE
               qcmFragment.bottomSheetDialog!!.findViewById<TextView>(R.id.validate_question)!!
                   .setOnClickListener(
                       QcmClickListener(qcmFragment, 6)
                   )
               qcmFragment.bottomSheetDialog!!.show()
           }
           3 -> {
               val bottomSheet =
                   BottomSheetDialog(qcmFragment.requireContext())
               bottomSheet.setContentView(R.layout.select_timer_duration_dialog)
               // The label starts with the duration stored in SharedPreferencesHelper, and
               // SeekBarDurationListener receives the dialog itself.
               val duration: String =
                   SharedPreferencesHelper.qcmDuration.toString()
               bottomSheet.findViewById<TextView>(R.id.response)!!.text = duration
               val seekBar = bottomSheet.findViewById<SeekBar>(R.id.seekBar)
               seekBar!!.setOnSeekBarChangeListener(
                   SeekBarDurationListener(bottomSheet)
               )
               bottomSheet.show()
           }
           4 -> {
               (qcmFragment.requireActivity() as MainPagerActivity).pickSpeechLanguage(LanguageTextUpdater(qcmFragment))
           }
           5 -> {
               qcmFragment.requireView().findViewById<TimerView>(R.id.timer).toggle()
           }
           6 -> {
               val questionDialog = qcmFragment.bottomSheetDialog!!
               val question = questionDialog.findViewById<EditText>(R.id.question)
               qcmFragment.pendingText = question!!.text.toString()
               // An empty question is still stored in pendingText, but no progress bar is shown
               // and nothing is sent.
               if ((qcmFragment.pendingText as String).isNotEmpty()) {
                   questionDialog.findViewById<ProgressBar>(R.id.progress_dg)!!.visibility = View.VISIBLE
                   ChatGptRepository.ask(qcmFragment.pendingText as String)
               }
           }
           else -> {
               qcmFragment.showProgress()
               qcmFragment.requestRandomQuestion()
           }
       }
    }
}
