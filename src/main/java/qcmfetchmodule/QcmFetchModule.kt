package qcmfetchmodule

import app.chatgpt.network.ChatGptLocalSource
import app.chatgpt.network.ChatGptRepository
import app.chatgpt.network.QcmApi
import app.chatgpt.network.RetrofitProvider
import com.melvoto.memo.common.network.exceptions.Failure
import domain.QueryUseCase
import qcmfetch.QcmFetchViewModel

/**
 * Wires QCM requests: set the excerpt on network, then useCase.execute() sends it and posts the
 * outcome on the injected view model.
 */
object QcmFetchModule {

    var network: ChatGptLocalSource? = null
    var useCase: QueryUseCase? = null

    fun inject(vm: QcmFetchViewModel) {
        // Each inject builds a new network source and use case, replacing those from earlier
        // calls.
        network = ChatGptLocalSource(RetrofitProvider.buildRetrofit(RetrofitProvider.baseUrl).create(QcmApi::class.java))
        val repository = ChatGptRepository(localSource = network)
        useCase = object : QueryUseCase {
            override fun execute() {
                // A null failure becomes ServerError, because onFailure takes a non-null Failure.
                repository.fetchQcm({ vm.onResponse(it) }, { vm.onFailure(it ?: Failure.ServerError()) })
            }
        }
    }
}
