package ru.ralvodex.rulearn.ui.base.mvp

import android.os.Bundle
import android.view.View
import com.arellomobile.mvp.MvpDelegate
import com.bluelinelabs.conductor.Controller

/**
 * Forwards the Conductor controller lifecycle to the [MvpDelegate]. The delegate's tag is kept
 * from its first create, so a recreated view gets the same presenters back.
 */
class BaseMvpControllerLifecycleListener(private val mvpDelegate: MvpDelegate<*>) : Controller.LifecycleListener() {

    private var delegateState: Bundle? = null
    private var isCreated = false

    override fun preCreateView(controller: Controller) {
        mvpDelegate.onCreate(delegateState)
        isCreated = true
        delegateState = Bundle().also { mvpDelegate.onSaveInstanceState(it) }
    }

    override fun postAttach(controller: Controller, view: View) {
        mvpDelegate.onAttach()
    }

    override fun preDetach(controller: Controller, view: View) {
        mvpDelegate.onDetach()
    }

    override fun preDestroyView(controller: Controller, view: View) {
        mvpDelegate.onDestroyView()
    }

    /**
     * A delegate never created has no tag and no presenters to destroy.
     */
    override fun preDestroy(controller: Controller) {
        if (isCreated) mvpDelegate.onDestroy()
    }

    override fun onSaveInstanceState(controller: Controller, outState: Bundle) {
        delegateState?.let { outState.putAll(it) }
    }

    override fun onRestoreInstanceState(controller: Controller, savedInstanceState: Bundle) {
        delegateState = savedInstanceState
    }
}
