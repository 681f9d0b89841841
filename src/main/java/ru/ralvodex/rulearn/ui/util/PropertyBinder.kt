/*
 * Collects UnbindableProperty instances so that one reset() call resets them all, empties the list
 * and drops viewContainer. register and reset both lock on the same list.
 */
package ru.ralvodex.rulearn.ui.util

import android.view.View

import java.util.LinkedList

class PropertyBinder {
    private val bindedProperties: MutableList<UnbindableProperty> = LinkedList()
    var viewContainer: View? = null

    fun register(managed: UnbindableProperty) {
        synchronized(bindedProperties) {
            bindedProperties.add(managed)
        }
    }

    fun reset() {
        synchronized(bindedProperties) {
            for (p in bindedProperties) {
                p.reset()
            }
            bindedProperties.clear()
            viewContainer = null
        }
    }

}
