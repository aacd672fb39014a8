package app.chatgpt.network

import com.melvoto.memo.common.network.exceptions.Failure
import com.melvoto.memo.talktochatgp.domain.repository.models.ChatGPResponseFromDb
import com.melvoto.memo.fetchqcm.domain.repository.models.ChatGPResponseFromDb as QcmResponseFromDb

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
}
