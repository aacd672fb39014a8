/*
 * Starts a load for the query through the view model's repository and posts either result as a
 * single-use outcome into results.
 */
package app.filesearch

import app.common.util.OnceValue
import app.outcome.ErrorOutcome
import app.outcome.LessonFilesSuccess

internal fun searchFiles(viewModel: FileFetcherViewModel, query: String) {
    // postValue is used because the callbacks may run off the main thread.
    viewModel.repository.api.load(
        query = query,
        onSuccess = { data -> viewModel.results.postValue(OnceValue(LessonFilesSuccess(data))) },
        onFailure = { error -> viewModel.results.postValue(OnceValue(ErrorOutcome(error))) },
    )
}
