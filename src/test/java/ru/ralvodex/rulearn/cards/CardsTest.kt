package ru.ralvodex.rulearn.cards

import android.app.Activity
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import ru.ralvodex.rulearn.AppHost
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.ui.views.NoninteractiveRecyclerView
import ru.ralvodex.rulearn.ui.views.StepProgressBar
import java.time.Duration

/** The Cards tab (first tab) from the app's start, with the backend stand-in running. */
@RunWith(RobolectricTestRunner::class)
class CardsTest {
    /**
     * Maps each question text to the label its right picture carries. If a question is missing
     * here, answer(true) finds nothing and throws.
     */
    private val labels = mapOf("Кошка" to "cat", "Собака" to "dog", "Хомяк" to "hamster", "Попугай" to "parrot",
            "Хлеб" to "bread", "Молоко" to "milk", "Яблоко" to "apple", "Вода" to "water", "Чай" to "tea")
    /**
     * Holds every shadow player created in the test, oldest first, so last() is the one most
     * recently asked to play.
     */
    private val players = mutableListOf<ShadowMediaPlayer>()
    private lateinit var activity: Activity
    private val root get() = activity.window.decorView

    @Before
    fun audio() {
        // Every clip "lasts" ten minutes, so the last player asked to play stays STARTED.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, 0) }
        // Registered before launch, so no player the app creates is missed.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        // Turns an asset's file descriptor into a string that holds only its offset. The test can
        // then build the same data source from the asset's startOffset and compare the two.
        DataSource.setFileDescriptorTransform { _, offset -> "asset@$offset" }
    }

    /**
     * The walk goes parents first, so among the matches the last one belongs to the view added
     * latest in the tree. Hidden views are dropped.
     */
    private fun all(v: View, id: Int): List<View> = AppHost.views(v).filter { it.id == id && it.isShown }

    /** settle() plus time on the looper clock (Picasso hands decoded pictures over after a delay). */
    private fun settle() { AppHost.settle(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); AppHost.settle(300) }

    /** The list on screen: the Cards page of the pager (x = 0) or a pushed child list. */
    private fun rows(): List<View> {
        // Pager pages other than the current one sit off to the side. An x of 0 therefore keeps
        // only the visible page or a list pushed over it.
        val rv = all(root, R.id.recycler_view).last { IntArray(2).also { a -> it.getLocationOnScreen(a) }[0] == 0 } as RecyclerView
        return AppHost.rows(rv)
    }
    private fun row(name: String) = rows().first { AppHost.texts(it).contains(name) }
    /**
     * Taps the row's category view rather than the row itself, then waits for the new list to
     * load.
     */
    private fun open(name: String) { row(name).findViewById<View>(R.id.category_view)!!.performClick(); settle() }
    private fun passed(name: String) = row(name).findViewById<View>(R.id.category_finish_indicator)!!.visibility == View.VISIBLE
    private fun counter(name: String) = row(name).findViewById<TextView>(R.id.passed_categories_counter)!!.text.toString()

    private fun text(id: Int) = (all(root, id).last() as TextView).text.toString()
    private fun answers(): List<View> {
        val rv = all(root, R.id.recycler_view).last { it is NoninteractiveRecyclerView } as RecyclerView
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }
    private fun label(answer: View) = answer.findViewById<TextView>(R.id.answer_text)!!
    /**
     * With right set to false, this gives the first answer whose label differs from the question's
     * label.
     */
    private fun answer(right: Boolean) = answers().first { (label(it).text == labels[text(R.id.question)]) == right }
    /** Taps an answer; the list is rebuilt, so the tapped answer's new view is returned. */
    private fun tap(answer: View): View {
        val text = label(answer).text
        // Runs only the queued main-thread work, with no extra clock time. The view state right
        // after the tap is therefore seen before any delayed step moves on.
        answer.performClick(); shadowOf(Looper.getMainLooper()).idle()
        // The old view may be recycled, so the answer is found again by its label.
        return answers().first { label(it).text == text }
    }

    private fun startCards() {
        activity = AppHost.launchToMain().get()
        var n = 0
        // Polls up to 50 times at 200 ms each while no category view is shown. If none appears,
        // the test goes on and fails on its own asserts.
        while (all(root, R.id.category_view).isEmpty() && n++ < 50) AppHost.settle(200)
        settle()
    }

    @Test
    fun categoriesFromDumpAndStandInOpenTheirChildren() {
        startCards()
        // 104 is renamed by the stand-in's content/wordpics update
        assertEquals(listOf("Animals", "Food and drinks"), rows().map { AppHost.texts(it).first() })
        rows().forEach { assertNotNull(it.findViewById<ImageView>(R.id.category_icon)!!.drawable) }
        assertEquals("0/2", counter("Animals"))
        assertEquals("", counter("Food and drinks"))
        assertTrue(!passed("Animals") && !passed("Food and drinks"))

        open("Animals")
        assertEquals(listOf("Animals", "Pets", "Wild animals"), AppHost.texts(root))
        rows().forEach { assertNotNull(it.findViewById<ImageView>(R.id.category_icon)!!.drawable) }
    }

