/*
 * Runs a timed multiple-choice quiz built from a random excerpt of the file content passed in the
 * fragment arguments. onViewCreated wires the click listeners and LiveData observers, then
 * requestRandomQuestion takes one 2000-character chunk, trims it with a regex and sends it as a
 * prompt through QcmFetchModule. handleChatResponse parses a reply as a JSON list of QCM, links
 * each item to the next and calls showQuestion for the first. showQuestion starts a countdown on
 * the TimerView; when it ends, the checked answer is graded, correctCount is updated and the
 * validate button is set to go to the next question or start a new quiz.
 */
package com.melvoto.memo

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.memo.ui.QcmClickListener
import app.memo.ui.NextQuestionClickListener
import app.memo.ui.QCMFragmentArgs
import app.memo.ui.QcmLiveDataObserver
import app.common.util.TimerAnimationListener
import app.common.util.TimerUpdateListener
import app.common.util.showToasterBanner
import com.melvoto.memo.common.MessageType
import com.melvoto.memo.common.SharedPreferencesHelper
import com.melvoto.memo.common.TimerView
import com.melvoto.memo.db.Note
import com.melvoto.memo.db.QCM
import com.melvoto.memo.fetchqcm.domain.network.models.ChatGPRequestBody
import com.melvoto.memo.talktochatgp.presentation.viewmodel.models.ChatGPResponseFromView
import com.melvoto.myquizmate.R
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import net.gotev.speech.Speech
import app.chat.viewmodel.ChatGPTViewModel
import app.chatgpt.network.ChatGptRepository
import qcmfetch.QcmFetchViewModel
import qcmfetchmodule.QcmFetchModule
import embedding.EmbeddingViewModel
import config.EmbeddingConfig
import qcmsave.QcmViewModel
import filedata.FileRepository
import repository.LessonRepository
import app.files.fetch.FetchContextHolder

class QCMFragment : Fragment() {

    /**
     * Reset to 0 whenever a reply is parsed, and raised by one each time the timer ends with the
     * correct button checked.
     */
    private var correctCount = 0
    /**
     * Set to the number of parsed questions; it is the denominator of both the score and the
     * position label.
     */
    private var totalCount = 0
    /**
     * While this dialog is showing, a reply that fails to parse puts its raw text into the
     * dialog's response view instead of the error banner; its progress_dg is hidden after every
     * reply.
     */
    internal var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Filled from the fragment arguments in onCreate; onViewCreated reads it with !!, so it must
     * be set by then.
     */
    var currentFileName:String? = null
    /**
     * The quiz source text; requestRandomQuestion reads it with !! and splits it into chunks.
     */
    var currentFileContent:String? = null

    var pendingText: String? = null

    private val chatGptViewModel by lazy {  ChatGPTViewModel() }
    private val qcmFetchViewModel by lazy {
        QcmFetchViewModel()
    }

    private val embeddingViewModel by lazy {
        EmbeddingViewModel()
    }


    internal  val notes: MutableList<Note> = java.util.ArrayList()
    /**
     * Built on first access, which happens when onViewCreated observes it; the same
     * FetchContextHolder is passed both into the repository chain and to the view model.
     */
    private val qcmViewModel by lazy {
        val app = ApplicationActivity.appContext
        val appDatabase = FetchContextHolder(app, "")
        val qcmRemoteDataSource = LessonRepository(appDatabase)
        val repo = FileRepository(qcmRemoteDataSource)
        QcmViewModel(repo, appDatabase)
    }


    companion object{
        const val START_POSITION = 0

        /**
         * Called when a question's timer ends: a QCM with a linked next item gets a next button,
         * and the last item gets a new-quiz button instead.
         */
        private fun setupNextOrNewQcmButton(
            qcmFragment: QCMFragment,
            position: Int,
            qcm: QCM
        ) {
            if(qcm.next != null) {
                qcmFragment.requireView().findViewById<TextView>(R.id.validate).setText(qcmFragment.getString(R.string.next))
                qcmFragment.requireView().findViewById<TextView>(R.id.validate).visibility = View.VISIBLE
                qcmFragment.requireView().findViewById<TextView>(R.id.validate).setOnClickListener(
                    NextQuestionClickListener(qcmFragment, position, qcm))
            }else{
                // The last question has no follower, so the timer animation is stopped before the
                // new-quiz button is offered.
                qcmFragment.requireView().findViewById<TimerView>(R.id.timer).stopAnimation()
                qcmFragment.requireView().findViewById<TextView>(R.id.validate).setText(qcmFragment.getString(R.string.new_qcm))
                qcmFragment.requireView().findViewById<TextView>(R.id.validate).visibility = View.VISIBLE
                // 7: start a new QCM
                qcmFragment.requireView().findViewById<TextView>(R.id.validate).setOnClickListener(
                    QcmClickListener(qcmFragment, 7) )
            }
        }
    }

