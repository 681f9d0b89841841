package ru.ralvodex.rulearn.ui.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value held for the life of one view: the binder resets it to null with the view.
 */
abstract class Property<in T, TYPE>(private val binder: PropertyBinder)
    : ReadWriteProperty<T, TYPE?>, UnbindableProperty {

    /**
     * Volatile so a reset on one thread is seen by reads on another.
     */
    @Volatile
    protected var lazyHolder: Lazy<TYPE?> = lazyOf(null)

    /**
     * A value set while none is held registers the property, so the binder's next reset clears it.
     */
    override fun setValue(thisRef: T, property: KProperty<*>, value: TYPE?) {
        if (lazyHolder.value == null) binder.register(this)
        lazyHolder = lazyOf(value)
    }

    override fun reset() {
        lazyHolder = lazyOf(null)
    }

    protected fun propertyNotInitialized(): Nothing =
            throw IllegalStateException("Property is not initialized")
}
