/*
 * Tests the chapter screen of a course and its neighbours against a catalogue written in setUp:
 * subjects and chapters, the name filter, opening folders, nested chapters, reading a lesson into
 * the quiz, and importing a PDF or an image through a document picker. PickedDocuments, registered
 * under picked.documents, serves files of this machine by path, so import only hands the picker a
 * URI built from a file path. openScreen waits until the progress view is gone, and a quiz counts
 * as opened when it is the NavController's current destination. TextExtractor is also called
 * directly on PDFs from writePdf and images drawn with Canvas.
 */
package com.melvoto.memo

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.Settings
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import action.ActionSuccess
import app.common.util.OnceValue
import app.common.util.TextExtractor
import app.memo.ui.ChapterObserver
import com.melvoto.memo.db.LessonFile
import com.lowagie.text.Document
import com.lowagie.text.Paragraph
import com.lowagie.text.pdf.PdfWriter
import com.melvoto.memo.LessonsTesting.folder
import com.melvoto.memo.LessonsTesting.lesson
import com.melvoto.memo.LessonsTesting.level
import com.melvoto.memo.LessonsTesting.subject
import com.melvoto.memo.LessonsTesting.useCatalogue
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The chapters of a course, and finding, opening and importing its lessons, up to
 * the quiz screen they open (its requests carry the device's ANDROID_ID).
 */
@RunWith(RobolectricTestRunner::class)
class SelectChapterFromGradeAndSubjectFragmentTest {

    /**
     * Two paragraphs, used both as catalogue content and as the single chunk sent in
     * aReplyWithPagesLeftSendsTheNextOne.
     */
    private val fable = "A fable is a short story that teaches a lesson.\n\nIts characters are often animals that talk."

    @Before
    fun setUp() {
        // The quiz requests carry this ANDROID_ID, so it is fixed for every test.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Grade 6 holds Science and Reading; Ancient Egypt hangs under "history", which has no
        // subject row, and Geology has no rows at all, so screens opened on it start with an empty
        // list.
        useCatalogue(
            level("Grade 6"), subject("Science", "Grade 6"), subject("Reading", "Grade 6"),
            folder("The Water Cycle", "Science"), folder("Plants", "Science"),
            lesson("Precipitation", "The Water Cycle", "Rain falls from clouds."),
            lesson("Photosynthesis", "Plants", "Leaves make sugar from light."),
            lesson("Parts of a Plant", "Plants", "Roots hold the plant in the soil."),
            lesson("Fables", "Reading", fable), lesson("Fairy Tales", "Reading", "Once upon a time."),
            lesson("Poems", "Reading", "A poem is written in lines."),
            folder("Ancient Egypt", "History"), lesson("Pyramids", "Ancient Egypt", "Pyramids are tombs."),
            lesson("The Nile", "Ancient Egypt", "The Nile floods each summer.")
        )
        // Registered under the authority used in the URIs that import hands back.
        Robolectric.setupContentProvider(PickedDocuments::class.java, "picked.documents")
        // Without these mappings getType in PickedDocuments finds no MIME type for the picked
        // files.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
    }

    @After
    fun tearDown() = LessonsTesting.forgetDatabase()

    private fun openScreen(course: String): SelectChapterFromGradeAndSubjectFragment =
        LlmTesting.open<SelectChapterFromGradeAndSubjectFragment>(
            R.id.selectChapterFromGradeAndSubjectFragment, bundleOf("cours" to course, "grade" to "Grade 6")
        ).also { screen -> waitUntil("the course's lessons") { screen.loaded() } }

    /**
     * False while the view does not exist yet, so waitUntil keeps polling.
     */
    private fun SelectChapterFromGradeAndSubjectFragment.loaded() =
        view?.findViewById<View>(R.id.progress)?.visibility == View.GONE

    private fun SelectChapterFromGradeAndSubjectFragment.shown(): List<String> {
        // 100 ms of looper time lets the list lay out what the filter or a tap has just changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val list = requireView().findViewById<RecyclerView>(R.id.categories_lv)
        // Only laid-out children are read, in screen order.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.file_name).text.toString() }
    }

    /**
     * single fails unless exactly one row shows this name, compared exactly, case included.
     */
    private fun SelectChapterFromGradeAndSubjectFragment.tap(row: String) {
        val list = requireView().findViewById<RecyclerView>(R.id.categories_lv)
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.file_name).text.toString() == row }.performClick()
    }

    /** The screen on top of the navigation graph, and its arguments. */
    private fun SelectChapterFromGradeAndSubjectFragment.openedScreen() =
        (parentFragment as NavHostFragment).navController.currentDestination!!.id

    /**
     * After the navigation the primary navigation fragment is the opened screen, so these are the
     * quiz's arguments.
     */
    private fun SelectChapterFromGradeAndSubjectFragment.quizArguments() =
        (parentFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment!!.requireArguments()

    @Test
    fun choosingASubjectListsItsChapters() {
        val subjects = LlmTesting.open<SelectSchoolSubjectFragment>(R.id.selectSchoolSubjectFragment, bundleOf("grade" to "Grade 6"))
        // The catalogue gives Grade 6 two subjects.
        waitUntil("the subjects") { subjects.subjectAdapter.subjects.size == 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Position 1, which the assertion below expects to be Science.
        subjects.requireView().findViewById<RecyclerView>(R.id.categories_lv).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val screen = (subjects.parentFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment
            as SelectChapterFromGradeAndSubjectFragment
        waitUntil("the chapters") { screen.loaded() }
        assertEquals("Science", screen.course)
        // Chapter folders are shown in capitals, in catalogue order.
        assertEquals(listOf("THE WATER CYCLE", "PLANTS"), screen.shown())
    }

    @Test
    fun typingInTheFilterNarrowsTheListAndClearingItBringsAllBack() {
        val screen = openScreen("Reading")
        // Lessons are shown in lower case.
        assertEquals(listOf("fables", "fairy tales", "poems"), screen.shown())
        val filter = screen.requireView().findViewById<EditText>(R.id.filter_file_name)

        // "FA" matches without regard to case: fables and fairy tales contain it, poems does not.
        filter.setText("FA")
        assertEquals(listOf("fables", "fairy tales"), screen.shown())
        filter.setText("")
        assertEquals(listOf("fables", "fairy tales", "poems"), screen.shown())
    }

    @Test
    fun tappingAFolderShowsItsLessonsUnderIt() {
        val screen = openScreen("Science")
        // Five entries: the two chapters and the three lessons under them.
        waitUntil("the lessons of the chapters") { screen.allFiles.size == 5 }
        screen.tap("PLANTS")

        // The tapped folder's lessons are inserted right after it.
        assertEquals(listOf("THE WATER CYCLE", "PLANTS", "photosynthesis", "parts of a plant"), screen.shown())
    }

    @Test
    fun aCourseWithOneChapterListsTheLessonsOfItsNestedChapters() {
        val screen = openScreen("History")
        // History has a single chapter, so the lessons of that chapter are listed directly.
        assertEquals(listOf("pyramids", "the nile"), screen.shown())

        (screen.parentFragment as NavHostFragment).navController.navigate(R.id.selectFileFragment)
        shadowOf(Looper.getMainLooper()).idle()
        // Leaving the screen must remove the observers of contentViewModel.results.
        assertTrue(!screen.contentViewModel.results.hasObservers())
    }

    @Test
    fun sendingALessonNotReadYetReadsItThenOpensTheQuiz() {
        val pdf = writePdf("Glaciers carve valleys.")
        val screen = openScreen("Geology")
        // Empty content with a file path stands for a lesson whose text has not been read yet.
        screen.currentFile = LessonFile("", "Geology", "FILE", "Glaciers.pdf", pdf.path, 1L, false)
        screen.sendChunkedContent()

        waitUntil("the quiz screen") { screen.openedScreen() == R.id.qcmFragment }
        // The single PDF page comes back followed by a newline.
        assertEquals("Glaciers carve valleys.\n", screen.quizArguments().getString("currentFileContent"))
    }

    @Test
    fun aReplyWithPagesLeftSendsTheNextOne() {
        val screen = openScreen("Reading")
        screen.currentFile = LessonFile(fable, "Reading", "FILE", "Fables", "", 1L, false)
        // One chunk is waiting; ActionSuccess through ChapterObserver sends it on, and the quiz
        // opens.
        screen.chunkedData = listOf(fable)
        ChapterObserver(screen, 2).onChanged(OnceValue(ActionSuccess()))

        waitUntil("the quiz screen") { screen.openedScreen() == R.id.qcmFragment }
    }

    @Test
    fun tappingALessonOpensTheQuizWithItsText() {
        val screen = openScreen("Reading")
        screen.tap("fables")

        waitUntil("the quiz screen") { screen.openedScreen() == R.id.qcmFragment }
        // The quiz gets the catalogue name, Fables, not the lower-case label, together with the
        // whole lesson text.
        assertEquals("Fables", screen.quizArguments().getString("currentFileName"))
        assertEquals(fable, screen.quizArguments().getString("currentFileContent"))
    }

    /** Picks the file in the document picker the add dialog opens, under the name typed there. */
    private fun SelectChapterFromGradeAndSubjectFragment.import(file: File, name: String) {
        requireView().findViewById<View>(R.id.add_file).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val add = dialog.findViewById<TextView>(R.id.add)
        dialog.findViewById<EditText>(R.id.name).apply {
            // Typing and then clearing a name shows the add button at alpha 0.4 while the name is
            // empty and at 1 once it is not.
            setText("x")
            setText("")
            assertEquals(0.4f, add.alpha)
            setText(name)
            assertEquals(1f, add.alpha)
        }
        add.performClick()

        // The add button starts the document picker for a result; its intent is taken from the
        // shadow activity.
        val picker = shadowOf(requireActivity()).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
        shadowOf(requireActivity()).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.parse("content://picked.documents${file.path}")))
    }

    @Test
    fun anImportedPdfOpensTheQuizWithItsTextAndJoinsTheList() {
        val pdf = writePdf("Volcanoes form where magma reaches the surface.", "Lava cools into new rock.")
        val screen = openScreen("Geology")
        screen.import(pdf, "Volcanoes")

        waitUntil("the quiz screen") { screen.openedScreen() == R.id.qcmFragment }
        // The stored name is the typed name with the picked file's extension.
        assertEquals("Volcanoes.pdf", screen.quizArguments().getString("currentFileName"))
        // Two pages give two lines, each ending in a newline.
        assertEquals("Volcanoes form where magma reaches the surface.\nLava cools into new rock.\n",
            screen.quizArguments().getString("currentFileContent"))
        // A copy is kept under the app's external files directory, in appfiles, then grade, then
        // course.
        assertTrue(File(screen.requireActivity().getExternalFilesDir(null), "appfiles/Grade 6/Geology/Volcanoes.pdf").isFile)
        // The list picks up the imported lesson once it has been stored.
        waitUntil("the new lesson in the list") { screen.files.map { it.fileName } == listOf("Volcanoes.pdf") }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anImportedImageOpensTheQuizWithTheTextReadFromIt() {
        val png = File.createTempFile("rocks", ".png")
        val bitmap = Bitmap.createBitmap(1000, 200, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            // Black text 60 px high on white, across a 1000 by 200 image, large enough to be read
            // back exactly.
            drawText("ROCKS ARE MADE OF MINERALS", 30f, 120f, Paint().apply { color = Color.BLACK; textSize = 60f })
        }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val screen = openScreen("Geology")
        screen.import(png, "Rocks")

        waitUntil("the quiz screen") { screen.openedScreen() == R.id.qcmFragment }
        assertEquals("Rocks.png", screen.quizArguments().getString("currentFileName"))
        // The recognised text is passed on as read, without the trailing newline a PDF page gets.
        assertEquals("ROCKS ARE MADE OF MINERALS", screen.quizArguments().getString("currentFileContent"))
    }

    @Test
    fun eachPageOfAPdfKeepsItsOwnLine() = runBlocking {
        val pdf = writePdf("First page.", "Second page.")
        assertEquals("First page.\nSecond page.\n", TextExtractor.extractPdfText(pdf.path))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFileWithoutTextGivesNoText() = runBlocking {
        // A PDF whose only text is a space gives null, not a blank string.
        assertEquals(null, TextExtractor.extractPdfText(writePdf(" ").path))
        val blank = File.createTempFile("blank", ".png")
        blank.outputStream().use { Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val app = RuntimeEnvironment.getApplication()
        val broken = File.createTempFile("broken", ".png").apply { writeText("no image") }
        // Recognition runs on the IO dispatcher; an all-white image and a file that is no image
        // both give null.
        withContext(Dispatchers.IO) {
            assertEquals(null, TextExtractor.recognizeText(app, blank.path, 0))
            assertEquals(null, TextExtractor.recognizeText(app, broken.path, 0))
        }
    }

    private fun writePdf(vararg pages: String): File {
        val file = File.createTempFile("lesson", ".pdf")
        Document().apply {
            // The writer must be bound to the document before open.
            PdfWriter.getInstance(this, file.outputStream())
            open()
            pages.forEachIndexed { index, text ->
                if (index > 0) newPage()
                add(Paragraph(text))
            }
            // Closing the document finishes the PDF file.
            close()
        }
        return file
    }

    /** The documents a pupil picks: files of this machine, served by path like a document provider. */
    class PickedDocuments : ContentProvider() {
        override fun onCreate() = true
        /**
         * The MIME type comes from the file's extension through the mappings added in setUp.
         */
        override fun getType(uri: Uri) = MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(uri.path!!).extension)
        /**
         * Opened read-only straight from the URI's path.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(uri.path!!), ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * Only getType and openFile are served; queries give no cursor and changes touch nothing.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    }
}
