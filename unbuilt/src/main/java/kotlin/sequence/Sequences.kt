package kotlin.sequence

/**
 * Wraps this iterator into a sequence.
 */
public fun <T : Any> Iterator<T>.asSequence(): Sequence<T> = Sequence { this }.constrainOnce()

/**
 * Wraps this sequence in a [ConstrainedOnceSequence] unless it already is one.
 */
internal fun <T> Sequence<T>.constrainOnce(): Sequence<T> {
    // an already constrained sequence is returned as it is
    return this as? ConstrainedOnceSequence<T> ?: ConstrainedOnceSequence(this)
}
