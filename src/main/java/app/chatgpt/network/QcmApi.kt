package app.chatgpt.network

import com.melvoto.memo.fetchqcm.domain.network.models.ChatGPRequestBody
import com.melvoto.memo.fetchqcm.domain.network.models.ChatGPResponseFromWs
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * QCM requests of the language-model web API: the reply's message content is a JSON array of
 * questions.
 */
interface QcmApi {
    /**
     * Relative path, resolved against the base URL of the Retrofit instance that creates this API.
     */
    @POST("v1/qcm")
    suspend fun ask(@Body body: ChatGPRequestBody): ChatGPResponseFromWs
}
