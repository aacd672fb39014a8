/*
 * Runs the key dialog, chat prompts and QCM requests against a local language-model server under
 * Robolectric, waiting for background replies with waitUntil. setUp starts the server for each
 * test and tearDown stops it; some tests stop it early to force connection failures. The chat
 * tests go through ChatGptRepository.inject and ask, the QCM test goes through QcmFetchModule, and
 * the failure test also builds a ChatGptRemoteSource directly against good and bad base URLs.
 */
package app.chatgpt.network

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import app.chat.viewmodel.ChatGPTViewModel
import app.memo.state.ChatGptSuccess as QcmSuccess
import chatgpt.ChatGptError
import chatgpt.ChatGptSuccess
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvoto.memo.MainPagerActivity
import com.melvoto.memo.common.SharedPreferencesHelper
import com.melvoto.memo.common.network.exceptions.Failure
import com.melvoto.memo.db.QCM
import com.melvoto.memo.talktochatgp.domain.network.models.ChatGPRequestBody
import com.melvoto.myquizmate.R
import languagemodel.LanguageModelServer
import languagemodel.LlmTesting.startServer
import languagemodel.LlmTesting.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import qcmfetch.QcmFetchViewModel
import qcmfetchmodule.QcmFetchModule
import com.melvoto.memo.fetchqcm.domain.network.models.ChatGPRequestBody as QcmRequestBody

/** The API key dialog, and prompts and QCM requests sent to the language model. */
@RunWith(RobolectricTestRunner::class)
class ChatGptBackendTest {

    @Before
    fun setUp() = startServer()

    @After
    fun tearDown() = LanguageModelServer.stop()

    /**
     * Builds the main activity through its full lifecycle and clicks the menu item that opens the
     * key dialog; callers then read chatGptDialog.
     */
    private fun openKeyDialog(): MainPagerActivity {
        val activity = Robolectric.buildActivity(MainPagerActivity::class.java).setup().get()
        shadowOf(activity).clickMenuItem(R.id.add_chatgpt_token)
        return activity
    }

    @Test
    fun keyDialogStoresTheKeyAndChecksItWithTheService() {
        // A key is stored first, so the test can check that the field opens already filled with
        // it.
        SharedPreferencesHelper.setChatGptKey("sk-old")
        val activity = openKeyDialog()
        val dialog = activity.chatGptDialog!!
        val field = dialog.findViewById<EditText>(R.id.gpt_key)!!
        assertEquals("sk-old", field.text.toString())

        field.setText("sk-new")
        dialog.findViewById<TextView>(R.id.validate)!!.performClick()
        // Right after the click the progress bar shows and the new key is already stored, before
        // any reply arrives.
        assertEquals(View.VISIBLE, dialog.findViewById<ProgressBar>(R.id.progress_gpt_dg)!!.visibility)
        assertEquals("sk-new", SharedPreferencesHelper.getChatGptKey())

        // The sheet closes only once the service has answered; the server has then seen the new
        // key in a header and a fixed greeting prompt in the body.
        waitUntil("the reply to close the sheet") { !dialog.isShowing }
        assertEquals("sk-new", LanguageModelServer.lastHeader("CHAT_GPT_KEY"))
        assertTrue(LanguageModelServer.lastBody().contains("\"prompt\":\"Hello How are you?\""))
    }

    @Test
    fun emptyKeyIsStoredAndClosesTheSheetWithoutARequest() {
        SharedPreferencesHelper.setChatGptKey("sk-old")
        val activity = openKeyDialog()
        // The count is read after the dialog opens, so requests made while opening are not
        // counted.
        val requests = LanguageModelServer.requestCount()
        activity.chatGptDialog!!.findViewById<EditText>(R.id.gpt_key)!!.setText("")
        activity.chatGptDialog!!.findViewById<TextView>(R.id.validate)!!.performClick()
        // Idling the main looper runs the work the click posted before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("", SharedPreferencesHelper.getChatGptKey())
        assertTrue(!activity.chatGptDialog!!.isShowing)
        // The pause gives any background request time to reach the server before the count is
        // compared.
        Thread.sleep(200)
        assertEquals(requests, LanguageModelServer.requestCount())
    }

