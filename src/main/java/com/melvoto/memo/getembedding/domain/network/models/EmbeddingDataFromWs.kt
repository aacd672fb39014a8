package com.melvoto.memo.getembedding.domain.network.models

/**
 * Embedding data from web services (json)
 */
data class EmbeddingDataFromWs(
    var embedding: ArrayList<Double> = ArrayList()
)
