package ru.ralvodex.rulearn.words

import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.ralvodex.rulearn.AppHost
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.applicationComponent

@RunWith(RobolectricTestRunner::class)
class WordsExplore {
    private fun all(v: View, id: Int): List<View> = (if (v.id == id) listOf(v) else emptyList()) +
            if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it), id) } else emptyList()
    private fun dump(root: View, tag: String) {
        println("$tag SCREEN: " + AppHost.texts(root))
        all(root, R.id.recycler_view).forEach { rv -> rv as RecyclerView
            println("$tag RV items=" + rv.adapter?.itemCount + " " + AppHost.texts(rv)) }
    }
    private fun row(rv: RecyclerView, text: String): View =
        (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }.first { AppHost.texts(it).contains(text) }

    private fun bell(v: View) = org.robolectric.Shadows.shadowOf((v.findViewById<View>(R.id.subscribe_button) as android.widget.ImageView).drawable).createdFromResId
    private fun rv(root: View, text: String) = all(root, R.id.recycler_view).map { it as RecyclerView }.first { AppHost.texts(it).contains(text) }
    private fun swipe(rv: RecyclerView, item: View) {
        val loc = IntArray(2); item.getLocationInWindow(loc); val rl = IntArray(2); rv.getLocationInWindow(rl)
        val y = (loc[1] - rl[1] + item.height / 2).toFloat(); var x = 20f
        var t = android.os.SystemClock.uptimeMillis()
        fun ev(a: Int) { val e = android.view.MotionEvent.obtain(t, t, a, x, y, 0); rv.dispatchTouchEvent(e); e.recycle() }
        val down = t
        val e0 = android.view.MotionEvent.obtain(down, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0); rv.dispatchTouchEvent(e0)
        repeat(10) { t += 10; x += 40f; val e = android.view.MotionEvent.obtain(down, t, android.view.MotionEvent.ACTION_MOVE, x, y, 0); rv.dispatchTouchEvent(e) }
        t += 10; val e2 = android.view.MotionEvent.obtain(down, t, android.view.MotionEvent.ACTION_UP, x, y, 0); rv.dispatchTouchEvent(e2)
        AppHost.settle(2000)
    }
    @Test
    fun explore() {
        val activity = AppHost.launchToMain().get()
        activity.findViewById<ViewPager>(R.id.view_pager)!!.currentItem = 1
        AppHost.settle()
        val root = activity.window.decorView
        var tab = rv(root, "Basics")
        println("TABSIZE " + tab.width + "x" + tab.height)
        swipe(tab, row(tab, "Subscribe to a category to get a new word every day"))
        dump(root, "SWIPED")
        row(tab, "Numbers").findViewById<View>(R.id.category_view)!!.performClick(); AppHost.settle()
        val words = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        words.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.learn_word_button)!!.performClick(); AppHost.settle()
        val lm = words.layoutManager as android.support.v7.widget.LinearLayoutManager
        words.scrollToPosition(5); AppHost.settle()
        println("FIRSTVIS " + lm.findFirstVisibleItemPosition() + " " + lm.findLastVisibleItemPosition())
        activity.findViewById<View>(R.id.new_words_button)!!.performClick(); AppHost.settle(3000)
        println("FIRSTVIS after newwords " + lm.findFirstVisibleItemPosition() + " " + lm.findLastVisibleItemPosition())
        println("APPBAR " + AppHost.texts(activity.findViewById<View>(R.id.app_bar)!!))
        activity.onBackPressed(); AppHost.settle()
        dump(root, "BACK")
        val a2 = AppHost.launch().get()
        a2.findViewById<ViewPager>(R.id.view_pager)!!.currentItem = 1
        AppHost.settle()
        dump(a2.window.decorView, "RELAUNCH")
    }
}
