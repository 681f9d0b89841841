package ru.ralvodex.rulearn.ui.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

private class PropertyOpt<in T, TYPE>(binder: PropertyBinder): Property<T, TYPE>(binder)  {
    /**
     * Returns the held value as it is, null included.
     */
    override fun getValue(thisRef: T, property: KProperty<*>): TYPE? {
        return lazyHolder.value
    }
}

/**
 * A property that reads null until it is set.
 */
fun <T, TYPE> PropertyBinder.bindPropertyOpt(): ReadWriteProperty<T, TYPE?> = PropertyOpt(this)
