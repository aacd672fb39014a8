package remote

import api.EmbeddingApi
import app.chatgpt.network.NetworkCallAbstract
import com.melvoto.memo.getembedding.domain.network.models.EmbeddingRequestBody

/**
 * Network source for embeddings, holding the API and the body to send.
 */
class EmbeddingNetwork(val api: EmbeddingApi, val requestBody: EmbeddingRequestBody) : NetworkCallAbstract()
