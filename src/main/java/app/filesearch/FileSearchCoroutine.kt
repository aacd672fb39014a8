package app.filesearch

import app.common.util.OnceValue
import filestate.FileSearchFailure
import filestate.FileSearchList

/**
 * Both callbacks publish to the same LiveData, so observers handle success and failure in one
 * place.
 */
internal fun FileSearchCoroutine(viewModel: FileFetcherViewModel, query: String) {
    viewModel.repository.api.load(
        query = query,
        onSuccess = { data -> viewModel.results.j(OnceValue(FileSearchList(data))) },
        onFailure = { error -> viewModel.results.j(OnceValue(FileSearchFailure(error))) },
    )
}
