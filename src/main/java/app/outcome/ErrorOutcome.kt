/*
 * Outcome variant that carries the Failure passed to failure callbacks.
 */
package app.outcome

import com.melvoto.memo.common.network.exceptions.Failure

class ErrorOutcome(val failure: Failure) : Outcome()