    @Test
    fun cardSessionResumesAndEndsWithResults() {
        startCards()
        open("Animals")
        open("Pets")
        assertEquals(listOf("Pets", "Card 1 of 4", "Кошка"), AppHost.texts(root))
        val bar = all(root, R.id.progress_bar).last() as StepProgressBar
        // Four dots for four cards, with the first one active.
        assertEquals(4 to 0, bar.maxNumDots to bar.currentActiveDotIndex)
        // four pictures from Pets and its linked categories (Animals' children), labels hidden until answered
        assertEquals(4, answers().size)
        answers().forEach { assertNotNull(it.findViewById<ImageView>(R.id.answer_image)!!.drawable); assertTrue(!label(it).isShown) }
        assertTrue(answers().any { label(it).text == "cat" })
        // the card's audio from the dump's assets is played
        val asset = DataSource.toDataSource("asset@" + activity.assets.openFd("db_dump/audio/card.wav").startOffset)
        assertEquals(asset, players.last().dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, players.last().state)

        // A right answer shows its label and the check mark at once. The settle after it lets the
        // delayed step move on to card 2.
        val right = tap(answer(true))
        assertTrue(label(right).isShown)
        assertTrue(right.findViewById<View>(R.id.check_button)!!.isShown)
        settle()
        assertEquals(listOf("Pets", "Card 2 of 4", "Собака"), AppHost.texts(root))
        assertEquals(1, bar.currentActiveDotIndex)

        // leaving and reopening resumes where it was
        activity.onBackPressed(); settle()
        open("Pets")
        assertEquals(listOf("Pets", "Card 2 of 4", "Собака"), AppHost.texts(root))
        // The three remaining cards are answered right, so the result reads 4 of 4.
        repeat(3) { tap(answer(true)); settle() }
        assertEquals(listOf("Test passed", "Passed 4 of 4", "Finish"), AppHost.texts(all(root, R.id.finish_alert_view).last()))

        activity.findViewById<View>(R.id.finish_button)!!.performClick(); settle()
        assertEquals(listOf("Animals", "Pets", "Wild animals"), AppHost.texts(root))
        assertTrue(passed("Pets") && !passed("Wild animals"))
        activity.onBackPressed(); settle()
        // One of the two children of Animals is now passed.
        assertEquals("1/2", counter("Animals"))
    }

    @Test
    fun answeredCardIsNotOfferedAgainWhileItsProgressIsSaved() {
        startCards()
        open("Animals")
        open("Pets")
        // Kept from before the tap, so interactivity is read from the same list throughout.
        val list = all(root, R.id.recycler_view).last { it is NoninteractiveRecyclerView } as NoninteractiveRecyclerView
        tap(answer(true))
        Thread.sleep(1500)  // the check is due; the save it starts comes back as a later task
        val looper = shadowOf(Looper.getMainLooper())
        // Runs the remaining main-thread tasks one at a time. After each task, card 1 may be on
        // screen only while the list ignores taps, so it can never be answered twice.
        while (!looper.isIdle) {
            looper.runOneTask()
            assertTrue(!list.isInteractive || "Card 1 of 4" !in AppHost.texts(root))
        }
    }

    @Test
    fun wrongAnswerRepeatsTheCardAndFailsTheCategory() {
        startCards()
        open("Food and drinks")
        assertEquals(listOf("Food and drinks", "Card 1 of 5", "Хлеб"), AppHost.texts(root))
        val wrong = tap(answer(false))
        assertTrue(wrong.findViewById<View>(R.id.check_button)!!.isShown)
        // The wrong picture gets a colour filter and keeps its label hidden.
        assertNotNull(wrong.findViewById<ImageView>(R.id.answer_image)!!.colorFilter)
        assertTrue(!label(wrong).isShown)
        settle()
        // After the delay the same card returns, with every check mark cleared.
        assertEquals(listOf("Food and drinks", "Card 1 of 5", "Хлеб"), AppHost.texts(root))
        assertTrue(answers().none { it.findViewById<View>(R.id.check_button)!!.isShown })

        // the stand-in's new card 1014 is asked (its audio from the stand-in), its deleted 1012 is not
        val asked = mutableListOf<String>()
        // Records each question before answering it right. With the earlier wrong try, the result
        // below reads 4 of 5.
        repeat(5) { asked += text(R.id.question); tap(answer(true)); settle() }
        assertEquals(listOf("Хлеб", "Молоко", "Яблоко", "Вода", "Чай"), asked)
        assertEquals(DataSource.toDataSource(AppHost.backendUrl.resolve("/audio/card.wav").toString()), players.last().dataSource)
        assertEquals(listOf("Not passed", "Passed 4 of 5", "Finish"), AppHost.texts(all(root, R.id.finish_alert_view).last()))
        activity.onBackPressed(); settle()
        // A not-passed result leaves the category without its finish indicator.
        assertTrue(!passed("Food and drinks"))
    }
}
