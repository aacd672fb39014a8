/*
 * A chat screen that sends prompts through ChatGptRepository and shows the replies, with speech
 * input. onCreate passes its ChatGPTViewModel to the repository. onViewCreated observes gptResult
 * with ChatGPObserver, builds the RecyclerView over messages, gives each of three buttons its own
 * ChatGPClickListener, sets the speech locale and sends a greeting request. Views are looked up
 * through viewCache, which is emptied when the view is destroyed.
 */
package com.melvoto.memo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.memo.ui.ChatAdapter
import app.memo.ui.ChatGPClickListener
import app.memo.ui.ShowMessageLambda

import com.melvoto.memo.common.SharedPreferencesHelper
import com.melvoto.myquizmate.R

import net.gotev.speech.ui.SpeechProgressView

import observer.ChatGPObserver

import app.chatgpt.network.ChatGptRepository

import net.gotev.speech.Speech
import net.gotev.speech.SpeechDelegate

import app.chat.viewmodel.ChatGPTViewModel

class ChatGPFragment : Fragment(), SpeechDelegate {
    /*reading from chatgpt*/
    internal lateinit var chatAdapter: ChatAdapter
    /**
     * Cleared in onDestroyView, so a recreated view never gets views from the old hierarchy.
     */
    private var viewCache = mutableMapOf<Int, View?>()

    /**
     * Held by the fragment rather than the view, so it outlasts onDestroyView.
     */
    internal val messages = mutableListOf<Any>()
    /**
     * Built directly rather than through a ViewModelProvider, so it lives only as long as this
     * fragment instance.
     */
    private val viewModel by lazy { ChatGPTViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so the repository already has the view model before onViewCreated
        // first calls ask.
        ChatGptRepository.inject(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_chat_g_p, container, false)
    }

    override fun onDestroyView() {
        viewCache.clear()
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so each new view adds a fresh observer and the old one
        // stops with its view.
        viewModel.gptResult.observe(viewLifecycleOwner, ChatGPObserver(this))


        chatAdapter = ChatAdapter(messages, ShowMessageLambda)
        // If the id is absent, getCachedView returns null and the cast throws.
        getCachedView(R.id.recycler_gchat).apply {
            this as RecyclerView
            layoutManager = LinearLayoutManager(this.context)
            adapter = chatAdapter
        }

        /*Set colors of voice recording indicator*/
        val colors: IntArray = intArrayOf(
            ContextCompat.getColor(requireContext(), R.color.gray),
            ContextCompat.getColor(requireContext(), R.color.gray),
            ContextCompat.getColor(requireContext(), R.color.gray),
            ContextCompat.getColor(requireContext(), R.color.gray),
            ContextCompat.getColor(requireContext(), R.color.gray)
        )
        getCachedView(R.id.progress).apply {
            this as SpeechProgressView
            setColors(colors)
        }

        // The three listeners differ only in the integer passed with this fragment.
        getCachedView(R.id.button_gchat_listen)!!.setOnClickListener(ChatGPClickListener(0, this))
        getCachedView(R.id.selected_language)!!.setOnClickListener(ChatGPClickListener(1, this))
        getCachedView(R.id.button_gchat_send)!!.setOnClickListener(ChatGPClickListener(2, this))

        // Must run before the next two lines, which read the language back from Speech.
        Speech.getInstance().setLocale(SharedPreferencesHelper.preferedLocale)
        (getCachedView(R.id.selected_language) as TextView).text = Speech.getInstance().speechToTextLanguage.displayLanguage.capitalize()
        showInputLayout()
        // Runs on every view creation. With French selected, the prompt is "say hi in French
        // language".
        ChatGptRepository.ask("say hi in ${Speech.getInstance().speechToTextLanguage.displayLanguage} language")/*greet the user in the selected language*/

        (activity as MainPagerActivity).title =
            getString(R.string.language_section)
        (activity as MainPagerActivity).checkTrialExpiry()
    }

    override fun onSpeechPartialResults(results: List<String>) {

    }

    override fun onStartOfSpeech() {

    }

    override fun onSpeechResult(text: String) {
        this.showListenButton()
        // Text of only spaces, such as "  ", trims to "" and leads to the spoken repeat prompt.
        // Otherwise the text and a newline are appended to the input.
        if (text.isNotEmpty() && text.trim() != "") {/*make result in editText*/
            (this.getCachedView(R.id.edit_gchat_message) as EditText).append(text + "\n")
        } else {
            Speech.getInstance()
                .say(getString(R.string.repeat))
            this.showListenButton()
        }
    }

    /**
     * The listen button and linearLayout are always shown one at a time. INVISIBLE keeps the
     * hidden view's space.
     */
    internal fun showListenButton() {
        getCachedView(R.id.button_gchat_listen)!!.visibility = View.VISIBLE
        getCachedView(R.id.linearLayout)!!.visibility = View.INVISIBLE
    }

    internal fun showInputLayout() {
        getCachedView(R.id.button_gchat_listen)!!.visibility = View.INVISIBLE
        getCachedView(R.id.linearLayout)!!.visibility = View.VISIBLE
    }

    companion object {
        private const val DEFAULT_STATE = 0
    }

    override fun onSpeechRmsChanged(value: Float) {
    }

    /**
     * Only non-null lookups are cached, so a missing id is searched again on each call. It returns
     * null when the fragment has no view.
     */
    private fun getCachedView(id: Int): View? {
        val cachedView = viewCache[id]
        if (cachedView != null) return cachedView
        val foundView = view?.findViewById<View>(id)
        if (foundView != null) {
            viewCache[id] = foundView
            return foundView
        }
        return null
    }
}
