package api

import com.melvoto.memo.getembedding.domain.network.models.EmbeddingRequestBody
import com.melvoto.memo.getembedding.domain.network.models.EmbeddingResponseFromWs
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Embeddings of the language-model web API: one vector per input text.
 */
interface EmbeddingApi {
    /**
     * Relative path, resolved against the base URL of the Retrofit instance that creates this
     * interface.
     */
    @POST("v1/embeddings")
    suspend fun embed(@Body body: EmbeddingRequestBody): EmbeddingResponseFromWs
}
