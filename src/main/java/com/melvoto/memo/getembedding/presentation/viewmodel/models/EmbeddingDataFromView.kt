/*
 * Holds one embedding vector as a mutable list of doubles, empty by default.
 */
package com.melvoto.memo.getembedding.presentation.viewmodel.models

import java.util.ArrayList

data class EmbeddingDataFromView(var embedding:ArrayList<Double> = arrayListOf())