    /**
     * showQuestion uses this to read the question and answers aloud; setting speechEnabled to
     * false silences it.
     */
    private fun speak(message: String){
        if(speechEnabled) Speech.getInstance().say(message)
    }

    var speechEnabled = true

    /**
     * Without arguments both fields stay null, and the !! reads in onViewCreated and
     * requestRandomQuestion would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val args = QCMFragmentArgs.fromBundle(it)
            currentFileName = args.currentFileName
            currentFileContent = args.currentFileContent
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_qcm, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Order here: listeners, view-model injection, observers, then the title and the first
     * question request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The second argument selects the action the listener performs
        requireView().findViewById<TextView>(R.id.start).setOnClickListener(QcmClickListener(this, 0))
        requireView().findViewById<ImageView>(R.id.speak).setOnClickListener(QcmClickListener(this, 1))
        requireView().findViewById<ImageView>(R.id.search).setOnClickListener(QcmClickListener(this, 2))
        requireView().findViewById<TimerView>(R.id.timer).setOnClickListener(QcmClickListener(this,
            3))
        requireView().findViewById<TextView>(R.id.selected_language).setOnClickListener(
            QcmClickListener(this,
                4))

        ChatGptRepository.inject(chatGptViewModel)
        QcmFetchModule.inject(qcmFetchViewModel)
        EmbeddingConfig.inject(embeddingViewModel)
        // The observers are tied to this view's lifecycle, so they are removed when it is destroyed.
        qcmFetchViewModel.responseLiveData.observe(viewLifecycleOwner, QcmLiveDataObserver(this, 0))
        chatGptViewModel.gptResult.observe(viewLifecycleOwner, QcmLiveDataObserver(this, 1))
        embeddingViewModel.responseLiveData.observe(viewLifecycleOwner, QcmLiveDataObserver(this, 2))
        qcmViewModel.responseLiveData.observe(viewLifecycleOwner, QcmLiveDataObserver(this, 3))
        // Example: "  notes.txt\n" is trimmed, upper-cased to "NOTES.TXT" and loses its last
        // extension, giving "NOTES"; for "a.b.pdf" only ".PDF" is removed. The activity cast
        // throws if the host is not MainPagerActivity.
        var title = currentFileName!!.trim().toUpperCase().replace(Regex("\\.\\w+$"), "").replace("\n","")
        (activity as MainPagerActivity).title = title
        showProgress()
        requestRandomQuestion()
        // The label shows the display name of Speech's current speech-to-text language with its
        // first letter capitalized.
        requireView().findViewById<TextView>(R.id.selected_language).text =
            Speech.getInstance().speechToTextLanguage.displayLanguage.toString().capitalize()
        (activity as MainPagerActivity).checkTrialExpiry()
        Speech.getInstance().setLocale(SharedPreferencesHelper.preferedLocale)

    }

    /**
     * Example: 4500 characters give chunks of 2000, 2000 and 500; a random index between 0 and 2
     * is picked, then mapped through a shuffled list of indices, so one of the three chunks is
     * used.
     */
    internal fun requestRandomQuestion() {
        showProgress()
        // The content is split into 2000-character chunks; a null content throws, and an empty one
        // gives no chunks, which shows the error.
        val chunks = currentFileContent!!.chunked(2000)
        if (chunks.isEmpty()) return showGenericError()
        val selectedIndex = (0..(chunks.size - 1)).random() //randomly select a chunck
        val shuffledIndices = chunks.mapIndexed { index , _ -> index  }.toMutableList()
        Collections.shuffle(shuffledIndices)
        var smallText: String? = null;
        // Newlines are removed first, so the pattern sees the whole chunk as one line. The greedy
        // first alternative runs to the last '.', '?' or '!': "Cats purr. Dogs bark. Birds" gives
        // "Cats purr. Dogs bark.". With no such mark, the second alternative takes the whole chunk
        // if it starts with a non-space character; otherwise there is no match.
        chunks[shuffledIndices[selectedIndex]].replace("\n","").apply {
            val pattern = Pattern.compile("(^.*[\\.\\?!]|^\\S[^.\\?!]*)")
            val matcher = pattern.matcher(this)

            // Find the first match
            if (matcher.find()) {
                smallText = matcher.group()

            }
        }
        // Without a match nothing is sent and the error is shown.
        smallText?.let {
            // Both module members are nullable; if either is null the call is skipped, no request
            // goes out and the progress bar stays visible.
            QcmFetchModule.network?.setRequestBody(ChatGPRequestBody(
                prompt = it
            ))
            QcmFetchModule.useCase?.execute()
        } ?: showGenericError()


    }


