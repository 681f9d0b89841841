/*
 * Walks the Quizzee tab, pager page 3 of MainActivity, through its category lists and quizzes,
 * asserting on visible texts and widgets. start() launches the activity and switches the pager;
 * quizTab() reads the view of the newest controller in page 3's Conductor router, while top()
 * reads whatever screen AppHost reports on top, so pushed screens are reached through it. open(),
 * check() and click() each tap and then settle so the following asserts see the result. The tests
 * rely on question order and on quiz progress kept between openings of the same quiz.
 */
package ru.ralvodex.rulearn.quizzee

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.bluelinelabs.conductor.support.RouterPagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.ralvodex.rulearn.AppHost
import ru.ralvodex.rulearn.AppHost.settle
import ru.ralvodex.rulearn.AppHost.texts
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.ui.main.MainActivity
import ru.ralvodex.rulearn.ui.views.StepProgressBar
import java.time.Duration

/** The Quizzee tab from the app's start, with the backend stand-in (404 renamed, quiz 4010 added to 403, 4003 deleted). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text wrapping, so a long explanation is cut and offers Read more
class QuizzeeTest {
    /**
     * Set by start(); every helper reads views through it, so start() must run first in each test.
     */
    private lateinit var activity: MainActivity

    private fun start() {
        activity = AppHost.launchToMain().get()
        // Index 3 is the Quizzee tab; quizTab() looks for it in router 3.
        activity.findViewById<ViewPager>(R.id.view_pager)!!.currentItem = 3
        settle()
    }

    /**
     * The newest controller on page 3's backstack is the tab's root list while nothing was pushed
     * inside that page; each !! fails the test if the page or its view is missing.
     */
    private fun quizTab(): View = (activity.findViewById<ViewPager>(R.id.view_pager)!!.adapter as RouterPagerAdapter)
            .getRouter(3)!!.backstack.last().controller().view!!

    private fun top(): View = AppHost.topScreen(activity)

    private fun rows(screen: View): List<View> = AppHost.rows(screen.findViewById(R.id.recycler_view)!!)

    /**
     * Category titles in row order, read from each row's category_name view.
     */
    private fun names(screen: View) = rows(screen).map { it.findViewById<TextView>(R.id.category_name)!!.text.toString() }

    /**
     * Matches the first row whose texts contain name, so other texts beside the title do not stop
     * the match, then taps its category_view.
     */
    private fun open(screen: View, name: String) {
        rows(screen).first { name in texts(it) }.findViewById<View>(R.id.category_view)!!.performClick()
        settle()
    }

    /**
     * The RadioGroup's children in order; they may be RadioButtons or CheckBoxes, so only TextView
     * is assumed.
     */
    private fun answers(): List<TextView> = top().findViewById<RadioGroup>(R.id.radio_answers)!!.let { g -> (0 until g.childCount).map { g.getChildAt(it) as TextView } }

    /**
     * Taps each answer by its exact text in turn, settling 300 ms after each so the next tap sees
     * the updated checked state.
     */
    private fun check(vararg texts: String) = texts.forEach { t -> answers().first { it.text == t }.performClick(); settle(300) }

    private fun click(id: Int) { top().findViewById<View>(id)!!.performClick(); settle() }

    @Test
    fun categoriesOpenChildListsOrTheirQuiz() {
        start()
        assertEquals(listOf("Russian culture", "The Russian alphabet"), names(quizTab()))
        assertTrue("0/2" in texts(quizTab()))
        open(quizTab(), "Russian culture")
        assertTrue(texts(top()).first() == "Russian culture")
        assertEquals(listOf("Cities", "Literature"), names(top()))
        // Back returns from the child list to the tab, so the next open works on the tab's list
        // again.
        activity.onBackPressed(); settle()
        open(quizTab(), "The Russian alphabet")
        // A category without children opens straight into its quiz at question 1.
        assertTrue(texts(top()).containsAll(listOf("The Russian alphabet", "Question 1 of 3", "How many letters are in the Russian alphabet?")))
    }

    @Test
    fun quizAsksExplainsSavesProgressAndShowsResults() {
        start()
        open(quizTab(), "Russian culture")
        open(top(), "Cities")
        val quiz = top()
        assertTrue(texts(quiz).containsAll(listOf("Cities", "Question 1 of 4", "What is the capital of Russia?")))
        // Four single-choice answers show as RadioButtons.
        assertTrue(answers().size == 4 && answers().all { it is RadioButton })
        val image = quiz.findViewById<ImageView>(R.id.question_image)!!
        // Picasso hands decoded pictures over in 200 ms batches, timed by Robolectric's clock, which settle() does not move
        repeat(10) { if (image.drawable !is BitmapDrawable) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); settle(300) } }
        // Up to ten rounds of a 250 ms clock move plus settle; if the picture never arrives the
        // assert fails.
        assertTrue(image.isShown && image.drawable is BitmapDrawable)
        // One dot per question, 4 here, with dot 0 active for question 1.
        quiz.findViewById<StepProgressBar>(R.id.progress_bar)!!.let { assertEquals(4, it.maxNumDots); assertEquals(0, it.currentActiveDotIndex) }
        // Choose stays disabled until an answer is checked.
        assertFalse(quiz.findViewById<View>(R.id.choose_button)!!.isEnabled)
        check("Moscow")
        assertTrue(quiz.findViewById<View>(R.id.choose_button)!!.isEnabled)
        click(R.id.choose_button)
        // After Choose the screen holds only the verdict, the explanation and Continue, whose id
        // is finish_button.
        assertEquals(listOf("Correct!", "Moscow («Москва») is the capital and the largest city of Russia.", "Continue"), texts(top()))
        click(R.id.finish_button)
        assertTrue("Question 2 of 4" in texts(top()))
        assertEquals(1, top().findViewById<StepProgressBar>(R.id.progress_bar)!!.currentActiveDotIndex)

        activity.onBackPressed(); settle() // progress was saved: the quiz resumes at question 2
        open(top(), "Cities")
        assertTrue("Which city did Peter the Great found in 1703?" in texts(top()))
        check("Moscow", "Saint Petersburg") // one answer: the second check replaces the first
        click(R.id.choose_button)
        assertEquals("Correct!", texts(top()).first())
        click(R.id.finish_button)
        assertTrue(answers().all { it is CheckBox }) // several right answers: all must be checked
        check("Kazan", "Volgograd")
        // Unlike the radio case, both checks stay: 2 checked boxes.
        assertEquals(2, answers().count { (it as CheckBox).isChecked })
        click(R.id.choose_button)
        // Checking Kazan and Volgograd yields Incorrect, the one miss in the final tally.
        assertEquals("Incorrect", texts(top()).first())
        click(R.id.finish_button)
        check("The Sea of Japan")
        click(R.id.choose_button)
        click(R.id.finish_button)
        // Questions 1, 2 and 4 right and 3 wrong give Passed 3 of 4.
        assertEquals(listOf("Quiz finished", "Passed 3 of 4", "Finish"), texts(top()))
        click(R.id.finish_button)
        assertEquals(listOf("Cities", "Literature"), names(top()))
        // Finishing marks the first row, Cities, with its finish indicator.
        assertEquals(View.VISIBLE, rows(top())[0].findViewById<View>(R.id.category_finish_indicator)!!.visibility)
    }

    @Test
    fun readMoreShowsTheExplanationUnderTheRightAnswers() {
        start()
        open(quizTab(), "Russian culture")
        open(top(), "Literature")
        check("Leo Tolstoy")
        click(R.id.choose_button)
        click(R.id.finish_button)
        assertTrue("Question 2 of 2" in texts(top()))
        check("«Eugene Onegin»")
        click(R.id.choose_button)
        // Read more shows only when the explanation is cut, which needs the native graphics mode
        // set on the class.
        val readMore = top().findViewById<View>(R.id.read_more)!!
        assertTrue(readMore.isShown)
        readMore.performClick(); settle()
        // The opened screen titles its toolbar with the right answers joined by comma and space,
        // and shows the whole explanation.
        assertEquals("«Eugene Onegin», «The Captain's Daughter»", top().findViewById<Toolbar>(R.id.toolbar)!!.title)
        assertEquals("Pushkin wrote the novel in verse «Eugene Onegin» and the novel «The Captain's Daughter». " +
                "«Crime and Punishment» is by Dostoevsky, «The Cherry Orchard» is a play by Chekhov.",
                top().findViewById<TextView>(R.id.answer_description)!!.text.toString())
    }
}
