package com.arellomobile.mvp.viewstate

import com.arellomobile.mvp.MvpView
import java.util.Collections
import java.util.WeakHashMap

/**
 * The commands [view] has already received, which a restore does not apply again. Kept in the
 * view state's own per-view map, which sits in this package.
 */
fun <V : MvpView> MvpViewState<V>.getCurrentState(view: V): MutableSet<ViewCommand<V>> =
        mViewStates.getOrPut(view) { Collections.newSetFromMap(WeakHashMap<ViewCommand<V>, Boolean>()) }
