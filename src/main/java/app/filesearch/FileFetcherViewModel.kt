/*
 * Holds the repository and the results LiveData that searchFiles uses to load files and post each
 * single-use outcome.
 */
package app.filesearch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.util.OnceValue
import filedata.FileRepository
import app.outcome.Outcome

class FileFetcherViewModel(
    val repository: FileRepository,
) : ViewModel() {

    val results = MutableLiveData<OnceValue<Outcome?>>()
}
