/*
 * Wraps the exception's message, which may be null, in a database failure for onError.
 */
package app.files.fetch

import com.melvoto.memo.common.network.exceptions.Failure

suspend fun searchFailureCoroutine(onError: (Failure) -> Unit, exception: Throwable) =
    onError(Failure.DbFailure(exception.message))
