/*
 * Robolectric tests of the subject screen for one class level. The catalogue from setUp gives
 * Grade 6 three subjects, lists Grade 8 with none, and has one subject for Grade 7, a level it
 * doesn't list. Tests either open the screen directly, passing the level as the grade argument, or
 * reach it by clicking a level on the level screen. Subjects stored with store are expected after
 * the catalogue's subjects for the same level.
 */
package com.melvoto.memo

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.melvoto.memo.LessonsTesting.addInDialog
import com.melvoto.memo.LessonsTesting.level
import com.melvoto.memo.LessonsTesting.subject
import com.melvoto.memo.LessonsTesting.useCatalogue
import com.melvoto.memo.db.MemoDatabase
import com.melvoto.memo.db.SchoolSubject
import com.melvoto.myquizmate.R
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import languagemodel.LlmTesting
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

/** The subjects of a class level, from the catalogue and from the pupil. */
@RunWith(RobolectricTestRunner::class)
class SelectSchoolSubjectFragmentTest {

    @Before
    fun setUp() = useCatalogue(
        level("Grade 6"), level("Grade 8"),
        subject("Science", "Grade 6"), subject("Art", "Grade 6"), subject("History", "Grade 6"),
        subject("Geography", "Grade 7")
    )

    @After
    fun tearDown() = LessonsTesting.forgetDatabase()

    private fun store(subject: String, grade: String) = runBlocking {
        // Each stored subject gets 1L and rank 1 whatever its name.
        MemoDatabase.getInstance(RuntimeEnvironment.getApplication()).schoolSubjectDao()
            .insert(SchoolSubject(subject, grade, 1L, 1))
    }

    private fun openScreen(grade: String): SelectSchoolSubjectFragment =
        LlmTesting.open(R.id.selectSchoolSubjectFragment, bundleOf("grade" to grade))

    private fun SelectSchoolSubjectFragment.names() = subjectAdapter.subjects.map { it.name }

    /**
     * False while the view doesn't exist yet or the progress view is still showing; true once the
     * progress view is GONE.
     */
    private fun SelectSchoolSubjectFragment.loaded() = view?.findViewById<View>(R.id.progress)?.visibility == View.GONE

    @Test
    fun choosingALevelListsItsSubjectsByNameThenTheStoredOnes() {
        store("Drama", "Grade 6")
        // The subject screen is reached here through a click on the level list rather than through
        // openScreen.
        val levels = LlmTesting.open<SelectClassLevelFragment>(R.id.selectClassLevelFragment)
        waitUntil("the catalogue's levels") { "Grade 6" in levels.classLevelAdapter.classLevels.map { it.name } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Position 2 is Grade 6: it follows the Languages entry at 0 and the separator at 1.
        val row = levels.requireView().findViewById<RecyclerView>(R.id.categories_lv).findViewHolderForAdapterPosition(2)!!
        row.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val host = levels.parentFragment as NavHostFragment
        // After the click the nav host's primary fragment is the subject screen that the
        // navigation opened.
        val screen = host.childFragmentManager.primaryNavigationFragment as SelectSchoolSubjectFragment
        waitUntil("the stored subject") { "Drama" in screen.names() }
        assertEquals("Grade 6", screen.grade)
        // The catalogue gives Science, Art, History, but they are listed sorted by name, with the
        // stored Drama after them.
        assertEquals(listOf("Art", "History", "Science", "Drama"), screen.names())
        // The activity title is the chosen level in upper case.
        assertEquals("GRADE 6", screen.requireActivity().title)
    }

    @Test
    fun anAddedSubjectGetsItsFolderAndIsListedOnce() {
        store("Drama", "Grade 6")
        val screen = openScreen("Grade 6")
        waitUntil("the stored subject") { "Drama" in screen.names() }
        screen.requireView().findViewById<View>(R.id.add_subject).performClick()
        addInDialog("Music")

        waitUntil("the new subject") { "Music" in screen.names() }
        assertEquals(listOf("Art", "History", "Science", "Drama", "Music"), screen.names())
        // The subject's folder sits inside its level's folder: appfiles/Grade 6/Music.
        assertTrue(File(screen.requireActivity().getExternalFilesDir(null), "appfiles/Grade 6/Music").isDirectory)
    }

    @Test
    fun aLevelWithoutSubjectsInTheCatalogueShowsOnlyTheStoredOnes() {
        store("Drama", "Grade 8")
        val screen = openScreen("Grade 8")

        // Waits on the progress view rather than on a name, so the check below sees the final list
        // and not a partial one.
        waitUntil("the stored subjects") { screen.loaded() }
        // Only Drama is listed: the catalogue has no Grade 8 subjects, and Geography belongs to
        // Grade 7.
        assertEquals(listOf("Drama"), screen.names())

        (screen.parentFragment as NavHostFragment).navController.navigate(R.id.selectFileFragment)
        shadowOf(Looper.getMainLooper()).idle()
        // After navigating away, the subject list has no observers left.
        assertTrue(!screen.subjectViewModel.subjectList.hasObservers())
    }
}
