/*
 * Represents failures as a sealed hierarchy, so a when over Failure must handle each case; the
 * HTTP and bad-request cases carry an optional code and message.
 */
package com.melvoto.memo.common.network.exceptions

sealed class Failure {
    class NetworkConnection : Failure()
    class ServerError : Failure()
    class HttpError(val httpCode: Int?,val httpMessage : String?) : Failure()
    object NotFound : Failure()
    class DbFailure(val message: String?): Failure()
    class BadRequest(val httpCode: Int?,val httpMessage : String?) : Failure()
    /** * Extend this class for feature specific failures.*/
    abstract class FeatureFailure: Failure()
}
