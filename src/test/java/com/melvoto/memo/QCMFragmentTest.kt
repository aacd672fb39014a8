/*
 * Opens QCMFragment with a lesson's file name and text, waits for the quiz built from the server's
 * reply and plays it: choosing and validating answers, the countdown, the duration and question
 * sheets, spoken questions and their language, and replies without questions. Frames are paused in
 * setUp, so the countdown only moves through advance or idleFor; advance steps the main looper in
 * 16 ms slices so each frame callback gets its turn. rightAnswer finds the correct choice from the
 * lesson itself, and a few tests call fragment methods or QcmLiveDataObserver directly and read
 * the view model's lazy delegate by reflection.
 */
package com.melvoto.memo

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.os.bundleOf
import action.ActionSuccess
import androidx.navigation.fragment.NavHostFragment
import app.common.util.OnceValue
import app.memo.state.NotesLoaded
import app.memo.ui.QcmLiveDataObserver
import com.melvoto.memo.db.Note
import com.melvoto.memo.db.QCM
import com.melvoto.memo.talktochatgp.presentation.viewmodel.models.ChatGPChoicesFromView
import com.melvoto.memo.talktochatgp.presentation.viewmodel.models.ChatGPResponseFromView
import com.melvoto.memo.talktochatgp.presentation.viewmodel.models.MessageFromView
import qcmfetch.QcmFetchViewModel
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
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech

/** The timed quiz built from a lesson, against the language-model stand-in. */
@RunWith(RobolectricTestRunner::class)
class QCMFragmentTest {

    /**
     * rightAnswer checks filled-in sentences against this text, so it must be the same text
     * openQuiz sends.
     */
    private val lesson = "Plants absorb sunlight with chlorophyll. Photosynthesis makes sugar from water. Oxygen leaves through the stomata."

    @Before
    fun setUp() {
        // Animation frames then run only as the clock is moved on, so the question timer stands
        // still while a test waits for the server.
        ShadowChoreographer.setPaused(true)
        startServer()
    }

    @After
    fun tearDown() = LanguageModelServer.stop()

    private fun openQuiz(content: String = lesson): QCMFragment =
        LlmTesting.open(R.id.qcmFragment, bundleOf("currentFileName" to "photosynthesis.txt", "currentFileContent" to content))

    private fun QCMFragment.view(id: Int): View = requireView().findViewById(id)
    private fun QCMFragment.text(id: Int) = (view(id) as TextView).text.toString()
    private fun QCMFragment.click(id: Int) = view(id).performClick()
    /**
     * Reads the group's children in order; every child is expected to be a RadioButton.
     */
    private fun QCMFragment.answers() = (0 until (view(R.id.responses) as RadioGroup).childCount)
        .map { (view(R.id.responses) as RadioGroup).getChildAt(it) as RadioButton }

    /**
     * Ready once the position reads, for example, "2/3" and all four choices are there.
     */
    private fun QCMFragment.awaitQuestion(position: Int) =
        waitUntil("question $position") { text(R.id.text_qcm_position) == "$position/3" && answers().size == 4 }

    /** The answer that puts the blank back into a sentence of the lesson. */
    private fun QCMFragment.rightAnswer(): RadioButton {
        // The question text carries a prefix up to ": "; what follows is the lesson sentence with
        // its blank.
        val sentence = text(R.id.text_qcm).substringAfter(": ")
        // For a sentence "Oxygen leaves through the _____." only "stomata" gives a sentence found
        // in lesson; single fails when no choice, or more than one, fits.
        return answers().single { lesson.contains(sentence.replace("_____", it.text.toString())) }
    }

    private fun QCMFragment.choose(answer: RadioButton) = (view(R.id.responses) as RadioGroup).check(answer.id)

    /**
     * Drawables inflated from the same resource share a constantState, which is how a background
     * is matched to its resource id.
     */
    private fun View.shows(drawable: Int) = background?.constantState == context.getDrawable(drawable)!!.constantState

