/*
 * Supplies the delegate for a required property, returned by bindProperty.
 */
package ru.ralvodex.rulearn.ui.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

private class PropertyReq<in T, TYPE>(binder: PropertyBinder): Property<T, TYPE>(binder)  {
    /**
     * A null held value is handled the same way as an unset one, by calling
     * propertyNotInitialized.
     */
    override fun getValue(thisRef: T, property: KProperty<*>): TYPE {
        return lazyHolder.value ?: propertyNotInitialized()
    }
}

/**
 * A property that must be set before it is read.
 */
@Suppress("UNCHECKED_CAST")
fun <T, TYPE> PropertyBinder.bindProperty(): ReadWriteProperty<T, TYPE> =
        PropertyReq<T, TYPE>(this) as ReadWriteProperty<T, TYPE>
