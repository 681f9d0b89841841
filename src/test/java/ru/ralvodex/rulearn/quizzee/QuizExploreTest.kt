package ru.ralvodex.rulearn.quizzee

import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioGroup
import com.bluelinelabs.conductor.support.RouterPagerAdapter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.ralvodex.rulearn.AppHost
import ru.ralvodex.rulearn.R

@RunWith(RobolectricTestRunner::class)
class QuizExploreTest {
    @Test
    fun explore() {
        val activity = AppHost.launchToMain().get()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)!!
        pager.currentItem = 3
        AppHost.settle()
        val tab = (pager.adapter as RouterPagerAdapter).getRouter(3)!!.backstack.last().controller().view!!
        println("TAB: " + AppHost.texts(tab))
        val container = activity.findViewById<ViewGroup>(R.id.activity_content)!!
        fun top() = container.getChildAt(container.childCount - 1)
        fun open(v: View, i: Int) { v.findViewById<RecyclerView>(R.id.recycler_view)!!.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.category_view)!!.performClick(); AppHost.settle() }
        open(tab, 0)
        println("CHILD: " + AppHost.texts(top()))
        open(top(), 0)
        for (q in 0 until 3) {
            val quiz = top()
            val img = quiz.findViewById<ImageView>(R.id.question_image)!!
            println("QUIZ: " + AppHost.texts(quiz) + " img vis=" + img.visibility + " d=" + img.drawable)
            val answers = quiz.findViewById<RadioGroup>(R.id.radio_answers)!!
            println("  answers: " + (0 until answers.childCount).map { answers.getChildAt(it).javaClass.simpleName })
            println("  choose enabled=" + quiz.findViewById<View>(R.id.choose_button)!!.isEnabled)
            answers.getChildAt(0).performClick(); AppHost.settle(500)
            answers.getChildAt(1).performClick(); AppHost.settle(500)
            println("  checked: " + (0 until answers.childCount).map { (answers.getChildAt(it) as CompoundButton).isChecked } + " choose enabled=" + quiz.findViewById<View>(R.id.choose_button)!!.isEnabled)
            quiz.findViewById<View>(R.id.choose_button)!!.performClick(); AppHost.settle()
            println("DIALOG: " + AppHost.texts(top()) + " children=" + container.childCount)
            if (q == 0) {
                top().findViewById<View>(R.id.read_more)?.performClick() ?: println("no read more id")
                AppHost.settle()
                println("READMORE: " + AppHost.texts(top()))
                activity.onBackPressed(); AppHost.settle()
                println("AFTER BACK: " + AppHost.texts(top()))
            }
            top().findViewById<View>(R.id.finish_button)?.performClick() ?: println("no finish id")
            AppHost.settle()
            println("AFTER CONTINUE: " + AppHost.texts(top()))
        }
    }
}
