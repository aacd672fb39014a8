package app.filesearch

import app.common.util.OnceValue
import app.outcome.ErrorOutcome as FileSearchFailure
import app.outcome.LessonFilesSuccess as FileSearchList

/**
 * Both callbacks publish to the same LiveData, so observers handle success and failure in one
 * place.
 */
internal fun FileSearchCoroutine(viewModel: FileFetcherViewModel, query: String) {
    viewModel.repository.api.load(
        query = query,
        onSuccess = { data -> viewModel.results.postValue(OnceValue(FileSearchList(data))) },
        onFailure = { error -> viewModel.results.postValue(OnceValue(FileSearchFailure(error))) },
    )
}
