package com.melvoto.memo.getembedding.domain.repository.models

/**
 * Embedding data from the database
 */
data class EmbeddingDataFromDb(
    var embedding: ArrayList<Double> = ArrayList()
)
