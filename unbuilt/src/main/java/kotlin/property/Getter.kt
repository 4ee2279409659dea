package kotlin.property

/**
 * A readable property that is also a function returning its value.
 */

interface Getter<out V> : Property<V>, () -> V {
    /**
     * Returns the current value of the property.
     */
    fun get(): V
}
