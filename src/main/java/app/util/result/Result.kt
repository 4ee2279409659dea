/*
 * Sealed result type; Success wraps a single value and is covariant in T.
 */
package app.util.result

sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
}
