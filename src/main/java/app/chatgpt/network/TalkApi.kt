/*
 * Declares the Retrofit endpoint that posts a chat prompt body and suspends until the reply is
 * parsed into its web model.
 */
package app.chatgpt.network

import com.melvoto.memo.talktochatgp.domain.network.models.ChatGPRequestBody
import com.melvoto.memo.talktochatgp.domain.network.models.ChatGPResponseFromWs
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Chat prompts of the language-model web API.
 */
interface TalkApi {
    @POST("v1/completions")
    suspend fun ask(@Body body: ChatGPRequestBody): ChatGPResponseFromWs
}
