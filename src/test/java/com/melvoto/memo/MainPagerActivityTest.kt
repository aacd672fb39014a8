/*
 * Launches MainPagerActivity through an ActivityController and checks its start screen and menu,
 * the start button's progress bar, navigation down the catalogue to the quiz and chat and back,
 * the top banner dialog, and preferences across a recreate. Destinations are read from the
 * NavController of the pager_host_fragment NavHostFragment, and waitUntil polls for them because
 * lists load off the main thread. A test writes its catalogue with useCatalogue before launch;
 * tearDown stops the server and forgets the database singleton so the next test opens a new one.
 */
package com.melvoto.memo

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.common.util.showToasterBanner
import com.melvoto.memo.LessonsTesting.lesson
import com.melvoto.memo.LessonsTesting.level
import com.melvoto.memo.LessonsTesting.subject
import com.melvoto.memo.LessonsTesting.useCatalogue
import com.melvoto.memo.common.MessageType
import com.melvoto.memo.common.SharedPreferencesHelper
import com.melvoto.myquizmate.R
import java.time.Duration
import java.util.Locale
import languagemodel.LanguageModelServer
import languagemodel.LlmTesting
import languagemodel.LlmTesting.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenu
import org.robolectric.shadows.ShadowDialog

/** The app shell, its start screen, navigation, banner and preferences. */
@RunWith(RobolectricTestRunner::class)
class MainPagerActivityTest {

