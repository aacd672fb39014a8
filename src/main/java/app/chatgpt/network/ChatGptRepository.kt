package app.chatgpt.network

import com.melvoto.memo.common.network.exceptions.Failure
import com.melvoto.memo.talktochatgp.domain.repository.models.ChatGPResponseFromDb
import com.melvoto.memo.fetchqcm.domain.repository.models.ChatGPResponseFromDb as QcmResponseFromDb
import app.chat.query.ChatGPTQueryUseCase
import app.chat.viewmodel.ChatGPTViewModel
import com.melvoto.memo.talktochatgp.domain.network.models.ChatGPRequestBody

/**
 * All sources default to null, and the cache is held but never read here.
 */
class ChatGptRepository(
    private val remoteSource : ChatGptRemoteSource? = null,
    private val localSource : ChatGptLocalSource? = null,
    private val cache : ChatGptCache? = null
) : ChatGptFetcher,
    QcmFetcher {
    override fun fetchChatGpt(
        success: (response: ChatGPResponseFromDb) -> Unit,
        failure: (exception: Failure?) -> Unit
    ) {
        // With no remote source the call returns without invoking either callback, so the caller
        // gets no result and no failure.
        remoteSource?.fetchChatGpt(success =  {
            success(it)
        }, failure = {
            failure(it)
        })
    }

    override fun fetchQcm(
        success: (response: QcmResponseFromDb) -> Unit,
        failure: (exception: Failure?) -> Unit
    ) {
        // QCM data comes from the local source only; a null local source leaves both callbacks
        // uncalled.
        localSource?.fetchQcm(success =  {
            success(it)
        }, failure = {
            failure(it)
        })
    }

    companion object {
        /**
         * One view model receives the replies: the last one injected.
         */
        private var viewModel: ChatGPTViewModel? = null

        fun inject(vm: ChatGPTViewModel) {
            viewModel = vm
        }

        /**
         * Sends the prompt; the reply or the failure is posted on the injected view model's
         * gptResult. Nothing is sent before a view model is injected.
         */
        fun ask(prompt: String) {
            val vm = viewModel ?: return
            // One source per prompt: prompts sent close together do not share a body or a job.
            val remote = ChatGptRemoteSource(RetrofitProvider.buildRetrofit(RetrofitProvider.baseUrl).create(TalkApi::class.java))
            remote.setRequestBody(ChatGPRequestBody(prompt = prompt))
            ChatGPTQueryUseCase(vm, vm, ChatGptRepository(remoteSource = remote)).execute()
        }
    }
}
