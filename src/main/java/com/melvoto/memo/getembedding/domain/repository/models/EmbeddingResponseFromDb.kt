package com.melvoto.memo.getembedding.domain.repository.models

/**
 * Embedding response data from the database
 */
data class EmbeddingResponseFromDb(
    var data: ArrayList<EmbeddingDataFromDb> = ArrayList()
)
