/*
 * Runs the chat screen's buttons, with the constructor's kind choosing what a click does. Kind 0
 * turns voice input on or off, kind 1 opens the speech-language picker, and any other value sends
 * the typed text. Starting voice input needs RECORD_AUDIO. Without it, the click speaks a prompt
 * and asks for the permission instead. Sending adds the text as a row to fragment.messages,
 * notifies the chat adapter, passes the text to ChatGptRepository.ask and then empties the field.
 * Every path reaches the fragment through require* calls, so the fragment must be attached when a
 * click arrives.
 */
package app.memo.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.chatgpt.network.ChatGptRepository
import com.melvoto.memo.talktochatgp.presentation.viewmodel.models.MessageData
import com.melvoto.memo.ChatGPFragment
import com.melvoto.memo.MainPagerActivity
import com.melvoto.myquizmate.R
import java.util.Date
import net.gotev.speech.GoogleVoiceTypingDisabledException
import net.gotev.speech.Logger
import net.gotev.speech.Speech
import net.gotev.speech.SpeechRecognitionNotAvailable
import net.gotev.speech.engine.BaseSpeechRecognitionEngine
import net.gotev.speech.ui.SpeechProgressView

/**
 * kind is fixed for the listener's life, and the listener keeps no other state, so one instance
 * per button is enough.
 */
class ChatGPClickListener(private val kind : Int, private val fragment : ChatGPFragment) : View.OnClickListener  {
    override fun onClick(v: View?) {
        when (kind) {
            0 ->
            {
                if (Speech.getInstance().speechRecognitionEngine.isListening) {

                    // already listening: stop it, unless stops are requested too fast
                    val speechRecognitionEngine = Speech.getInstance().speechRecognitionEngine
                    // Rechecked on the same engine, so the stop path depends only on this
                    // instance's state.
                    if (speechRecognitionEngine.isListening) {
                        // throttleAction returning true means this stop came too soon after the
                        // previous action. The click is then only logged, and the engine keeps
                        // listening.
                        if (speechRecognitionEngine.throttleAction()) {
                            Logger.debug(
                                BaseSpeechRecognitionEngine::class.java.simpleName,
                                "Hey man calm down! Throttling stop to prevent disaster!"
                            )
                        } else {
                            // The flag and the timestamp are set before stopListening, so the next
                            // click sees an idle engine and the throttle counts from this stop.
                            speechRecognitionEngine.isListening = false
                            speechRecognitionEngine.lastActionTimestamp = Date().time
                            speechRecognitionEngine.stopListening()
                        }
                    }
                } else if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {


                    // The input layout is shown before the try block, so it appears even if
                    // starting recognition throws.
                    fragment.showInputLayout()

                    try {

                        // Any text-to-speech output still playing is stopped before the microphone
                        // opens. The ?. skips this when no TextToSpeech exists.
                        Speech.getInstance().textToSpeechEngine.textToSpeech?.stop();

                        // The progress view is null if the fragment has no view or lacks
                        // R.id.progress. The fragment is passed as the delegate that receives the
                        // recognition callbacks.
                        Speech
                            .getInstance()
                            .startListening(
                                fragment
                                    .view
                                    ?.findViewById<SpeechProgressView>(
                                        R.id.progress
                                    ),
                                fragment
                            );
                    }
                    catch (se : SpeechRecognitionNotAvailable)
                    {
                        (fragment.requireActivity() as MainPagerActivity).showSpeechUnavailableDialog();
                    }
                    catch (e : GoogleVoiceTypingDisabledException)
                    {
                        // setCancelable(false) below means the dialog closes only through its
                        // single button.
                        val builder = AlertDialog.Builder(fragment.requireContext())
                        builder.setMessage(R.string.enable_google_voice_typing)
                            .setCancelable(false)
                            .setPositiveButton(
                                R.string.yes,
                                EmptyDialogClickListener.INSTANCE
                            )
                            .show();
                    }
                }
                else {
                    // This branch only asks for the permission and never starts listening, so the
                    // user must click again once it is granted.
                    Speech.getInstance().say(fragment.getString(R.string.permission_required))

                    ActivityCompat.requestPermissions(
                        fragment.requireActivity(),
                        arrayOf(Manifest.permission.RECORD_AUDIO),
                        2091
                    );
                }
            }
            1 ->
            {
                (fragment.requireActivity() as MainPagerActivity).pickSpeechLanguage(
                    LanguageChangedHandler(fragment)
                );
            }
            else ->
            {
                // A send happens only when the field holds at least one character. Text made only
                // of spaces still counts.
                if (fragment.requireView().findViewById<EditText>(R.id.edit_gchat_message).text.toString().length > 0)
                {
                    fragment.showInputLayout()
                    // The soft keyboard is hidden through the message field's window token.
                    val imm = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(fragment.requireView().findViewById<EditText>(R.id.edit_gchat_message)!!.windowToken, 0)

                    // The pupil's message is shown as a row of its own before the reply comes.
                    fragment.messages.add(MessageData(fragment.requireView().findViewById<EditText>(R.id.edit_gchat_message).text.toString(), System.currentTimeMillis()))
                    // The index is taken right after the add, so it points at the new last row.
                    // For example, three messages become four and index 3 is inserted.
                    fragment.chatAdapter.notifyItemInserted(fragment.messages.size - 1)
                    (ChatGptRepository)
                        .ask(
                            "ta reponse sera en ${Speech.getInstance().speechToTextLanguage.displayLanguage}.\n" +  fragment.requireView().findViewById<EditText>(R.id.edit_gchat_message)!!.text.toString()
                        )
                    // The field is emptied only after its text has been read for both the row and
                    // the question. Clearing it earlier would send an empty question.
                    fragment.requireView().findViewById<EditText>(R.id.edit_gchat_message).setText("")
                }
            }
        }
    }
}
