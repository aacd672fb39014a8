/*
 * Wraps a no-argument success handler so each invocation just runs it.
 */
package network.retry

class RetryOnSuccess(private val onSuccess: () -> Unit) : () -> Unit {

    override fun invoke() = onSuccess()
}
