/*
 * Pushes a Conductor controller onto a Router wrapped in a RouterTransaction, with fade
 * transitions by default. The other two functions are shortcuts that choose the transitions.
 */
package ru.ralvodex.rulearn.ui.util

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.AnimatorChangeHandler
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler

fun Router.routeToController(
    controller: Controller,
    pushChangeHandler: AnimatorChangeHandler = FadeChangeHandler(),
    popChangeHandler: AnimatorChangeHandler = FadeChangeHandler()
) {
    pushController(
        RouterTransaction.with(controller).pushChangeHandler(pushChangeHandler).popChangeHandler(popChangeHandler)
    )
}

fun Router.routeToDialogController(
    controller: Controller
) {
    // FadeChangeHandler(false) keeps the previous view attached on push, so it stays visible
    // beneath the dialog.
    routeToController(
        controller,
        FadeChangeHandler(false),
        FadeChangeHandler()
    )
}


fun Router.routeToControllerHorizontal(
    controller: Controller
) {
    val handler = HorizontalChangeHandler()
    // One HorizontalChangeHandler instance serves both push and pop.
    routeToController(controller, handler, handler)
}
