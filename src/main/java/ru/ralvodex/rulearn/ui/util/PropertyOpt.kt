package ru.ralvodex.rulearn.ui.util

import kotlin.reflect.KProperty

private class PropertyOpt<in T, TYPE>(binder: PropertyBinder): Property<T, TYPE>(binder)  {
    /**
     * Returns the held value as it is, null included.
     */
    override fun getValue(thisRef: T, property: KProperty<*>): TYPE? {
        return lazyHolder.value
    }
}
