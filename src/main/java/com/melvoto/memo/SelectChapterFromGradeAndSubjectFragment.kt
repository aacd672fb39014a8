/*
 * Shows the lesson chapters for one course and grade. It merges lesson records queried from the
 * Parse "Lessons" class with files stored under the app's external files folder, and lets the user
 * import a PDF or image that becomes the current file. onCreate reads course and grade from the
 * navigation arguments, and onViewCreated wires the list, filter field, add button and view-model
 * observers before calling loadLessons. onActivityResult copies an imported pick into
 * appfiles/grade/course, and loadCurrentFileContent extracts its text in the background, splits it
 * into 2000-character chunks and saves it. openQuizFragment then repeats extraction while the
 * content is still blank, or otherwise navigates to the quiz screen with the file's name and text.
 */
package com.melvoto.memo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import app.common.util.FindCallbackWrapper
import app.common.util.TextExtractor
import app.common.util.showToasterBanner
import app.chatgpt.network.RetrofitProvider
import app.files.fetch.FetchContextHolder
import app.filesearch.FileFetcherViewModel
import app.memo.ui.ScreenButtonClickListener
import app.memo.ui.ChapterObserver
import app.memo.ui.FileSearchWatcher
import app.memo.ui.FileSelectionLambda
import app.memo.ui.LessonFileAdapter
import app.memo.ui.SelectChapterFromGradeAndSubjectFragmentArgs

import notes.NoteViewModel
import files.FileViewModel
import chat.ChatViewModel
import filedata.FileRepository
import repository.LessonRepository
import remote.EmbeddingNetwork
import api.EmbeddingApi
import config.EmbeddingConfig

import com.melvoto.memo.common.MessageType
import com.melvoto.memo.db.FIleType
import com.melvoto.memo.db.LessonFile
import com.melvoto.memo.db.Note
import com.melvoto.myquizmate.R
import com.parse.ParseObject
import com.parse.ParseQuery

import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Locale

class SelectChapterFromGradeAndSubjectFragment : Fragment() {

    /**
     * Each view model is built on first access by calling one of the provider objects at the
     * bottom of the class, and lazy keeps that one instance for the life of this fragment object.
     */
    private val fileViewModel by lazy {
        FileViewModelProvider()
    }
    internal val contentViewModel by lazy {
        EmbeddingViewModelProvider()
    }
    private val chatViewModel by lazy {
        ChatViewModelProvider()
    }
    private val noteViewModel by lazy {
        NoteViewModelProvider()
    }

    /**
     * Set from the navigation arguments; loadLessons asserts it is non-null with !!, so the
     * fragment must be opened with a course argument before its view is created.
     */
    var course: String? = null

    /**
     * Forms the middle segment of the local storage path appfiles/grade/course; if it stays null
     * the path segment becomes the text "null".
     */
    var grade: String? = null

    /**
     * Assigned in onViewCreated; any use before the view exists throws because the property is
     * lateinit.
     */
    lateinit var fileAdapter: LessonFileAdapter

    /**
     * Holds the current file's text split into 2000-character pieces, refreshed each time
     * extraction finishes in loadCurrentFileContent.
     */
    @JvmField
    var chunkedData: List<String> = emptyList()

    /**
     * Base name for an imported file; onActivityResult appends a dot and the picked file's
     * extension to whatever value it holds at that moment.
     */
    @JvmField
    var fileName: String? = null

    /**
     * The file being imported or quizzed; onActivityResult replaces it, and loadCurrentFileContent
     * and openQuizFragment read it.
     */
    @JvmField
    var currentFile: LessonFile? = null

    @JvmField
    var pageIndex = initialValue

    /**
     * The list handed to the adapter, replaced with a filtered copy each time loadLessons
     * finishes.
     */
    var files=ArrayList<LessonFile>()

    /**
     * Collects every remote and local entry gathered by one loadLessons run before filtering.
     */
    var  allFiles=ArrayList<LessonFile>()

