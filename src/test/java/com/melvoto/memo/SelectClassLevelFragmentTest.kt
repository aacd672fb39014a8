/*
 * Robolectric tests of the class-level screen and of the database behind it. Before each test,
 * setUp puts two levels, Grade 6 and Grade 7, in the catalogue, and tearDown drops the database,
 * so rows stored by one test never reach the next. Helpers store rows straight through the DAO and
 * open the screen with LlmTesting. They then read either the adapter's list (names) or the text of
 * the rows actually laid out (shown). Levels added through the add button and its dialog show up
 * later, so tests poll with waitUntil rather than reading the list once.
 */
package com.melvoto.memo

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.memo.ui.ClassLevelAdapter
import com.melvoto.memo.LessonsTesting.addInDialog
import com.melvoto.memo.LessonsTesting.bannerMessage
import com.melvoto.memo.LessonsTesting.level
import com.melvoto.memo.LessonsTesting.useCatalogue
import com.melvoto.memo.db.ClassLevel
import com.melvoto.memo.db.LessonFile
import com.melvoto.memo.db.MemoDatabase
import com.melvoto.memo.db.Note
import com.melvoto.memo.db.SchoolSubject
import com.melvoto.myquizmate.R
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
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
import org.robolectric.annotation.Config

/** The stored database, and the class levels of the catalogue and of the pupil. */
@RunWith(RobolectricTestRunner::class)
class SelectClassLevelFragmentTest {

