/*
 * Exercises the Tests tab, pager page 2 of MainActivity: the category list, a test run with its
 * answer highlighting and results, and the exam drawn from linked categories. The served map, read
 * from the backend's testing.json, tells for the question on screen its category and right
 * answers; answer() uses it to check a right or wrong answer, press Choose and move on. Helpers
 * read the top screen through AppHost.topScreen, and testsPage() reads page 2's router so the
 * tab's list can be checked after screens close. One test edits the app's tests.db directly before
 * opening the exam.
 */
package ru.ralvodex.rulearn.tests

import android.database.sqlite.SQLiteDatabase
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import com.bluelinelabs.conductor.support.RouterPagerAdapter
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.ralvodex.rulearn.AppHost
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.ui.main.MainActivity
import ru.ralvodex.rulearn.ui.views.StepProgressBar
import java.io.File

/** The Tests tab from the app's start: categories with the exam first, a test with highlighted answers and results, the exam. */
@RunWith(RobolectricTestRunner::class)
class TestsTabTest {
    /**
     * Assigned in openTestsTab(), which every test calls first.
     */
    private lateinit var activity: MainActivity

    /** Question text -> (category id, correct answer texts), from the stand-in's content/testing answer. */
    private val served = JSONObject(File("stubs/backend/data/en/testing.json").readText()).getJSONArray("items").let { items ->
        (0 until items.length()).map { items.getJSONObject(it) }.associate { item ->
            val answers = item.getJSONArray("answers").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
            // Each item's first parent_id becomes its category; associate keeps the last entry, so
            // two items with the same question text would leave one.
            item.getString("question") to (item.getJSONArray("parent_id").getInt(0) to
                    answers.filter { it.getBoolean("correct") }.map { it.getString("text") })
        }
    }

