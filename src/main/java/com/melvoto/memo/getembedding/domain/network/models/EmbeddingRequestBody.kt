package com.melvoto.memo.getembedding.domain.network.models

/**
 * This model will convert to JSON before send request to API
 */
data class EmbeddingRequestBody(

    /**
     * Set AI model type
     */
    var model: String = "text-embedding-ada-002",

    /**
     * Set input memo that will convert to embedding numbers
     */
    var input: String,
)