    /**
     * Without arguments, course and grade stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val safeArgs = SelectChapterFromGradeAndSubjectFragmentArgs.fromBundle(it)

            course = safeArgs.cours
            grade = safeArgs.grade

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_select_file_from_data_base, container, false)
    }

    /**
     * The progress bar is shown here and hidden when loadLessons has listed the files or when
     * loading fails.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {



        // All four observers are tied to this fragment's view lifecycle. Each ChapterObserver is
        // told apart by the index passed to it.
        fileViewModel.fileList.observe(
            viewLifecycleOwner,
            ChapterObserver(this,0)
        )

        contentViewModel.results.observe(
            viewLifecycleOwner,
            ChapterObserver(this,1)
        )

        chatViewModel.response.observe(
            viewLifecycleOwner,
            ChapterObserver(this,2)
        )

        noteViewModel.notes.observe(
            viewLifecycleOwner,
            ChapterObserver(this,3)
        )


        // The adapter gets a copy of files, so later lists reach it only through updateItems.
        fileAdapter = LessonFileAdapter(
            files.toMutableList(),
            FileSelectionLambda(this)
        )

        val recyclerViewParts =
            requireView().findViewById<RecyclerView>(R.id.categories_lv)
        val linearLayoutManager = LinearLayoutManager(recyclerViewParts.context)
        recyclerViewParts.layoutManager = linearLayoutManager
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // Replaces the default divider drawable with R.drawable.divider, resolved against the
        // list's theme.
        dividerItemDecoration.setDrawable(recyclerViewParts.resources.getDrawable(R.drawable.divider, recyclerViewParts.context?.theme))
        recyclerViewParts.addItemDecoration(dividerItemDecoration)

        recyclerViewParts.adapter = fileAdapter
        requireView().findViewById<EditText>(R.id.filter_file_name).addTextChangedListener(
            FileSearchWatcher(this)
        )
        requireView().findViewById<TextView>(R.id.add_file).setOnClickListener(
            ScreenButtonClickListener(this)
        )
        showProgress()
        // initializing embedding config instance

        EmbeddingConfig.apply {
            // Rebuilt on every view creation, so each new view replaces any network set on
            // EmbeddingConfig before.
            network= EmbeddingNetwork(
                RetrofitProvider.buildRetrofit(RetrofitProvider.baseUrl)
                    .create(EmbeddingApi::class.java),
                requestBody
            )
        }

        // The cast throws ClassCastException unless the host activity is MainPagerActivity.
        val mainActivity=activity as MainPagerActivity
        mainActivity.setTitle(course?.uppercase(Locale.getDefault()))

        loadLessons()
        (activity as MainPagerActivity).checkTrialExpiry()

    }

    companion object {
        const val initialValue = 0

        /**
         * Turns one Parse "Lessons" record into a LessonFile and appends it to lessonListRef. The
         * record's type is compared with FOLDER ignoring case, and the result is passed in the
         * isHeader position. The path is empty, and the id is the current millisecond time
         * narrowed by toInt to its low 32 bits, so it can be negative.
         */
        fun addLessonFromParseObject(
            fragment: SelectChapterFromGradeAndSubjectFragment,
            lessonListRef:ArrayList<LessonFile>,
            lesson:ParseObject){


            val content=lesson.getString("content")
            val parentName=lesson.getString("parentName")
            val type=lesson.getString("type")
            val name=lesson.getString("name")
            val isFolder=type.equals(other = FIleType.FOLDER.name,ignoreCase = true)
            lessonListRef.add(
                LessonFile(
                    content,
                    parentName,
                    type,
                    name,
                    path = "",
                    date = Date().time,
                    isFolder,
                    id = Date().time.toInt()
                )
            )
        }
    }



    /**
     * Handles the document picker result. The extension comes from the content resolver's MIME
     * type, so a PDF pick with fileName "notes" becomes "notes.pdf". A null MIME lookup gives
     * "notes.null" and falls into the ignore branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        data?.data?.let {
            showProgress()

            val cR = requireActivity().contentResolver
            val mime = MimeTypeMap.getSingleton()
            val type = mime.getExtensionFromMimeType(cR.getType(it))
            fileName = "$fileName.$type"
            // Only PDF and PNG/JPG/JPEG picks are copied; any other type is ignored with no
            // message shown, and the progress bar hidden again.
            if (type?.endsWith("pdf") == true || type?.endsWith("png") == true || type?.endsWith("jpg") == true || type?.endsWith(
                    "jpeg"
                ) == true
            ) {
                try {
                    val folder = File(
                        requireActivity().getExternalFilesDir(null),
                        "appfiles/${grade}/$course"
                    )

                    // mkdirs creates the whole appfiles/grade/course chain when the folder is
                    // missing.
                    if (!folder.exists()) {
                        folder.mkdirs()
                    }
                    val copiedFile = File(
                        requireActivity().getExternalFilesDir(null),
                        "appfiles/${grade}/${course}/$fileName"
                    )
                    // createNewFile does nothing if the file exists; FileOutputStream then
                    // truncates it, so a pick with the same name overwrites the earlier copy.
                    copiedFile.createNewFile()

                    // If the resolver cannot open the stream, the null-safe call skips copying and
                    // the new file stays empty.
                    FileOutputStream(copiedFile).use { output ->
                        cR.openInputStream(it)?.use { input -> input.copyTo(output) }
                    }


                    // The parent folder name recorded here is the course segment of the copy path.
                    currentFile = LessonFile(
                        content = "",
                        parentfileName = copiedFile.parentFile.name,
                        fileType = FIleType.FILE.name,
                        fileName = copiedFile.name,
                        path = copiedFile.path,
                        date = Date().time,
                        isHeader = false,
                        id =  Date().time.toInt()
                    )


                    // Extraction runs in the background, while loadLessons reloads the list so the
                    // new local file appears and the progress bar is hidden.
                    loadCurrentFileContent()
                    loadLessons()

                }
                catch (e:Exception){
                    requireActivity().showToasterBanner(
                        getString(R.string.generic_error),
                        MessageType.ERROR
                    )
                    view?.findViewById<ProgressBar>(R.id.progress)?.visibility = View.GONE
                }

            } else {
                view?.findViewById<ProgressBar>(R.id.progress)?.visibility = View.GONE
            }

        }



    }

    /**
     * Does nothing when the view is gone, since view is then null.
     */
    fun showProgress() {
        val progressBar =
            view?.findViewById<ProgressBar>(R.id.progress)
        progressBar?.visibility = View.VISIBLE
    }

    /**
     * Shows the generic error banner and hides the progress bar.
     */
    fun showLoadError() {
        requireActivity().showToasterBanner(
            getString(R.string.generic_error), MessageType.ERROR




        )
        val progressBar =
            view?.findViewById<ProgressBar>(R.id.progress)
        progressBar?.visibility = View.GONE
    }

    /**
     * Lists up to three levels of Parse lessons below the course: children, grandchildren and
     * great-grandchildren matched by parentName in lower case. The local files under the course
     * folder are added to these. Each nested query raises pending before it starts and lowers it
     * when answered. Only the answer that brings pending to zero builds the list.
     */
    fun loadLessons(){
        allFiles.clear()
        // Queries still to answer; the list is shown once the last of them has answered.
        var pending = 1
        // Lists the folders, or the files, of allFiles.
        fun showFiles() {
            // With a course having two child lessons: the top answer raises pending from 1 to 3
            // and lowers it to 2. Each child's answer raises it for its own children first. The
            // list is built only once every answer has arrived.
            if (--pending > 0) return
            files.clear()
            files.addAll(allFiles)
            files=ArrayList(files.filter {
                it.fileType.equals(FIleType.FOLDER.name, ignoreCase = true)
            })

            // With no folders, or just one, the folders are dropped and only non-folder entries
            // are listed.
            if(files.size==1|| files.isEmpty()){
                files.addAll(allFiles)

                files=ArrayList(files.filter {
                    !it.fileType.equals(FIleType.FOLDER.name, ignoreCase = true)
                })
            }
            else{
                // With two or more folders, only entries named exactly like the course are
                // removed, such as the local course root folder that collectLocalFiles reports.
                files=ArrayList(files.filter {
                    it.fileName!=course
                })
            }

            fileAdapter.updateItems(files)

            val progressBar =
                view?.findViewById<ProgressBar>(R.id.progress)
            progressBar?.visibility = View.GONE
        }
         ParseQuery<ParseObject>("Lessons").apply {
            whereEqualTo("parentName",course!!.lowercase(Locale.getDefault()))
            findInBackground(
                FindCallbackWrapper {
                    // A null result, from a failed query, adds no remote lessons, but local files
                    // are still collected and showFiles still runs.
                    it?.forEach { lesson ->
                        addLessonFromParseObject(this@SelectChapterFromGradeAndSubjectFragment,allFiles,lesson)
                        val name: String = lesson.getString("name")

                        ParseQuery<ParseObject>("Lessons").apply {
                            whereEqualTo("parentName",name.lowercase(Locale.getDefault()))
                            pending++
                            findInBackground(

                                FindCallbackWrapper { list ->
                                    list?.forEach { lesson2 ->
                                        addLessonFromParseObject(this@SelectChapterFromGradeAndSubjectFragment,allFiles,lesson2)

                                        val name2=lesson2.getString("name")

                                        ParseQuery<ParseObject>("Lessons").apply {
                                            whereEqualTo("parentName",name2.lowercase(Locale.getDefault()))
                                            pending++
                                            findInBackground(
                                                FindCallbackWrapper { list ->
                                                    list?.forEach { lesson3 ->
                                                        addLessonFromParseObject(this@SelectChapterFromGradeAndSubjectFragment,allFiles,lesson3)


                                                    }
                                                    showFiles()
                                                }
                                            )
                                        }
                                    }
                                    showFiles()
                                }
                            )
                        }
                    }
                    // The nested per-lesson queries may answer after this; the last answer lists
                    // the files.
                    allFiles.addAll(collectLocalFiles(course!!))
                    showFiles()
                }
            )
        }
    }


    /**
     * Builds LessonFile entries for a folder under appfiles/grade. Directories are added as FOLDER
     * with isHeader true, and files as FILE with isHeader false. File.walk visits the starting
     * directory itself as well as everything below it, and yields nothing if the start does not
     * exist.
     */
    fun collectLocalFiles(subPath:String):ArrayList<LessonFile>{
        val localFiles=ArrayList<LessonFile>()
        File(requireActivity().getExternalFilesDir(null),"appfiles/$grade/$subPath").walk(FileWalkDirection.TOP_DOWN)
            .forEach { file->
                if(file.isDirectory){
                    localFiles.add(
                        LessonFile(
                            content = "",
                            parentfileName = file.parentFile.name,
                            fileType = FIleType.FOLDER.name,
                            fileName = file.name,
                            path = file.path,
                            date = Date().time,
                            isHeader = true,
                            id = Date().time.toInt()

                        )
                    )
                    // Each directory found also gets its path passed back to this method, appended
                    // after appfiles/grade.
                    localFiles.addAll(collectLocalFiles(file.path))

                }
                else{
                    localFiles.add(
                        LessonFile(
                            content = "",
                            parentfileName = file.parentFile.name,
                            fileType = FIleType.FILE.name,
                            fileName = file.name,
                            path = file.path,
                            date = Date().time,
                            isHeader = false,
                            id = Date().time.toInt()
                        )
                    )


                }

            }
        return localFiles
    }

    /**
     * openQuizFragment either starts extraction or navigates, depending on whether the current
     * file already has content.
     */
    fun sendChunkedContent() {
        // Before the content is chunked, openQuizFragment starts its extraction.
        chunkedData.let { openQuizFragment() }
    }

    /**
     * Reads the text of currentFile off the main thread. The extension comes from the file URI, or
     * from the text after the last dot if that is empty. A PDF goes through the PDF extractor, and
     * a PNG, JPG or JPEG through text recognition. Any other extension does nothing.
     */
    @OptIn(DelicateCoroutinesApi::class)
    fun loadCurrentFileContent() {
        currentFile?.path?.let {
            val file = File(it)
            val uri = Uri.fromFile(file)
            val extension =
                MimeTypeMap.getFileExtensionFromUrl(uri.toString()).orEmpty().ifEmpty {
                    file.name.substringAfterLast('.', "")
                }

            if (extension.endsWith("pdf")) {
                GlobalScope.launch(Dispatchers.IO) {
                    // extracting text from pdfs

                    val text = TextExtractor.extractPdfText(file.path)
                    // A null result leaves content, chunks and storage unchanged.
                    if (text != null) {
                        // The child coroutine switches to the main thread before touching the
                        // fragment's fields and the view model.
                        launch(
                            Dispatchers.Main.immediate
                        ) {
                            (currentFile as LessonFile).content = text
                            // chunked(2000) cuts by character count: 4500 characters become pieces
                            // of 2000, 2000 and 500.
                            chunkedData = (currentFile as LessonFile).content.chunked(2000)

                            fileViewModel.saveFile(currentFile as LessonFile)
                        }

                    }
                }
            }

            if (extension.endsWith("png") || extension.endsWith("jpg") || extension.endsWith("jpeg")) {
                GlobalScope.launch(Dispatchers.IO) {
                    // Text recognition gets the application context and the file path.
                    val text = TextExtractor.recognizeText(
                        ApplicationActivity.appContext,
                        file.path,
                        0

                    )

                    if (text != null) {
                        launch(
                            Dispatchers.Main.immediate
                        ) {
                            (currentFile as LessonFile).content = text
                            chunkedData = (currentFile as LessonFile).content.chunked(2000)
                            fileViewModel.saveFile(currentFile as LessonFile)


                        }

                    }
                }

            }
        }
    }

    /**
     * Content counts as blank after trimming and removing line feeds, so "\n\n" triggers a new
     * extraction instead of navigation; that extraction does not navigate when it finishes.
     */
    fun openQuizFragment(){

        if (currentFile?.content?.trim()?.replace("\n","").isNullOrEmpty()) {
            loadCurrentFileContent()
        } else {
            NavHostFragment.findNavController(this@SelectChapterFromGradeAndSubjectFragment).run {
                // Navigating only while this fragment is the current destination keeps a second
                // call from using an action that does not exist on the quiz screen. NavController
                // throws IllegalArgumentException in that case.
                if (currentDestination?.id == R.id.selectChapterFromGradeAndSubjectFragment) {
                    NavHostFragment.findNavController(this@SelectChapterFromGradeAndSubjectFragment).navigate(
                        R.id.goToQCMFragmentFromSelectFileFromDataBaseFragment,
                        Bundle().apply {
                            putString(
                                "currentFileName",
                                (currentFile as LessonFile).fileName
                            )
                            putString(
                                "currentFileContent",
                                (currentFile as LessonFile).content
                            )
                        }
                    )
                }
            }
        }

    }

    /**
     * Each call builds a new FileViewModel. One FetchContextHolder, made with the application
     * context and a LessonFile of empty strings and zeros, is shared by the repository chain and
     * the view model.
     */
    private object FileViewModelProvider: () -> FileViewModel{
        override fun invoke(): FileViewModel {
            val localDataSource = FetchContextHolder(
                ApplicationActivity.appContext,
                LessonFile(
                    "",
                    "",
                    "",
                    "",
                    "",
                    0,
                    false,
                    0
                )
            )
            return FileViewModel(
                FileRepository(
                    LessonRepository(
                        localDataSource = localDataSource
                    )
                ),
                localDataSource
            )
        }
    }


    /**
     * Builds a NoteViewModel the same way, with a holder made from a Note with empty strings, zero
     * and two empty lists.
     */
    private object NoteViewModelProvider: () -> NoteViewModel{
        override fun invoke(): NoteViewModel {
            val localDataSource = FetchContextHolder(
                ApplicationActivity.appContext,
                Note(
                    "",
                    "",
                    0,
                    ArrayList(),
                    ArrayList()
                )
            )
            return NoteViewModel(
                FileRepository(
                    LessonRepository(
                        localDataSource = localDataSource
                    )
                ),
                localDataSource
            )
        }
    }


    /**
     * Builds the view model observed as contentViewModel, backed by a holder made from the
     * application context alone.
     */
    private object EmbeddingViewModelProvider: () -> FileFetcherViewModel{
        override fun invoke(): FileFetcherViewModel {
            return FileFetcherViewModel(
                FileRepository(
                    LessonRepository(
                        FetchContextHolder(
                            ApplicationActivity.appContext
                        )
                    )
                )
            )
        }
    }


    /**
     * Builds a ChatViewModel with no arguments; lazy calls it once per fragment instance.
     */
    private object ChatViewModelProvider: () -> ChatViewModel{
        override fun invoke(): ChatViewModel {
            return ChatViewModel()
        }
    }
}