    @Test
    fun keyCheckWithTheServiceDownShowsTheErrorBanner() {
        val activity = openKeyDialog()
        // Stopping the server after the dialog opens makes the key check fail with a connection
        // error.
        LanguageModelServer.stop()
        activity.chatGptDialog!!.findViewById<EditText>(R.id.gpt_key)!!.setText("sk-new")
        activity.chatGptDialog!!.findViewById<TextView>(R.id.validate)!!.performClick()

        // The banner is itself a dialog, so the latest dialog is searched for the error text while
        // the key sheet stays open.
        waitUntil("the error banner") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.banner_error_message) != null }
        assertEquals(activity.getString(R.string.generic_error),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.banner_error_message).text.toString())
        assertTrue(activity.chatGptDialog!!.isShowing)
    }

    @Test
    fun askPostsTheReplyOnTheInjectedViewModel() {
        val viewModel = ChatGPTViewModel()
        // inject ties the repository to this view model, so ask posts its reply on gptResult.
        ChatGptRepository.inject(viewModel)
        ChatGptRepository.ask("say hi in French language")

        waitUntil("the reply") { viewModel.gptResult.value != null }
        // The first choice of the reply carries the assistant role and French text.
        val reply = viewModel.gptResult.value!!.value as ChatGptSuccess
        assertEquals("assistant", reply.data.choices[0].message?.role)
        assertTrue(reply.data.choices[0].message?.content!!.startsWith("Bonjour"))
    }

    @Test
    fun qcmRequestPostsTheQuestionsOfTheExcerpt() {
        val viewModel = QcmFetchViewModel()
        QcmFetchModule.inject(viewModel)
        val excerpt = "Plants absorb sunlight with chlorophyll. Photosynthesis makes sugar from water. Oxygen leaves through the stomata."
        // The body has to be set on the module's network source before execute, because fetchQcm
        // returns without a request when no body is set.
        QcmFetchModule.network!!.setRequestBody(QcmRequestBody(prompt = excerpt, language = "English"))
        QcmFetchModule.useCase!!.execute()

        waitUntil("the questions") { viewModel.responseLiveData.value != null }
        val content = (viewModel.responseLiveData.value!!.value as QcmSuccess).response.choices[0].message?.content
        // The first choice's content is parsed as a JSON array of QCM objects.
        val questions: List<QCM> = Gson().fromJson(content, object : TypeToken<List<QCM>>() {}.type)
        assertEquals(3, questions.size)
        for (qcm in questions) {
            // correct_answer, converted to an Int, indexes answers; for example, a question ending
            // in ": Plants absorb _____ with chlorophyll." with "sunlight" at that index rebuilds
            // a sentence found in the excerpt.
            assertEquals(4, qcm.answers!!.size)
            // The right answer fills the blank back into a sentence of the excerpt.
            val sentence = qcm.question!!.substringAfter(": ").replace("_____", qcm.answers!![qcm.correct_answer!!.toInt()])
            assertTrue(sentence, excerpt.contains(sentence))
        }
    }

    @Test
    fun failuresAreMappedToTheirKind() {
        // Builds a remote source on the given base URL, sends one prompt and waits for the failure
        // callback; a success callback fails the test.
        fun failureOf(baseUrl: String, prompt: String): Failure {
            val source = ChatGptRemoteSource(RetrofitProvider.buildRetrofit(baseUrl).create(TalkApi::class.java))
            source.setRequestBody(ChatGPRequestBody(prompt = prompt))
            var failure: Failure? = null
            source.fetchChatGpt({ throw AssertionError("no reply expected") }, { failure = it })
            waitUntil("the failure") { failure != null }
            return failure!!
        }
        // A base URL with an extra path segment gives NotFound, and a blank prompt is refused as
        // BadRequest.
        assertSame(Failure.NotFound, failureOf(RetrofitProvider.baseUrl + "missing/", "Hello"))
        assertTrue(failureOf(RetrofitProvider.baseUrl, " ") is Failure.BadRequest)

        // With the server stopped, the full repository path maps the connection error to
        // NetworkConnection.
        LanguageModelServer.stop()
        val viewModel = ChatGPTViewModel()
        ChatGptRepository.inject(viewModel)
        ChatGptRepository.ask("Hello")
        waitUntil("the failure") { viewModel.gptResult.value != null }
        assertTrue((viewModel.gptResult.value!!.value as ChatGptError).failure is Failure.NetworkConnection)
    }
}
