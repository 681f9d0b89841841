package ru.ralvodex.rulearn.cards

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.ralvodex.rulearn.AppHost
import ru.ralvodex.rulearn.R

@RunWith(RobolectricTestRunner::class)
class CardsExplore {
    private fun all(v: View, id: Int): List<View> = (if (v.id == id) listOf(v) else emptyList()) +
            if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it), id) } else emptyList()

    private fun onScreen(v: View): Boolean { val a = IntArray(2); v.getLocationOnScreen(a); return v.isShown && a[0] == 0 }

    private fun dump(root: View, tag: String) {
        println("$tag SCREEN: " + AppHost.texts(root))
        all(root, R.id.recycler_view).filter { onScreen(it) }.forEach { rv ->
            rv as RecyclerView
            println("$tag RV items=" + rv.adapter?.itemCount + " w=" + rv.width + " h=" + rv.height)
            for (i in 0 until (rv.adapter?.itemCount ?: 0)) {
                val item = rv.findViewHolderForAdapterPosition(i)?.itemView ?: continue
                val imgs = listOf(R.id.category_icon, R.id.answer_image, R.id.category_finish_indicator, R.id.check_button).flatMap { all(item, it) }
                println("$tag   item $i " + AppHost.texts(item) + " imgs=" + imgs.map { (it as ImageView).drawable.toString() + "/vis=" + it.visibility + "/" + it.width + "x" + it.height })
            }
        }
    }

    @Test
    fun explore() {
        val activity = AppHost.launchToMain().get()
        val root = activity.window.decorView
        AppHost.settle(3000)
        dump(root, "MAIN")
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        AppHost.settle(1000)
        dump(root, "MAIN2")
        fun rv() = all(root, R.id.recycler_view).filter { onScreen(it) }.last() as RecyclerView
        rv().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.category_view)!!.performClick()
        AppHost.settle(3000)
        dump(root, "ANIMALS")
        rv().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.category_view)!!.performClick()
        AppHost.settle(3000)
        dump(root, "PETS")
        val crv = all(root, R.id.recycler_view).filter { it is ru.ralvodex.rulearn.ui.views.NoninteractiveRecyclerView }.last() as RecyclerView
        println("CARD RV items=" + crv.adapter?.itemCount + " " + crv.width + "x" + crv.height)
        for (i in 0 until (crv.adapter?.itemCount ?: 0)) {
            val item = crv.findViewHolderForAdapterPosition(i)?.itemView ?: continue
            val img = item.findViewById<ImageView>(R.id.answer_image)!!
            println("CARD item $i " + AppHost.texts(item) + " img=" + img.drawable + " " + img.width + "x" + img.height + " text=" + item.findViewById<android.widget.TextView>(R.id.answer_text)!!.text)
        }
        val mp = org.robolectric.shadows.ShadowMediaPlayer::class.java
        println("PLAYERS")
    }
}