    /**
     * Set by launch, which every test must call first; activity and navController read through it,
     * so after recreate they reach the new activity.
     */
    private lateinit var controller: ActivityController<MainPagerActivity>
    private val activity get() = controller.get()
    private val navController: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.pager_host_fragment) as NavHostFragment).navController

    private fun launch() {
        controller = Robolectric.buildActivity(MainPagerActivity::class.java).setup()
        // Runs the work posted while the activity was set up, so the start screen has settled
        // before assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        // Both run after every test, also after those that never started the server or opened the
        // database.
        LanguageModelServer.stop()
        LessonsTesting.forgetDatabase()
    }

    /**
     * The failure message names the destination by its resource entry name rather than its number.
     */
    private fun waitFor(destination: Int) =
        waitUntil("destination ${activity.resources.getResourceEntryName(destination)}") {
            navController.currentDestination?.id == destination
        }

    /** Taps the row of the current screen's list that shows [name], once the list shows it. */
    private fun tapRow(name: String) = row(name).performClick()

    private fun row(name: String): View {
        var row: View? = null
        waitUntil("a row '$name'") {
            // Before the list is inflated there is nothing to search, so this try fails and
            // waitUntil polls again.
            val list = activity.findViewById<RecyclerView>(R.id.categories_lv) ?: return@waitUntil false
            // Each try runs 50 ms of looper time so the adapter can bind the rows just loaded.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Names match ignoring case, as screens may show a catalogue name in another case.
            row = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { texts(it).any { shown -> shown.equals(name, ignoreCase = true) } }
            row != null
        }
        return row!!
    }

    /**
     * Collects every TextView's text depth first, hidden ones included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun launchShowsTheStartScreenWithItsStartButtonAndMenu() {
        launch()

        assertSame(RuntimeEnvironment.getApplication(), ApplicationActivity.appContext)
        assertEquals(R.id.selectFileFragment, navController.currentDestination?.id)
        assertEquals(activity.getString(R.string.app_name), activity.title.toString())
        val start = activity.findViewById<TextView>(R.id.start)
        assertTrue(start.isShown)
        assertTrue(start.text.isNotBlank())
        assertNotNull(activity.supportActionBar)
        // A RoboMenu filled by onCreateOptionsMenu shows which items the activity's menu inflates.
        val menu = RoboMenu(activity).also { activity.onCreateOptionsMenu(it) }
        listOf(R.id.premium, R.id.cgu, R.id.add_chatgpt_token).forEach { assertNotNull(menu.findItem(it)) }
    }

    @Test
    fun startShowsTheProgressBarThenOpensTheClassLevels() {
        useCatalogue(level("Grade 6"))
        launch()
        val bar = activity.findViewById<ProgressBar>(R.id.progressbar)

        activity.findViewById<View>(R.id.start).performClick()
        // Checked right after the click, before the class levels have loaded.
        assertEquals(View.VISIBLE, bar.visibility)

        waitFor(R.id.selectClassLevelFragment)
        assertEquals(View.GONE, bar.visibility)
        assertTrue(row("Grade 6").isShown)
        // the stored levels are read before the database closes
        waitUntil("the stored levels") { activity.findViewById<View>(R.id.progress)?.visibility == View.GONE }
    }

    @Test
    fun navigationGoesDownToTheQuizAndToTheChatAndBackStepByStep() {
        LlmTesting.startServer()
        // Started for the chat screen opened near the end.
        useCatalogue(
            level("Grade 6"), subject("Maths", "Grade 6"),
            lesson("Fractions", "Maths", "A fraction has a numerator and a denominator. Halves split a whole in two."),
            lesson("Angles", "Maths", "A right angle measures ninety degrees. Two right angles make a straight line."),
        )
        launch()
        activity.findViewById<View>(R.id.start).performClick()
        waitFor(R.id.selectClassLevelFragment)

        tapRow("Grade 6")
        waitFor(R.id.selectSchoolSubjectFragment)
        // Each step passes the tapped name on under its own argument key: grade, then cours, then
        // currentFileName.
        assertEquals("Grade 6", navController.currentBackStackEntry?.arguments?.getString("grade"))
        tapRow("Maths")
        waitFor(R.id.selectChapterFromGradeAndSubjectFragment)
        assertEquals("Maths", navController.currentBackStackEntry?.arguments?.getString("cours"))
        tapRow("Fractions")
        waitFor(R.id.qcmFragment)
        assertEquals("Fractions", navController.currentBackStackEntry?.arguments?.getString("currentFileName"))

        // Back steps through the screens in the reverse order they were opened.
        for (back in listOf(R.id.selectChapterFromGradeAndSubjectFragment, R.id.selectSchoolSubjectFragment, R.id.selectClassLevelFragment)) {
            activity.onBackPressed()
            waitFor(back)
        }
        // The class-level list also holds a row named by language_section, which opens the chat.
        tapRow(activity.getString(R.string.language_section))
        waitFor(R.id.chatGPFragment)
        activity.onBackPressed()
        waitFor(R.id.selectClassLevelFragment)
        activity.onBackPressed()
        waitFor(R.id.selectFileFragment)
    }

    @Test
    fun bannerShowsAtTheTopInTheColourOfItsKindAndClosesAfterFiveSeconds() {
        launch()
        val keppel = activity.getColor(R.color.keppel)

        activity.showToasterBanner("Saved", MessageType.SUCCESS)
        val success = ShadowDialog.getLatestDialog()
        assertEquals("Saved", success.findViewById<TextView>(R.id.banner_error_message).text.toString())
        assertEquals(keppel, (success.findViewById<ConstraintLayout>(R.id.banner_container).background as ColorDrawable).color)
        // Masking with VERTICAL_GRAVITY_MASK and then TOP keeps only the top bits, so the result
        // equals TOP only when the window is placed at the top.
        assertEquals(android.view.Gravity.TOP, success.window!!.attributes.gravity and android.view.Gravity.VERTICAL_GRAVITY_MASK and android.view.Gravity.TOP)

        activity.showToasterBanner("Failed", MessageType.ERROR)
        val error = ShadowDialog.getLatestDialog()
        val errorLook = error.findViewById<ConstraintLayout>(R.id.banner_container).background
        // The error look need not be a ColorDrawable; only the success colour is ruled out.
        assertFalse(errorLook is ColorDrawable && errorLook.color == keppel)

        // 4 900 ms after showing, the success banner is still up; 200 ms more makes 5 100 ms, past
        // five seconds, and both banners are closed, the error one having been shown at the same
        // clock time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4_900))
        assertTrue(success.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse(success.isShowing)
        assertFalse(error.isShowing)
    }

    @Test
    fun preferencesOutliveARestartOfTheActivity() {
        launch()
        // Values chosen only to be recognisable after the restart.
        SharedPreferencesHelper.setChatGptKey("sk-pupil")
        SharedPreferencesHelper.preferedLocale = Locale.FRANCE
        SharedPreferencesHelper.firstInstallDate = 1_700_000_000_000
        SharedPreferencesHelper.qcmDuration = 45

        controller.recreate()
        // Re-initialised from the new activity before reading the values back.
        SharedPreferencesHelper.initPreferences(activity)

        assertEquals("sk-pupil", SharedPreferencesHelper.getChatGptKey())
        assertEquals(Locale.FRANCE, SharedPreferencesHelper.preferedLocale)
        assertEquals(1_700_000_000_000, SharedPreferencesHelper.firstInstallDate)
        assertEquals(45, SharedPreferencesHelper.qcmDuration)
        // Passes whether isPremium is false or null; the restart must not have turned it on.
        assertNotEquals(true, SharedPreferencesHelper.isPremium)
    }
}
