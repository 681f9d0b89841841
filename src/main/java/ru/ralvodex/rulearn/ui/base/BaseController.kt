/*
 * A base Conductor controller that hands view creation, change callbacks and view teardown to a
 * controllerDelegate that each subclass supplies. It also gives subclasses bound views and
 * properties through a shared PropertyBinder. onCreateView points the binder at the new view
 * before initView runs, and onDestroyView resets it. The controller tracks whether its last
 * finished change was an exit. That flag decides when a destroyed controller is passed to the
 * application's refWatcher.
 */
package ru.ralvodex.rulearn.ui.base

import android.os.Bundle
import android.support.annotation.CallSuper
import android.support.annotation.IdRes
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import ru.ralvodex.rulearn.myApplication
import ru.ralvodex.rulearn.ui.base.delegates.ControllerDelegate
import ru.ralvodex.rulearn.ui.util.PropertyBinder
import ru.ralvodex.rulearn.ui.util.bindProperty
import ru.ralvodex.rulearn.ui.util.bindPropertyOpt
import ru.ralvodex.rulearn.ui.util.bindView
import ru.ralvodex.rulearn.ui.util.bindViewOpt

abstract class BaseController @JvmOverloads constructor(args: Bundle? = null)
	: Controller(args) {

	protected val propertyBinder = PropertyBinder()
	protected abstract val controllerDelegate: ControllerDelegate
	/**
	 * Set to true when the latest finished change removed this controller. onDestroy reads it to
	 * decide whether to watch the controller.
	 */
	private var hasExited: Boolean = false

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
		val view = controllerDelegate.createView(inflater, container)
		// The binder is given the new view before initView runs, so initView already works against
		// the current view.
		propertyBinder.viewContainer = view
		initView(view)
		return view
	}

	@CallSuper
	override fun onChangeStarted(changeHandler: ControllerChangeHandler,
								 changeType: ControllerChangeType) {
		controllerDelegate.onChangeStarted(changeHandler, changeType)
	}

	@CallSuper
	override fun onChangeEnded(changeHandler: ControllerChangeHandler,
							   changeType: ControllerChangeType) {
		controllerDelegate.onChangeEnded(changeHandler, changeType)
		hasExited = !changeType.isEnter
		// Handles a controller destroyed before its change finished. onDestroy handles one
		// destroyed after it has exited. Both paths need the application's refWatcher to be
		// non-null.
		if (isDestroyed && activity != null) {
			val refWatcher = activity!!.myApplication.refWatcher!!
			refWatcher.watch(this)
		}
	}

	protected fun <VIEW_TYPE : View> bindView(@IdRes id: Int):
			ReadOnlyProperty<Controller, VIEW_TYPE> {
		return bindView(this, propertyBinder, id)
	}

	protected fun <VIEW_TYPE : View> bindViewOpt(@IdRes id: Int):
			ReadOnlyProperty<Controller, VIEW_TYPE?> {
		return bindViewOpt(this, propertyBinder, id)
	}

	protected fun <TYPE> bindProperty(): ReadWriteProperty<Controller, TYPE> {
		return propertyBinder.bindProperty()
	}

	protected fun <TYPE> bindPropertyOpt(): ReadWriteProperty<Controller, TYPE?> {
		return propertyBinder.bindPropertyOpt()
	}

	protected open fun initView(view: View) {}

	@CallSuper
	override fun onDestroyView(view: View) {
		// Resets the binder first, before the delegate does its own teardown of the view.
		propertyBinder.reset()
		controllerDelegate.onDestroyView(view)
	}

	@CallSuper
	override fun onDestroy() {
		super.onDestroy()
		// Watches only controllers whose last change was an exit. A controller destroyed
		// mid-change is watched in onChangeEnded instead.
		if (hasExited && activity != null) {
			val refWatcher = activity!!.myApplication.refWatcher!!
			refWatcher.watch(this)
		}
	}
}
