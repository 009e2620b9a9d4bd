/*
 * Sealed outcome of a request: either a typed value or an error message.
 */
package app.net.result

sealed class NetResult<out T> {

    data class Success<T>(
        val value: T
    ) : NetResult<T>()

    data class Failure(
        val errorMessage: String
    ) : NetResult<Nothing>()
}
