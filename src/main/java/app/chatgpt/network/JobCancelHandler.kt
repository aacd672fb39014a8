/*
 * When invoked with any cause, cancels the call's job and then its exceptionHandler; both must
 * already be initialized.
 */
package app.chatgpt.network

import kotlinx.coroutines.cancel

class JobCancelHandler(
    private val networkCall: NetworkCallAbstract
) : Function1<Throwable, Unit> {
    override fun invoke(cause: Throwable) {
        networkCall.job.cancel()
        networkCall.exceptionHandler.cancel()
    }
}