    /**
     * A getter rather than a stored val, so every access calls MemoDatabase.getInstance again
     * instead of keeping whatever instance existed at the first access.
     */
    private val database get() = MemoDatabase.getInstance(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() = useCatalogue(level("Grade 6"), level("Grade 7"))

    @After
    fun tearDown() = LessonsTesting.forgetDatabase()

    /**
     * Each name's rank is its position among the arguments, starting at 0. runBlocking makes every
     * insert finish before the caller goes on to open the screen.
     */
    private fun store(vararg names: String) = runBlocking {
        names.forEachIndexed { rank, name -> database.classLEvelDao().insert(ClassLevel(name, 1L, rank)) }
    }

    /**
     * Waits for Grade 7, the last catalogue level from setUp, so callers can read names() knowing
     * the catalogue part of the list is already loaded.
     */
    private fun openScreen(): SelectClassLevelFragment =
        LlmTesting.open<SelectClassLevelFragment>(R.id.selectClassLevelFragment).also { screen ->
            waitUntil("the catalogue's levels") { "Grade 7" in screen.names() }
        }

    /**
     * Reads the adapter's data, not the views, so it includes entries that are not laid out on
     * screen.
     */
    private fun SelectClassLevelFragment.names() = classLevelAdapter.classLevels.map { it.name }

    private fun SelectClassLevelFragment.shown(): List<String> {
        val list = requireView().findViewById<RecyclerView>(R.id.categories_lv)
        // Running 100 ms of main-looper work lets the RecyclerView lay out its rows. Only attached
        // children are read, so on a short screen this returns fewer entries than names().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.classs).text.toString() }
    }

    private fun SelectClassLevelFragment.add(name: String) {
        // Opens the add dialog, which addInDialog then fills with the name and confirms.
        requireView().findViewById<View>(R.id.add_class).performClick()
        addInDialog(name)
    }

    @Test
    fun theDatabaseOpensAndKeepsEachKindOfRow() = runBlocking {
        database.classLEvelDao().insert(ClassLevel("Grade 9", 5L, 2))
        database.schoolSubjectDao().insert(SchoolSubject("Music", "Grade 9", 6L, 1))
        database.lessonDao().insert(LessonFile("Notes on scales", "music", "FILE", "scales.pdf", "/scales.pdf", 7L, false))
        database.noteDao().insert(Note("Scales", "scales.pdf", 8L, listOf("/scales.pdf"), listOf(0.5, 1.0)))

        withContext(Dispatchers.IO) {
            assertEquals(listOf(ClassLevel("Grade 9", 5L, 2)), database.classLEvelDao().getAllClasses())
            assertEquals(listOf(SchoolSubject("Music", "Grade 9", 6L, 1)), database.schoolSubjectDao().getAllSubjects("Grade 9"))
            assertEquals("Notes on scales", database.lessonDao().search("scales.pdf").single().content)
            assertEquals(listOf(0.5, 1.0), database.noteDao().getAllNotes("scales.pdf").single().embedding)
        }
    }

    @Test
    fun subjectsComeInRankOrderAndAFileGetsItsNotesAndThoseOfNoFile() = runBlocking {
        val subjects = database.schoolSubjectDao()
        subjects.insert(SchoolSubject("Art", "Grade 9", 1L, 2))
        subjects.insert(SchoolSubject("Music", "Grade 9", 2L, 1))
        subjects.insert(SchoolSubject("Art", "Grade 9", 3L, 0))
        val notes = database.noteDao()
        notes.insert(Note("Scales", "my_notes.pdf", 1L, listOf(), listOf()))
        notes.insert(Note("Any lesson", null, 2L, listOf(), listOf()))
        notes.insert(Note("Chords", "my-notes.pdf", 3L, listOf(), listOf()))

        withContext(Dispatchers.IO) {
            // Expected: one Art row only, the one inserted last with rank 0, followed by Music
            // with rank 1. The earlier Art row with rank 2 is not returned.
            assertEquals(listOf(SchoolSubject("Art", "Grade 9", 3L, 0), SchoolSubject("Music", "Grade 9", 2L, 1)),
                subjects.getAllSubjects("Grade 9"))
            // The note with a null file comes first, then the one for my_notes.pdf. Chords, filed
            // under my-notes.pdf, is left out, so the underscore is matched literally and not as a
            // single-character wildcard.
            assertEquals(listOf("Any lesson", "Scales"), notes.getAllNotes("my_notes.pdf").map { it.description })
        }
    }

    @Test
    fun aRecycledRowTakesOnlyWhatItsOwnEntryShows() {
        val screen = openScreen()
        val opened = mutableListOf<ClassLevel>()
        // The second entry has an empty name, like the separator entries the screen lists between
        // groups.
        val adapter = ClassLevelAdapter(mutableListOf(ClassLevel("Grade 6", 1L, 1), ClassLevel("", 1L, 2)), { opened.add(it) })
        val row = adapter.onCreateViewHolder(screen.requireView().findViewById<RecyclerView>(R.id.categories_lv), 0)
        adapter.onBindViewHolder(row, 0)
        // Binding the same holder first to Grade 6 and then to the empty entry checks that nothing
        // from the earlier bind is carried over.
        adapter.onBindViewHolder(row, 1)
        row.itemView.performClick()
        // Clicking a row bound to the empty entry opens nothing, even though the same row held
        // Grade 6 just before.
        assertEquals(listOf<ClassLevel>(), opened)
        adapter.onBindViewHolder(row, 0)
        // Rebound to a named entry, the text view has no background, so whatever the empty entry
        // set does not stay on the recycled row.
        assertEquals(null, row.itemView.findViewById<TextView>(R.id.classs).background)

        (screen.parentFragment as NavHostFragment).navController.navigate(R.id.selectFileFragment)
        shadowOf(Looper.getMainLooper()).idle()
        // Once the screen's view is gone after navigating away, the view model's result has no
        // observers left.
        assertTrue(!screen.classLevelViewModel.result.hasObservers())
    }

    @Test
    @Config(qualifiers = "h900dp")
    fun theCataloguesLevelsFollowTheChatEntryThenComeTheStoredOnes() {
        store("Night school")
        val screen = openScreen()
        waitUntil("the stored level") { "Night school" in screen.names() }

        // Order: the Languages entry, an empty separator, the catalogue levels, another separator,
        // then the stored levels.
        assertEquals(listOf("Languages", "", "Grade 6", "Grade 7", "", "Night school"), screen.names())
        // The same entries as names(), but drawn in upper case; separators stay empty.
        assertEquals(listOf("LANGUAGES", "", "GRADE 6", "GRADE 7", "", "NIGHT SCHOOL"), screen.shown())
    }

    @Test
    fun anAddedLevelGetsItsFolderAndIsListed() {
        val screen = openScreen()
        screen.add("Evening class")

        waitUntil("the new level") { "Evening class" in screen.names() }
        assertEquals(listOf("Languages", "", "Grade 6", "Grade 7", "", "Evening class"), screen.names())
        // Adding a level also creates a directory named after it under appfiles in the app's
        // external files directory.
        assertTrue(File(screen.requireActivity().getExternalFilesDir(null), "appfiles/Evening class").isDirectory)
    }

    @Test
    fun eachReloadListsEveryStoredLevelOnce() {
        store("Night school")
        val screen = openScreen()
        waitUntil("the stored level") { "Night school" in screen.names() }
        screen.add("Evening class")
        waitUntil("the new level") { "Evening class" in screen.names() }
        screen.add("Summer school")
        waitUntil("the second new level") { "Summer school" in screen.names() }

        // drop(5) skips Languages, the two separators and the two catalogue levels, leaving only
        // stored levels.
        val stored = screen.names().drop(5)
        // Compared as a set, so their order doesn't matter. The size check then fails if any
        // reload appended a level already listed.
        assertEquals(setOf("Night school", "Evening class", "Summer school"), stored.toSet())
        assertEquals(3, stored.size)
    }

    @Test
    fun aNameAlreadyStoredIsRefusedWithTheErrorBanner() {
        store("Night school")
        val screen = openScreen()
        waitUntil("the stored level") { "Night school" in screen.names() }
        screen.add("Night school")

        waitUntil("the error banner") { bannerMessage() != null }
        assertEquals(screen.getString(R.string.generic_error), bannerMessage())
        // The duplicate name ends in the generic error banner, and the list still holds the name
        // just once.
        assertEquals(1, screen.names().count { it == "Night school" })
    }
}
