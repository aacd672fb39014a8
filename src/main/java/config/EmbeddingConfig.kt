package config

import com.melvoto.memo.getembedding.domain.network.models.EmbeddingRequestBody
import embedding.EmbeddingViewModel
import remote.EmbeddingNetwork

/**
 * Shared embedding setup: the network source, the body it sends, and the view model that is told
 * the outcome.
 */
object EmbeddingConfig {
    var network: EmbeddingNetwork? = null
    var requestBody = EmbeddingRequestBody(input = "")
    var viewModel: EmbeddingViewModel? = null

    fun inject(vm: EmbeddingViewModel) {
        // Only the view model is set here; inject does not set network, which stays null until
        // assigned.
        viewModel = vm
    }
}