    /**
     * Shows the error banner and hides the main progress bar, so a failed request does not leave
     * the spinner running.
     */
    fun showGenericError() {
        requireActivity().showToasterBanner(getString(R.string.generic_error), MessageType.ERROR)
        hideProgress()
    }

    /**
     * The argument must be non-null. Only the first choice is read, and a blank message content
     * shows nothing but still hides the progress bar.
     */
    fun handleChatResponse(chatGPTResponse: ChatGPResponseFromView?) {
        if(chatGPTResponse!!.choices.size > 0){
            var questions = chatGPTResponse.choices[0].message?.content
            if ((questions?.trim()?.length ?: 0) > 0) {
                val listType = object : TypeToken<List<QCM>>() {}.type
                try {
                    val gson = Gson()
                    // The message content must be a JSON array of QCM objects; any parse failure,
                    // or an empty array reaching the START_POSITION lookup below, lands in the
                    // catch, which shows the raw content in the bottom sheet if one is open, and
                    // otherwise the error and the start button.
                    val responses: List<QCM> = gson.fromJson(questions, listType)
                    // Each pass overwrites questions with one item's text and its one-based
                    // numbered answers, e.g. "Capital?\n\n1) Paris\n2) Rome\n", so only the last
                    // item's text reaches text_qcm, and showQuestion then replaces it with the
                    // first question.
                    for(i in responses.indices){
                        questions = responses[i].question +
                                "\n\n"
                        var answerCount = 0
                        responses[i].answers?.forEach {
                            questions += (answerCount+1).toString() + ")" +
                                    " " + it +
                                    "\n"
                            answerCount++
                        }

                        // The score is reset and the total set on every pass, with the same values
                        // each time.
                        correctCount = 0
                        totalCount = responses.size
                        view?.findViewById<TextView>(R.id.score_txt)?.text = "$correctCount/$totalCount"

                        // Links each item to its follower: for three items, 0 points to 1 and 1 to
                        // 2, while item 2 keeps next null, which setupNextOrNewQcmButton reads as
                        // the end of the quiz.
                        if(i <  responses.size - 1) {
                            responses[i].next = responses[i + 1]
                        }

                    }
                    view?.findViewById<TextView>(R.id.text_qcm)?.setText(questions)
                    showQuestion(QCMFragment.START_POSITION, responses[QCMFragment.START_POSITION])
                }catch (e: Exception){
                    if (bottomSheetDialog?.isShowing != true) {
                        requireView().findViewById<TextView>(R.id.start).visibility = View.VISIBLE
                        requireActivity().showToasterBanner(getString(R.string.generic_error), MessageType.ERROR)
                    }
                    val textView = bottomSheetDialog?.findViewById<TextView>(R.id.response)
                    // If parsing failed, questions still holds the raw reply content; if the
                    // failure came later, it holds the formatted text of the last item.
                    textView?.text = questions as String
                    if(speechEnabled)  Speech.getInstance().say(questions as String)
                }
            }
            } else{
            requireView().findViewById<TextView>(R.id.start).visibility = View.VISIBLE
            requireActivity().showToasterBanner(getString(R.string.generic_error), MessageType.ERROR)
        }
        // Reached on every path, so both spinners are cleared whatever the outcome.
        hideProgress()
        bottomSheetDialog?.findViewById<ProgressBar>(R.id.progress_dg)?.visibility = View.GONE

    }

    fun hideProgress() {
        val progress = view?.findViewById<ProgressBar>(R.id.progress)
        progress?.visibility = View.GONE
    }

    fun showProgress() {
        val progress = view?.findViewById<ProgressBar>(R.id.progress)
        progress?.visibility = View.VISIBLE
    }

