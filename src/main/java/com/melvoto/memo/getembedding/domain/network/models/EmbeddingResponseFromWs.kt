package com.melvoto.memo.getembedding.domain.network.models

/**
 * Embedding response that received from web services (json)
 */
data class EmbeddingResponseFromWs(
    var data: ArrayList<EmbeddingDataFromWs> = ArrayList()
)
