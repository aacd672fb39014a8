/*
 * Opens ChatGPFragment through LlmTesting.open and drives it as a pupil would: typing and sending,
 * speech results fed through Robolectric's shadow recognizer, picking a language, speaking a
 * reply, and opening with the server stopped. The server is started before each test and stopped
 * after, so the greeting requested on opening has something to answer. Replies arrive off the main
 * thread, so rows are read only after waitUntil sees the adapter grow and the main looper has been
 * run forward.
 */
package com.melvoto.memo

import android.Manifest
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvoto.memo.common.SharedPreferencesHelper
import com.melvoto.myquizmate.R
import java.time.Duration
import java.util.Locale
import languagemodel.LanguageModelServer
import languagemodel.LlmTesting
import languagemodel.LlmTesting.startServer
import languagemodel.LlmTesting.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech

/** Talking with the language model by text or voice, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ChatGPFragmentTest {

    @Before
    fun setUp() = startServer()

    @After
    fun tearDown() = LanguageModelServer.stop()

    private fun openChat(): ChatGPFragment = LlmTesting.open(R.id.chatGPFragment)

    private fun ChatGPFragment.view(id: Int): View = requireView().findViewById(id)
    private fun ChatGPFragment.text(id: Int) = (view(id) as TextView).text.toString()
    /**
     * Counts adapter items, not laid-out children, so it grows as soon as a message is added,
     * before its row is drawn.
     */
    private fun ChatGPFragment.rows() = (view(R.id.recycler_gchat) as RecyclerView).adapter!!.itemCount

    /** A row of the chat, once its text has been typed out. */
    private fun ChatGPFragment.row(position: Int): View {
        // Needs more than position items: row(2) waits for three, which are the greeting, the sent
        // message and the reply.
        waitUntil("row $position") { rows() > position }
        // Five seconds of looper time let the typing-out finish and the row be laid out;
        // findViewHolderForAdapterPosition only finds rows that are laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        return (view(R.id.recycler_gchat) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Null while no dialog has been shown or the latest one has no banner message view, which is
     * what waitUntil polls for.
     */
    private fun bannerText(): String? =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.banner_error_message)?.text?.toString()

    @Test
    fun openingTheChatGreetsInTheChosenLanguage() {
        // Set before opening, so the first greeting already comes in French, as asserted below.
        SharedPreferencesHelper.preferedLocale = Locale.FRANCE
        val chat = openChat()
        assertEquals(chat.getString(R.string.language_section), chat.requireActivity().title)
        assertEquals("French", chat.text(R.id.selected_language))

        val greeting = chat.row(0)
        assertEquals("Bonjour ! Comment puis-je t'aider aujourd'hui ?",
            greeting.findViewById<TextView>(R.id.text_gchat_message_other).text.toString())
        assertTrue(greeting.findViewById<TextView>(R.id.text_gchat_timestamp_other).text.matches(Regex("\\d\\d:\\d\\d")))
    }

    @Test
    fun aSentMessageIsShownAndAnswered() {
        val chat = openChat()
        // Waiting for the greeting first fixes the positions: the sent message becomes row 1 and
        // its reply row 2.
        chat.row(0)
        (chat.view(R.id.edit_gchat_message) as EditText).setText("What is chlorophyll?")
        chat.view(R.id.button_gchat_send).performClick()

        assertEquals("", chat.text(R.id.edit_gchat_message))
        assertEquals("What is chlorophyll?", chat.row(1).findViewById<TextView>(R.id.text_gchat_message_me).text.toString())
        assertTrue(chat.row(2).findViewById<TextView>(R.id.text_gchat_message_other).text.contains("\"What is chlorophyll?\""))
    }

    @Test
    fun recognizedSpeechGoesIntoTheMessageField() {
        val app = RuntimeEnvironment.getApplication()
        // The permission and a service answering RecognitionService.SERVICE_INTERFACE let a
        // recognizer be found; the component only needs to be registered.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val recognizer = ComponentName("com.example.recognizer", "com.example.recognizer.Service")
        shadowOf(app.packageManager).addServiceIfNotPresent(recognizer)
        shadowOf(app.packageManager).addIntentFilterForService(recognizer, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        val chat = openChat()
        chat.row(0)

        chat.view(R.id.button_gchat_listen).performClick()
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
            .triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("photosynthesis")) })
        // A single result goes into the field followed by a newline.
        assertEquals("photosynthesis\n", chat.text(R.id.edit_gchat_message))

        chat.view(R.id.button_gchat_listen).performClick()
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
            .triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf()) })
        assertEquals(chat.getString(R.string.repeat), shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
    }

    @Test
    fun aPickedLanguageIsShownAndAskedFor() {
        LlmTesting.installGoogleApp("en-US", "fr-FR")
        val chat = openChat()
        chat.row(0)
        chat.view(R.id.selected_language).performClick()
        // Index 1 is the second installed locale, fr-FR, which the label then names French.
        LlmTesting.pickLanguage(1)
        assertEquals("French", chat.text(R.id.selected_language))

        (chat.view(R.id.edit_gchat_message) as EditText).setText("What is chlorophyll?")
        chat.view(R.id.button_gchat_send).performClick()
        assertTrue(chat.row(2).findViewById<TextView>(R.id.text_gchat_message_other).text.startsWith("Tu as demandé"))
        // The chosen language also reaches the request body the server last received.
        assertTrue(LanguageModelServer.lastBody().contains("ta reponse sera en French."))
    }

    @Test
    fun aReplyIsSpokenOnDemand() {
        val chat = openChat()
        val reply = chat.row(0)
        reply.findViewById<View>(R.id.speak_msg).performClick()
        assertEquals(reply.findViewById<TextView>(R.id.text_gchat_message_other).text.toString(),
            shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
    }

    @Test
    fun withTheServiceDownTheBannerShowsAndTheInputStaysUsable() {
        // Stopped before opening, so the greeting request fails and no row is ever added.
        LanguageModelServer.stop()
        val chat = openChat()
        waitUntil("the error banner") { bannerText() != null }
        assertEquals(chat.getString(R.string.generic_error), bannerText())
        // The failure shows only the banner: listening and typing stay available.
        assertEquals(View.VISIBLE, chat.view(R.id.button_gchat_listen).visibility)
        assertTrue(chat.view(R.id.edit_gchat_message).isEnabled)
        assertEquals(0, chat.rows())
    }
}