    /**
     * Restarts the timer for one question: the previous animation is stopped and a new linear 0 to
     * 1 animation runs for qcmDuration seconds, e.g. 30 gives 30000 ms.
     */
    fun showQuestion(currentItemPosition: Int, elementAtPosition: QCM) {
        val timer = requireView().findViewById<TimerView>(R.id.timer)
        val qcmDuration = SharedPreferencesHelper.qcmDuration

        timer.stopAnimation()
        val timerAnimation = ValueAnimator.ofFloat(0.0f, 1.0f)
        timer.animator = timerAnimation

        timerAnimation.setDuration(TimeUnit.SECONDS.toMillis(qcmDuration.toLong()))
        timerAnimation.setInterpolator(LinearInterpolator())
        timerAnimation.addUpdateListener(TimerUpdateListener(timer))
        timerAnimation.addListener(TimerAnimationListener(timer))
        timerAnimation.start()

        requireView().findViewById<View>(R.id.text).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.help)?.text = ""
        requireView().findViewById<TextView>(R.id.text_qcm_position)?.text = "${currentItemPosition+1}/$totalCount"
        requireView().findViewById<TextView>(R.id.help)?.visibility = View.GONE
        // Buttons from the previous question are removed before the new ones are added.
        requireView().findViewById<RadioGroup>(R.id.responses)?.removeAllViews()
        requireView().findViewById<TextView>(R.id.text_qcm)?.text = elementAtPosition.question
        // The spoken text is the question followed by each answer, separated by runs of spaces.
        var questions =  elementAtPosition.question + "          "
        var answerCount = 0
        elementAtPosition.answers?.forEach {

            val answerButton = layoutInflater.inflate(R.layout.custom_qcm_radio_button, null) as RadioButton
            answerButton.setText(it)
            // Button ids are zero-based answer indexes, and grading compares them with the digits
            // of correct_answer: "Answer 2" becomes 2 and matches the third button.
            answerButton.id = answerCount
            questions += it + "                "
            answerCount++
            val  params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(16,24,16,0)
            answerButton.layoutParams = params
            requireView().findViewById<RadioGroup>(R.id.responses).addView(answerButton)
        }


        // The callback value is treated as milliseconds and turned into whole seconds left: with a
        // duration of 30 and 12500 ms, 12 seconds are subtracted and 18 is shown.
        timer.setTimeLeftCallBack(callback = { elapsedMillis ->
            view?.findViewById<TextView>(R.id.timeleft)?.text = (SharedPreferencesHelper.qcmDuration - (elapsedMillis.toInt() / 1000)).toString()
        })
        // Runs when the countdown ends, and grades whatever radio button is checked at that
        // moment.
        timer.setCallBack(callback = {

            // Do something when the timer is finished
            val responseId = requireView().findViewById<RadioGroup>(R.id.responses).checkedRadioButtonId
            if(responseId != View.NO_ID){
                // The checked button is found by its index id inside the R.id.text container.
                val checkedRadioButton = requireView().findViewById<View>(R.id.text).findViewById<View>(responseId) as RadioButton
                val chosenAnswerId = checkedRadioButton.id
                // correct_answer is read from its digits, as in the wrong-answer branch below.
                if(elementAtPosition.correct_answer != null && chosenAnswerId == Integer.valueOf(elementAtPosition.correct_answer!!.filter { it.isDigit() })){
                    checkedRadioButton.background = requireActivity().resources.getDrawable(R.drawable.background_keppel_round_corner)
                    correctCount++
                    view?.findViewById<TextView>(R.id.score_txt)?.text = "$correctCount/$totalCount"
                }else{
                    elementAtPosition.correct_answer?.let {
                        // On a wrong answer the correct button is highlighted and the chosen one
                        // gets a red border; the score is unchanged.
                        val rightAnswerButton = requireView().findViewById<View>(R.id.text).findViewById<View>(it.filter { it.isDigit() }.toInt()) as RadioButton
                        rightAnswerButton.background = requireActivity().resources.getDrawable(R.drawable.background_keppel_round_corner)
                        checkedRadioButton.background = requireActivity().resources.getDrawable(R.drawable.background_red_border_round_corner)
                        //notify the selected radio button is false
                    }
                }
                // Stores the chosen answer text on the QCM item itself.
                elementAtPosition.selected_answer = checkedRadioButton.text.toString()

                // The help text is shown only when it is non-empty.
                if(elementAtPosition.help != null && elementAtPosition.help?.length!! > 0) {
                    requireView().findViewById<TextView>(R.id.help)?.visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.help)?.text = elementAtPosition.help
                }

                setupNextOrNewQcmButton(this, currentItemPosition, elementAtPosition)
            }else{
                // With nothing checked, only the correct answer is highlighted and the score is
                // unchanged.
                elementAtPosition.correct_answer?.let {
                    val rightAnswerButton = requireView().findViewById<View>(R.id.text).findViewById<View>(it.filter { it.isDigit() }.toInt()) as RadioButton
                    rightAnswerButton.background = requireActivity().resources.getDrawable(R.drawable.background_keppel_round_corner)
                }
                setupNextOrNewQcmButton(this, currentItemPosition, elementAtPosition)
            }
            requireView().findViewById<TextView>(R.id.validate).visibility = View.VISIBLE
        })
        // During the question the button reads "validate" and uses listener action 5; it is
        // replaced when the timer ends.
        requireView().findViewById<TextView>(R.id.validate).setText(getString(R.string.validate))
        requireView().findViewById<TextView>(R.id.validate).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.validate).setOnClickListener(QcmClickListener(this, 5))

        speak(questions)
        hideProgress()
    }




}
