/*
 * Typed backend errors built from the code in an error body; because the hierarchy is sealed,
 * callers can branch over it exhaustively with `when`, and each error keeps the originating
 * exception as its cause.
 */
package ru.ralvodex.rulearn.network

/**
 * userMessage is also passed straight to RuntimeException as the exception message.
 */
sealed class ServerError(val userMessage: String, causeException: Throwable?)
    : RuntimeException(userMessage, causeException) {

    class PlatformNotSpecified(userMessage: String, causeException: Throwable? = null): ServerError(userMessage, causeException)

    class ClientTypeNotSpecified(userMessage: String, causeException: Throwable? = null): ServerError(userMessage, causeException)

    class Unauthorized(userMessage: String, causeException: Throwable? = null): ServerError(userMessage, causeException)

    class SubscribtionNotFound(userMessage: String, causeException: Throwable? = null): ServerError(userMessage, causeException)
    
    class Unknown(userMessage: String, causeException: Throwable? = null): ServerError(userMessage, causeException)

}
