/*
 * Wraps a no-argument success handler so each invocation just runs it.
 */
package network.sync

class SyncOnSuccess(private val onSuccess: () -> Unit) : () -> Unit {

    override fun invoke() = onSuccess()
}
