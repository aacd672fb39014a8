/*
 * Catches uncaught coroutine exceptions and reports each one to onError as a database failure, on
 * the main thread.
 */
package app.files.fetch

import com.melvoto.memo.common.network.exceptions.Failure
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FetchErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val onError: (Failure) -> Unit
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A fresh main-dispatcher scope runs onError on the main thread whichever thread the
        // exception came from.
        CoroutineScope(Dispatchers.Main).launch {
            searchFailureCoroutine(onError, exception)
        }
    }
}