    private fun openTestsTab(): View {
        activity = AppHost.launchToMain().get()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)!!
        // Index 2 is the Tests tab.
        pager.currentItem = 2
        AppHost.settle()
        return testsPage()
    }

    private fun testsPage(): View {
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)!!
        // The newest controller on page 2's router, the tab's category list once pushed screens
        // have closed.
        return (pager.adapter as RouterPagerAdapter).getRouter(2)!!.backstack.last().controller().view!!
    }

    /** The screen on top of the activity's router. */
    private fun screen(): View = AppHost.topScreen(activity)

    private fun rows(list: View): List<View> = AppHost.rows(list.findViewById(R.id.recycler_view)!!)

    /**
     * A row's title from category_name; open() compares it exactly, not by contains.
     */
    private fun name(row: View) = row.findViewById<TextView>(R.id.category_name)!!.text.toString()

    private fun open(list: View, category: String) {
        rows(list).first { name(it) == category }.findViewById<View>(R.id.category_view)!!.performClick()
        AppHost.settle()
    }

    /**
     * Text of a TextView on the top screen by id; !! fails the test if the screen lacks it.
     */
    private fun text(id: Int) = screen().findViewById<TextView>(id)!!.text.toString()

    /**
     * CompoundButton covers both radio and check boxes; children come in group order.
     */
    private fun answers() = screen().findViewById<RadioGroup>(R.id.radio_answers)!!.let { g ->
        (0 until g.childCount).map { g.getChildAt(it) as CompoundButton }
    }

    /**
     * getValue throws if the question on screen is not a key of served, failing the test.
     */
    private fun correct() = served.getValue(text(R.id.question)).second

    /** Checks an answer (the right one unless [wrong]), presses Choose, runs [whileShown] and waits for the next question. */
    private fun answer(wrong: Boolean = false, whileShown: () -> Unit = {}) {
        // Takes the first answer whose rightness differs from wrong: a right one by default, the
        // first wrong one when wrong is true.
        val chosen = answers().first { (it.text.toString() in correct()) != wrong }
        chosen.performClick()
        AppHost.settle(100)
        // Choose must be enabled once an answer is checked.
        assertTrue(screen().findViewById<View>(R.id.choose_button)!!.isEnabled)
        screen().findViewById<View>(R.id.choose_button)!!.performClick()
        // The short settle leaves the graded answers on screen for whileShown to inspect before
        // the full settle moves on.
        AppHost.settle(100)
        whileShown()
        AppHost.settle()
    }

    /**
     * Resolves a colour resource with no theme, for comparing with a widget's currentTextColor.
     */
    private fun color(res: Int) = activity.resources.getColor(res, null)

    private fun finishResults(): List<String> {
        // The alert's texts are read before Finish is pressed, since the press closes it.
        val alert = screen().findViewById<View>(R.id.finish_alert_view)!!
        val texts = AppHost.texts(alert)
        alert.findViewById<View>(R.id.finish_button)!!.performClick()
        AppHost.settle()
        return texts
    }

    @Test
    fun categoriesListExamFirstOpenChildrenAndResume() {
        val tab = openTestsTab()
        // The exam row comes first, with the exam icon and a visible divider below.
        assertEquals(listOf("Exam", "Grammar", "Word meanings"), rows(tab).map { name(it) })
        val exam = rows(tab)[0]
        assertEquals(R.drawable.ic_exam, shadowOf(exam.findViewById<ImageView>(R.id.category_icon)!!.drawable).createdFromResId)
        assertEquals(View.VISIBLE, exam.findViewById<View>(R.id.divider)!!.visibility)

        open(tab, "Grammar")
        assertTrue("Grammar" in AppHost.texts(screen()))
        assertEquals(listOf("Cases", "Verbs"), rows(screen()).map { name(it) })

        open(screen(), "Verbs")
        assertEquals("Question 1 of 5", text(R.id.question_number))
        answer()
        assertEquals("Question 2 of 5", text(R.id.question_number))
        val second = text(R.id.question)

        // Back and reopening Verbs must resume at question 2 with the same question text, so
        // progress and order were kept.
        activity.onBackPressed()
        AppHost.settle()
        assertEquals(listOf("Cases", "Verbs"), rows(screen()).map { name(it) })
        open(screen(), "Verbs")
        assertEquals("Question 2 of 5", text(R.id.question_number))
        assertEquals(second, text(R.id.question))
    }

    @Test
    fun testHighlightsAnswersSavesProgressAndShowsResults() {
        val tab = openTestsTab()
        open(tab, "Word meanings")
        val asked = mutableListOf<String>()
        // Five questions with dot n-1 active for question n, four answers each, Choose disabled
        // until one is picked.
        for (n in 1..5) {
            assertEquals("Question $n of 5", text(R.id.question_number))
            asked += text(R.id.question)
            val progress = screen().findViewById<StepProgressBar>(R.id.progress_bar)!!
            assertEquals(5, progress.maxNumDots)
            assertEquals(n - 1, progress.currentActiveDotIndex)
            assertEquals(4, answers().size)
            assertFalse(screen().findViewById<View>(R.id.choose_button)!!.isEnabled)
            if (n == 1) answer(wrong = true) {
                // After a wrong choice the right answer turns mid_green, the checked wrong one
                // tomato, unchecked wrong ones do not, and no answer stays clickable.
                val (right, wrong) = answers().partition { it.text.toString() in correct() }
                assertEquals(color(R.color.mid_green), right.single().currentTextColor)
                assertEquals(color(R.color.tomato), wrong.single { it.isChecked }.currentTextColor)
                assertTrue(wrong.filter { !it.isChecked }.none { it.currentTextColor == color(R.color.tomato) })
                assertTrue(answers().none { it.isClickable })
            } else answer()
        }
        // The set of asked questions equals the served questions under category 305.
        assertEquals(served.filterValues { it.first == 305 }.keys, asked.toSet())
        // Only the first question was answered wrongly, so Passed 4 of 5 and Test failed.
        assertEquals(listOf("Test failed", "Passed 4 of 5", "Finish"), finishResults())
        // Finish returns to the screen holding the view pager.
        assertEquals(R.id.view_pager, screen().findViewById<View>(R.id.view_pager)?.id)
        assertEquals(listOf("Exam", "Grammar", "Word meanings"), rows(testsPage()).map { name(it) })
        // a finished test starts over
        open(testsPage(), "Word meanings")
        assertEquals("Question 1 of 5", text(R.id.question_number))
    }

    @Test
    fun examRunsTenRandomTestsOfItsLinkedCategories() {
        val tab = openTestsTab()
        open(tab, "Exam")
        assertTrue("Exam" in AppHost.texts(screen()))
        val asked = (1..10).map { n ->
            assertEquals("Question $n of 10", text(R.id.question_number))
            text(R.id.question).also { answer() }
        }
        // No question repeats among the ten.
        assertEquals(10, asked.toSet().size)
        // Every question belongs to category 303 or 304.
        assertTrue(asked.all { served.getValue(it).first in listOf(303, 304) })
        assertEquals(listOf("Test passed", "Passed 10 of 10", "Finish"), finishResults())
        val (exam, grammar) = rows(testsPage())
        // Only the exam row is marked finished; the Grammar row's indicator is INVISIBLE, not
        // GONE.
        assertEquals(View.VISIBLE, exam.findViewById<View>(R.id.category_finish_indicator)!!.visibility)
        assertEquals(View.INVISIBLE, grammar.findViewById<View>(R.id.category_finish_indicator)!!.visibility)
    }

    @Test
    fun examWithFewerThanTenTestsAsksThoseThereAre() {
        val tab = openTestsTab()
        // Deletes in the app's tests.db every test whose categoryIds holds ;304; between
        // semicolons, so an id such as 3040 does not match; the exam then has 6 questions to ask.
        SQLiteDatabase.openDatabase(activity.getDatabasePath("tests.db").path, null, SQLiteDatabase.OPEN_READWRITE)
                .use { it.delete("test", "categoryIds LIKE ?", arrayOf("%;304;%")) }
        open(tab, "Exam")
        assertEquals("Question 1 of 6", text(R.id.question_number))
    }
}
