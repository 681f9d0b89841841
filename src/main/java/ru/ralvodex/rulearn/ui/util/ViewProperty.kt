/*
 * Read-only delegates that look up a view by id on first read and cache it. The first read
 * registers the property with the binder and then runs the initializer on binder.viewContainer,
 * which must be non-null at that point. reset installs a new Lazy, so the next read looks the view
 * up again.
 */
package ru.ralvodex.rulearn.ui.util

import android.support.annotation.IdRes
import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private class ViewProperty<T, VIEW_TYPE>(
        private val binder: PropertyBinder,
        val initializer: (View) -> VIEW_TYPE
) : ReadOnlyProperty<T, VIEW_TYPE>, UnbindableProperty {

    @Volatile
    var lazyHolder: Lazy<VIEW_TYPE> = initLazyProperty()
    
    override fun getValue(thisRef: T, property: KProperty<*>): VIEW_TYPE {
        return lazyHolder.value
    }

    override fun reset() {
        lazyHolder = initLazyProperty()
    }

    fun initLazyProperty(): Lazy<VIEW_TYPE> = lazy {
        binder.register(this)
        initializer(binder.viewContainer!!)
    }
}

/**
 * bindView throws when the id is not found; bindViewOpt returns null instead.
 */
fun <T, VIEW_TYPE : View> bindView(thisRef: T, binder: PropertyBinder, @IdRes id: Int): ReadOnlyProperty<T, VIEW_TYPE> =
        ViewProperty(binder) { it.findViewById<VIEW_TYPE>(id)!! }

fun <T, VIEW_TYPE : View> bindViewOpt(thisRef: T, binder: PropertyBinder, @IdRes id: Int): ReadOnlyProperty<T, VIEW_TYPE?> =
        ViewProperty(binder) { it.findViewById<VIEW_TYPE>(id) }
