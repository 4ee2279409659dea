package kotlin.sequence

import kotlin.collection.optimizeReadOnlyList

/**
 * Creates an [Iterable] instance that wraps the original sequence returning its elements when being iterated.
 */
public fun <T> Sequence<T>.asIterable(): Iterable<T> = Iterable { this.iterator() }

/**
 * Appends all elements to the given [destination] collection.
 */
public fun <T, C : MutableCollection<in T>> Sequence<T>.toCollection(destination: C): C {
    // Adds elements in iteration order; the destination is returned so calls can be chained.
    for (item in this) destination.add(item)
    return destination
}

/**
 * Returns a [List] containing all elements of the original sequence.
 */
public fun <T> Sequence<T>.toList(): List<T> {
    return toArrayList().optimizeReadOnlyList()
}

/**
 * Returns an [ArrayList] containing all elements.
 */
public fun <T> Sequence<T>.toArrayList(): List<T> {
    // The declared return type is List, though the value built is a new ArrayList.
    return toCollection(ArrayList<T>())
}