    /**
     * Whole 16 ms steps only: advance(5_500) runs 343 steps, 5 488 ms, and advance(2_500) runs
     * 156, 2 496 ms.
     */
    private fun advance(millis: Long) = repeat((millis / 16).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    @Test
    fun openingTheScreenShowsTheFirstQuestionAndItsTimer() {
        SharedPreferencesHelper.qcmDuration = 30
        val quiz = openQuiz()
        assertEquals("PHOTOSYNTHESIS", quiz.requireActivity().title)

        quiz.awaitQuestion(1)
        assertTrue(quiz.text(R.id.text_qcm).contains("_____"))
        assertEquals("0/3", quiz.text(R.id.score_txt))
        advance(5_500)
        // 30 s with just over 5 s gone reads 25.
        assertEquals("25", quiz.text(R.id.timeleft))
    }

    @Test
    fun validatingARightAnswerScoresItAndShowsTheHelp() {
        val quiz = openQuiz()
        quiz.awaitQuestion(1)
        val right = quiz.rightAnswer()
        quiz.choose(right)
        quiz.click(R.id.validate)

        assertTrue(right.shows(R.drawable.background_keppel_round_corner))
        assertEquals("1/3", quiz.text(R.id.score_txt))
        assertEquals(View.VISIBLE, quiz.view(R.id.help).visibility)
        // The help quotes the lesson around the question: the part of the sentence before the
        // blank must appear in it.
        assertTrue(quiz.text(R.id.help).contains(quiz.text(R.id.text_qcm).substringAfter(": ").substringBefore("_____")))
        assertEquals(quiz.getString(R.string.next), quiz.text(R.id.validate))
    }

    @Test
    fun whenTheTimeRunsOutTheRightAnswerIsShown() {
        SharedPreferencesHelper.qcmDuration = 5
        val quiz = openQuiz()
        quiz.awaitQuestion(1)
        val right = quiz.rightAnswer()
        // 6 000 ms is 375 steps, past the 5 s limit; the right answer is marked without any choice
        // and the score stays 0.
        advance(6_000)

        assertTrue(right.shows(R.drawable.background_keppel_round_corner))
        assertEquals("0/3", quiz.text(R.id.score_txt))
        assertEquals(quiz.getString(R.string.next), quiz.text(R.id.validate))
    }

    @Test
    fun nextGoesThroughTheQuestionsThenANewQuizIsRequested() {
        val quiz = openQuiz()
        for (position in 1..3) {
            quiz.awaitQuestion(position)
            quiz.choose(quiz.rightAnswer())
            quiz.click(R.id.validate)
            // Validate marks the answer and turns the button into next; a second click moves on,
            // except after the third question, where the button turns into new_qcm.
            if (position < 3) quiz.click(R.id.validate)
        }
        assertEquals("3/3", quiz.text(R.id.score_txt))
        assertEquals(quiz.getString(R.string.new_qcm), quiz.text(R.id.validate))

        // A new quiz costs exactly one more request to the server and restarts the score.
        val requests = LanguageModelServer.requestCount()
        quiz.click(R.id.validate)
        quiz.awaitQuestion(1)
        assertEquals("0/3", quiz.text(R.id.score_txt))
        assertEquals(requests + 1, LanguageModelServer.requestCount())
    }

    @Test
    fun theChosenDurationTimesTheNextQuestion() {
        SharedPreferencesHelper.qcmDuration = 30
        val quiz = openQuiz()
        quiz.awaitQuestion(1)
        quiz.click(R.id.timer)
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("30", sheet.findViewById<TextView>(R.id.response).text.toString())

        // Moving the seek bar updates the label and stores the duration at once.
        sheet.findViewById<SeekBar>(R.id.seekBar).progress = 10
        assertEquals("10", sheet.findViewById<TextView>(R.id.response).text.toString())
        assertEquals(10, SharedPreferencesHelper.qcmDuration)
        sheet.dismiss()

        // Validate with nothing chosen, then next, to reach question 2 under the new duration.
        quiz.click(R.id.validate)
        quiz.click(R.id.validate)
        quiz.awaitQuestion(2)
        advance(2_500)
        // 10 s minus the 2 496 ms that advance runs reads 8.
        assertEquals("8", quiz.text(R.id.timeleft))
    }

    @Test
    fun aQuestionAskedInTheSheetIsAnsweredThere() {
        val quiz = openQuiz()
        quiz.awaitQuestion(1)
        quiz.click(R.id.search)
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.question).setText("What does chlorophyll do?")
        sheet.findViewById<TextView>(R.id.validate_question).performClick()
        // The progress view shows while the question is out and hides once the answer has arrived.
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.progress_dg).visibility)

        val response = sheet.findViewById<TextView>(R.id.response)
        waitUntil("the answer") { response.text.isNotEmpty() }
        assertTrue(response.text.contains("What does chlorophyll do?"))
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.progress_dg).visibility)
    }

    @Test
    fun questionsAreSpokenUntilSpeakingIsTurnedOffInTheLanguagePicked() {
        LlmTesting.installGoogleApp("en-US", "fr-FR")
        val quiz = openQuiz()
        quiz.awaitQuestion(1)
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The first question is spoken as it appears, starting with its text.
        assertTrue(tts.lastSpokenText.startsWith(quiz.text(R.id.text_qcm)))

        // Speak turns speaking off, so the last spoken text, before its five-space gap, is no
        // longer question 2.
        quiz.click(R.id.speak)
        quiz.click(R.id.validate)
        quiz.click(R.id.validate)
        quiz.awaitQuestion(2)
        assertNotEquals(quiz.text(R.id.text_qcm), tts.lastSpokenText.substringBefore("     "))

        // The picker's broadcast answer is delivered with the frames running again.
        ShadowChoreographer.setPaused(false)
        quiz.click(R.id.selected_language)
        // Index 1 is the second installed locale, fr-FR; picking it sets the text-to-speech
        // language to Locale.FRANCE.
        LlmTesting.pickLanguage(1)
        assertEquals("French", quiz.text(R.id.selected_language))
        assertEquals(Locale.FRANCE, tts.currentLanguage)
    }

    @Test
    fun aReplyWithoutQuestionsShowsTheErrorAndTheStartButton() {
        // Content of digits only; the test expects a reply with no usable questions.
        val quiz = openQuiz("1234 5678.")
        waitUntil("the error banner") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.banner_error_message) != null }
        assertEquals(quiz.getString(R.string.generic_error),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.banner_error_message).text.toString())
        assertEquals(View.VISIBLE, quiz.view(R.id.start).visibility)
    }

    @Test
    fun gradingCountsARightAnswerOnceAndMarksAWrongOne() {
        SharedPreferencesHelper.qcmDuration = 5
        val quiz = openQuiz()
        quiz.awaitQuestion(1)
        val right = quiz.rightAnswer()
        val wrong = quiz.answers().first { it != right }
        quiz.choose(wrong)
        quiz.click(R.id.validate)
        // A wrong choice is marked red and the right one is still shown in keppel.
        assertTrue(wrong.shows(R.drawable.background_red_border_round_corner))
        assertTrue(right.shows(R.drawable.background_keppel_round_corner))
        assertEquals("0/3", quiz.text(R.id.score_txt))

        quiz.click(R.id.validate)
        quiz.awaitQuestion(2)
        quiz.choose(quiz.rightAnswer())
        quiz.click(R.id.validate)
        // The timer running out after a validated right answer must not count it a second time:
        // the score stays 1/3.
        advance(6_000)
        assertEquals("1/3", quiz.text(R.id.score_txt))
    }

    @Test
    fun anEmptyLessonOrAReplyThatIsNoQuestionListShowsTheError() {
        val empty = openQuiz("")
        // Read without waiting: for an empty lesson the banner is already up when open returns.
        assertEquals(empty.getString(R.string.generic_error), LessonsTesting.bannerMessage())
        assertEquals(View.GONE, empty.view(R.id.progress).visibility)

        val quiz = openQuiz()
        quiz.awaitQuestion(1)
        // Hidden first, so the next assertion shows that handleChatResponse itself brought the
        // start button back.
        quiz.view(R.id.start).visibility = View.GONE
        // A reply whose message is plain text, not a list of questions.
        quiz.handleChatResponse(ChatGPResponseFromView(1L, arrayListOf(ChatGPChoicesFromView(MessageFromView("Sorry, no quiz today.")))))
        assertEquals(View.VISIBLE, quiz.view(R.id.start).visibility)
    }

    @Test
    fun aCorrectAnswerWrittenWithMoreThanItsDigitIsGraded() {
        val quiz = openQuiz()
        quiz.awaitQuestion(1)
        // correct_answer "2." carries a trailing dot; choosing answers()[2], H2O, must still be
        // graded right.
        quiz.showQuestion(0, QCM("Which is water?", arrayListOf("salt", "sand", "H2O", "oil"), correct_answer = "2."))
        quiz.choose(quiz.answers()[2])
        quiz.click(R.id.validate)
        assertTrue(quiz.answers()[2].shows(R.drawable.background_keppel_round_corner))
        assertEquals("1/3", quiz.text(R.id.score_txt))
    }

    @Test
    fun actionAndNotesResultsAreHandledAndTheObserversGoWithTheView() {
        val quiz = openQuiz()
        quiz.awaitQuestion(1)
        // Handling ActionSuccess must not throw; NotesLoaded stores its notes on the fragment, as
        // the next assertion checks.
        QcmLiveDataObserver(quiz, 2).onChanged(OnceValue(ActionSuccess()))
        val note = Note("Chlorophyll", "photosynthesis.txt", 1L, listOf(), listOf())
        QcmLiveDataObserver(quiz, 3).onChanged(OnceValue(NotesLoaded(listOf(note))))
        assertEquals(listOf(note), quiz.notes)

        // Kotlin keeps a by-lazy property's Lazy in a field named after the property plus
        // $delegate; reading value creates the view model if it does not exist yet.
        val replies = QCMFragment::class.java.getDeclaredField("qcmFetchViewModel\$delegate").apply { isAccessible = true }
            .get(quiz) as Lazy<*>
        (quiz.parentFragment as NavHostFragment).apply { navController.navigate(R.id.selectFileFragment) }
            .childFragmentManager.executePendingTransactions()
        // Navigating away and running the pending transactions destroys the quiz view, which must
        // remove its observer from responseLiveData.
        assertTrue(!(replies.value as QcmFetchViewModel).responseLiveData.hasObservers())
    }
}
