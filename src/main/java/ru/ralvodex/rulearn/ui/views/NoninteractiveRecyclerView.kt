/*
 * A RecyclerView whose touch handling is off unless isInteractive is set to true.
 */
package ru.ralvodex.rulearn.ui.views

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.MotionEvent

class NoninteractiveRecyclerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    var isInteractive = false

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // Returning false here and in onInterceptTouchEvent means the list neither handles nor
        // intercepts touches, so gestures don't scroll it and events go to other views.
        return if (isInteractive) super.onTouchEvent(e) else false
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return if (isInteractive) super.onInterceptTouchEvent(e) else false
    }
}
