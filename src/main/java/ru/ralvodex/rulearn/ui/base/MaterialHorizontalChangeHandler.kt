/*
 * Slides screens horizontally for Conductor transitions. The outgoing and incoming translations
 * play together in one AnimatorSet under a single fast-out-slow-in interpolator.
 */
package ru.ralvodex.rulearn.ui.base

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.support.v4.view.animation.FastOutSlowInInterpolator
import android.view.View
import android.view.ViewGroup

import com.bluelinelabs.conductor.changehandler.AnimatorChangeHandler

// Provide a material-compliant horizontal change handler
class MaterialHorizontalChangeHandler : AnimatorChangeHandler() {

    override fun getAnimator(container: ViewGroup, from: View?, to: View?, isPush: Boolean, toAddedToContainer: Boolean): Animator {
        val animatorSet = AnimatorSet()
        animatorSet.interpolator = FastOutSlowInInterpolator()

        if (isPush) {
            from?.let {
                // On push, the outgoing view exits left by its width. The incoming view starts one
                // width to the right and slides to 0; with width 1080, it moves from 1080 to 0.
                animatorSet.play(ObjectAnimator.ofFloat(from, View.TRANSLATION_X, -from.width.toFloat()))
            }
            to?.let {
                animatorSet.play(ObjectAnimator.ofFloat(to, View.TRANSLATION_X, to.width.toFloat(), 0f))
            }
        } else { // Pop
            from?.let {
                animatorSet.play(ObjectAnimator.ofFloat(from, View.TRANSLATION_X, from.width.toFloat()))
            }
            to?.let {
                // On pop, the incoming view starts at the outgoing view's x minus its own width.
                // With from.x of 0 and width 1080, it moves from -1080 to 0; a null from view
                // starts it at -width.
                animatorSet.play(ObjectAnimator.ofFloat(to, View.TRANSLATION_X, (from?.x ?: 0f) - to.width, 0f))
            }
        }

        return animatorSet
    }

    override fun resetFromView(from: View) {
    }
}
