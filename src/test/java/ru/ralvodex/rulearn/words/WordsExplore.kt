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

    @Test
    fun explore() {
        val activity = AppHost.launchToMain().get()
        activity.findViewById<ViewPager>(R.id.view_pager)!!.currentItem = 1
        AppHost.settle()
        val root = activity.window.decorView
        val tab = all(root, R.id.recycler_view).map { it as RecyclerView }.first { AppHost.texts(it).contains("Basics") }
        row(tab, "Basics").findViewById<View>(R.id.category_view)!!.performClick(); AppHost.settle()
        dump(root, "BASICS")
        var rv = all(root, R.id.recycler_view).map { it as RecyclerView }.first { AppHost.texts(it).contains("Greetings") }
        row(rv, "Polite words").findViewById<View>(R.id.category_view)!!.performClick(); AppHost.settle()
        dump(root, "POLITE")
        activity.onBackPressed(); AppHost.settle()
        activity.onBackPressed(); AppHost.settle()
        dump(root, "BACK")
        row(tab, "Numbers").findViewById<View>(R.id.category_view)!!.performClick(); AppHost.settle()
        dump(root, "NUMBERS")
    }
}
