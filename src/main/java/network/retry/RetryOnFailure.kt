/*
 * Wraps a failure handler so each invocation passes the Failure straight to it.
 */
package network.retry

import com.melvoto.memo.common.network.exceptions.Failure

class RetryOnFailure(private val onFailure: (failure: Failure) -> Unit) : (Failure) -> Unit {

    override fun invoke(failure: Failure) = onFailure(failure)
}
