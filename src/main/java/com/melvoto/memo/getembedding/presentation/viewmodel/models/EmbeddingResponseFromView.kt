/*
 * Wraps a list of embedding entries, each carrying its own vector of doubles.
 */
package com.melvoto.memo.getembedding.presentation.viewmodel.models

import java.util.ArrayList

data class EmbeddingResponseFromView(var data:ArrayList<EmbeddingDataFromView> = arrayListOf())
