/*
 * Robolectric tests of picking, speaking and listening in a speech language, all through
 * MainPagerActivity. Before each test the Speech singleton is cleared. The preferred locale is set
 * in SharedPreferencesHelper before start(), because the tests expect it to be applied when the
 * activity starts. installGoogleApp installs a package under the Google app's name and registers a
 * receiver that answers the language-details broadcast with the given tags. Without that package,
 * the picker offers the app's store page instead of a language list.
 */
package com.melvoto.memo

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.speech.RecognitionService
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.melvoto.memo.common.SharedPreferencesHelper
import com.melvoto.myquizmate.R
import java.util.Locale
import net.gotev.speech.Speech
import net.gotev.speech.SpeechDelegate
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech

/** The speech language picker, speaking and listening, through MainPagerActivity. */
@RunWith(RobolectricTestRunner::class)
class SpeechLanguageTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun newProcess() {
        // The speech singleton lives as long as the process; each test starts a fresh one.
        Speech.instance = null
    }

    /**
     * setup() takes the activity through create, start and resume, so tests start from a fully
     * shown screen.
     */
    private fun start(): MainPagerActivity = Robolectric.buildActivity(MainPagerActivity::class.java).setup().get()

    /** The Google app, answering the language-details broadcast with these languages. */
    private fun installGoogleApp(vararg languages: String) {
        // Only the package name is set; that is enough for a package-manager lookup by name to
        // find it.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = GOOGLE_APP })
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // getResultExtras(true) creates the result bundle when there is none, so the
                // language list is put in the broadcast's result, not lost.
                getResultExtras(true).putStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES, arrayListOf(*languages))
            }
        }, IntentFilter(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS))
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun AlertDialog.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun aPickedLanguageIsStoredAppliedAndReported() {
        SharedPreferencesHelper.preferedLocale = Locale.US
        installGoogleApp("fr-FR", "de-DE", "en-US")
        val activity = start()
        var reported: Locale? = null
        activity.pickSpeechLanguage { reported = it }
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = latestDialog()
        // The title shows the current preferred locale, surrounded by three asterisks on each
        // side.
        assertEquals("***English (United States)***", dialog.text(androidx.appcompat.R.id.alertTitle))
        val list = dialog.listView
        // The receiver gave fr-FR, de-DE, en-US, but the list follows the tags sorted as de-DE,
        // en-US, fr-FR.
        assertEquals(listOf("German (Germany)", "English (United States)", "French (France)"),
            (0 until list.count).map { list.adapter.getItem(it).toString() })
        // Index 2 is French (France), the last entry of the sorted list.
        list.performItemClick(list.adapter.getView(2, null, list), 2, 2)

        // The one pick reaches four places: the callback, the stored preference, the recognizer's
        // language and the text-to-speech language.
        assertEquals(Locale.FRANCE, reported)
        assertEquals(Locale.FRANCE, SharedPreferencesHelper.preferedLocale)
        assertEquals(Locale.FRANCE, Speech.getInstance().speechToTextLanguage)
        assertEquals(Locale.FRANCE, shadowOf(Speech.getInstance().textToSpeechEngine.textToSpeech).currentLanguage)
    }

    @Test
    fun withoutLanguagesTheNoLanguagesDialogShows() {
        // The Google app is present but answers with an empty list, which gives the no-languages
        // dialog instead of a picker.
        installGoogleApp()
        val activity = start()
        activity.pickSpeechLanguage { }
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = latestDialog()
        assertEquals(activity.getString(R.string.set_stt_langs), dialog.text(androidx.appcompat.R.id.alertTitle))
        assertEquals(activity.getString(R.string.no_langs), dialog.text(android.R.id.message))
    }

    @Test
    fun withoutTheGoogleAppItsStorePageIsOffered() {
        val activity = start()
        activity.pickSpeechLanguage { }
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = latestDialog()
        assertEquals(activity.getString(R.string.speech_not_available), dialog.text(android.R.id.message))
        // The dialog's positive button starts a view intent for the Google app's page in the
        // store.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=$GOOGLE_APP"), store.data)
    }

    @Test
    fun textIsSpokenInThePreferredLanguageSetAtStart() {
        SharedPreferencesHelper.preferedLocale = Locale.GERMANY
        start()
        // The text-to-speech language comes from the locale stored before start(); nothing sets it
        // after.
        Speech.getInstance().say("Guten Tag")

        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals("Guten Tag", tts.lastSpokenText)
        assertEquals(Locale.GERMANY, tts.currentLanguage)
    }

    @Test
    fun theRecognizersBestResultIsDelivered() {
        val recognizer = ComponentName("com.example.recognizer", "com.example.recognizer.Service")
        // A service declaring the recognition interface gives the recognizer something to bind to,
        // so startListening has a recognizer to drive.
        shadowOf(app.packageManager).addServiceIfNotPresent(recognizer)
        shadowOf(app.packageManager).addIntentFilterForService(recognizer, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        SharedPreferencesHelper.preferedLocale = Locale.FRANCE
        start()
        val heard = mutableListOf<String>()
        Speech.getInstance().startListening(null, object : SpeechDelegate {
            override fun onStartOfSpeech() {}
            override fun onSpeechRmsChanged(value: Float) {}
            override fun onSpeechPartialResults(results: List<String>) {}
            override fun onSpeechResult(result: String) { heard += result }
        })

        val shadow = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        // Locale.FRANCE goes to the recognizer as the tag fr-FR.
        assertEquals("fr-FR", shadow.lastRecognizerIntent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        shadow.triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("bonjour", "bon jour"))
        })
        // Of the two candidates, only the first reaches onSpeechResult.
        assertEquals(listOf("bonjour"), heard)
        // Listening has stopped once the result is delivered.
        assertEquals(false, Speech.getInstance().speechRecognitionEngine.isListening)
    }

    private companion object {
        /**
         * The same package name serves for the installed package and for the id in the store URI.
         */
        const val GOOGLE_APP = "com.google.android.googlequicksearchbox"
    }
}
