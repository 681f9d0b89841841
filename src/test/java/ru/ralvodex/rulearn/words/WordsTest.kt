/*
 * Runs the Words tab, pager page 1 of MainActivity, through its category list, subscriptions, word
 * cards, search and the dismissible subscribe alert. Small helpers find rows by text among a
 * RecyclerView's attached children, tap and settle, and read which drawable resource a bell shows;
 * until() polls for states that appear late, such as snackbars. The subscription test also reads
 * the backend's request log to check the order of calls. Each test begins with wordsTab(), which
 * launches MainActivity through AppHost and selects page 1.
 */
package ru.ralvodex.rulearn.words

import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.ralvodex.rulearn.AppHost
import ru.ralvodex.rulearn.AppHost.texts
import ru.ralvodex.rulearn.AppHost.views
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.applicationComponent
import ru.ralvodex.rulearn.ui.main.MainActivity

/** The Words tab from the app's start, against the backend stand-in (203 renamed, word 2015 added, 2009 deleted). */
@RunWith(RobolectricTestRunner::class)
class WordsTest {
    private lateinit var activity: MainActivity
    /**
     * Text of the alert row, which disappears once it is closed or a category is subscribed.
     */
    private val alert = "Subscribe to a category to get a new word every day"

    /**
     * Non-null findViewById; a missing id fails the test.
     */
    private fun <T : View> View.find(id: Int) = findViewById<T>(id)!!
    private fun screen() = activity.window.decorView
    /** The Words tab's list (the pager's other tabs have lists too), or the one list of a pushed screen. */
    private fun tab() = views(screen()).filterIsInstance<RecyclerView>().first { "All words" in texts(it) }
    private fun list() = screen().find<RecyclerView>(R.id.recycler_view)
    /**
     * Searches only attached children, so the row must be laid out; rows scrolled away are not
     * found.
     */
    private fun row(list: RecyclerView, text: String) = (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
    private fun tap(v: View, millis: Long = 1500) { v.performClick(); AppHost.settle(millis) }
    private fun back() { activity.onBackPressed(); AppHost.settle() }
    private fun open(category: String) = tap(row(tab(), category).find(R.id.category_view))
    /**
     * The resource id the bell's drawable was created from, via Robolectric's shadow, to tell
     * ic_bell from ic_bell_off.
     */
    private fun bell(category: String) = shadowOf(row(tab(), category).find<ImageView>(R.id.subscribe_button).drawable).createdFromResId
    private fun snackbar() = views(screen()).filter { it.id == R.id.snackbar_text }.flatMap { texts(it) }
    /**
     * Polls up to 50 times with 100 ms settles, then asserts once more so a timeout fails the
     * test.
     */
    private fun until(done: () -> Boolean) { repeat(50) { if (done()) return; AppHost.settle(100) }; assertTrue(done()) }
    private fun first(list: RecyclerView) = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

    private fun wordsTab() {
        activity = AppHost.launchToMain().get()
        // Index 1 is the Words tab.
        activity.findViewById<ViewPager>(R.id.view_pager)!!.currentItem = 1
        AppHost.settle()
    }

    @Test
    fun categoriesMergeTheUpdatesAndOpenChildrenOrWords() {
        wordsTab()
        // The alert row sits between All words and the categories.
        assertEquals(listOf("All words", alert, "Basics", "Numbers", "Travel"), texts(tab()))
        open("Basics")
        assertEquals(listOf("Basics", "Greetings", "Polite words"), texts(screen()))
        tap(row(list(), "Polite words").find(R.id.category_view))
        assertEquals(3, list().adapter!!.itemCount)   // 2009 deleted
        back(); back(); open("Numbers")
        // Numbers holds six words after the update.
        assertEquals(6, list().adapter!!.itemCount)
        list().scrollToPosition(5); AppHost.settle()
        assertTrue("Шесть" in texts(list()))           // 2015 added
    }

    @Test
    fun bellSubscribesAndUnsubscribesWithUndo() {
        wordsTab()
        val settings = activity.applicationComponent.settingsManager()
        // Earlier log lines are skipped so only this test's requests are checked.
        val logStart = AppHost.backendLog.readLines().size
        assertFalse(settings.isNotificationsEnabled)
        row(tab(), "Numbers").find<View>(R.id.subscribe_button).performClick()
        until { snackbar() == listOf("Subscribed to Numbers") }    // shown for LENGTH_LONG only
        val requests = AppHost.backendLog.readLines().drop(logStart).filter { "/api/" in it }
        // The push POST must come before the GET for subscription 204; if either is missing,
        // indexOfFirst gives -1 and the range check fails.
        assertTrue(requests.indexOfFirst { "POST /api/v2/push" in it } in 0 until requests.indexOfFirst { "GET /api/v2/subscription/204" in it })
        assertTrue(settings.isNotificationsEnabled)
        assertEquals(R.drawable.ic_bell, bell("Numbers"))
        // Subscribing to a category hides the alert.
        assertFalse(alert in texts(tab()))
        row(tab(), "Numbers").find<View>(R.id.subscribe_button).performClick()
        until { snackbar() == listOf("Unsubscribed from Numbers") }
        assertEquals(R.drawable.ic_bell_off, bell("Numbers"))
        tap(views(screen()).first { it.id == R.id.snackbar_action })   // Cancel
        assertEquals(R.drawable.ic_bell, bell("Numbers"))
        // After undo, the last request for subscription 204 is a GET.
        assertTrue(AppHost.backendLog.readLines().drop(logStart).last { "subscription/204" in it }.contains("GET"))
    }

    @Test
    fun subscribeAlertClosesByItsButtonAndStaysClosed() {
        wordsTab()
        tap(row(tab(), alert).find(R.id.alert_close_button))
        assertFalse(alert in texts(tab()))
        // Relaunching shows the tab without the alert, so its closed state outlives the activity.
        activity = AppHost.launch().get()
        activity.findViewById<ViewPager>(R.id.view_pager)!!.currentItem = 1
        AppHost.settle()
        assertEquals(listOf("All words", "Basics", "Numbers", "Travel"), texts(tab()))
    }

    @Test
    fun subscribeAlertClosesBySwipe() {
        wordsTab()
        val list = tab()
        // Vertical middle of the alert row, held fixed so the gesture is horizontal.
        val y = row(list, alert).let { it.top + it.height / 2f }
        val down = android.os.SystemClock.uptimeMillis()
        (0..11).forEach { i ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // Twelve events 10 ms apart: down at x 20, moves of 40 px up to x 420 at i 10, and up
            // at x 420 after 110 ms.
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + 10L * i, action, 20f + 40f * minOf(i, 10), y, 0))
        }
        AppHost.settle()
        assertEquals(listOf("All words", "Basics", "Numbers", "Travel"), texts(tab()))
    }

    @Test
    fun wordsLearnNewWordsAndEmptyCategorySubscribe() {
        wordsTab()
        open("Numbers")
        val card = list().getChildAt(0)
        // The description, text 1, is taken out of the list and checked by its start below, since
        // it is long.
        assertEquals(listOf("Два", "Два кофе. — Two coffees.", "Learn"), texts(card) - texts(card)[1])
        assertTrue(texts(card)[1].startsWith("Two. After"))
        tap(card.find(R.id.learn_word_button))
        // Reopening shows the button as Learned and disabled, so learning was kept.
        back(); open("Numbers")
        val learned = list().getChildAt(0).find<View>(R.id.learn_word_button)
        assertEquals(listOf("Learned"), texts(learned))
        assertFalse(learned.isEnabled)
        list().scrollToPosition(5); AppHost.settle()
        assertEquals(listOf("Numbers"), texts(screen().find(R.id.app_bar)))
        tap(screen().find(R.id.new_words_button))
        assertEquals(1, first(list()))                  // Один, the first unlearned word
        back(); open("Travel")
        assertEquals(listOf("Travel", "No words yet", "Subscribe to this category to get its words as they come out.", "Subscribe"), texts(screen()))
        // A longer 3000 ms settle for the subscribe call.
        tap(screen().find(R.id.subscribe_button), 3000)
        assertEquals(listOf("Unsubscribe"), texts(screen().find(R.id.subscribe_button)))
        back()
        // Back on the tab, Travel's bell shows subscribed.
        assertEquals(R.drawable.ic_bell, bell("Travel"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // text wraps, so a long description is cut and offers its link
    fun readMoreAndExamplesOpenFromAWordCard() {
        wordsTab()
        open("Numbers")
        val readMore = list().getChildAt(0).find<View>(R.id.read_more)
        assertTrue(readMore.isShown)
        tap(readMore)
        assertEquals("Два", texts(screen())[0])
        assertTrue(texts(screen())[1].endsWith("двух, двум, двумя."))
        back()
        tap(list().getChildAt(0).find(R.id.show_examples))
        assertEquals(listOf("Examples", "Два кофе. — Two coffees."), texts(screen()))
    }

    @Test
    fun allWordsSearchAndOpenAWord() {
        wordsTab()
        tap(row(tab(), "All words").find(R.id.category_name))
        assertEquals(17, list().adapter!!.itemCount)      // 3 headers + 5 + 6 + 3 words; Travel has none
        assertEquals(listOf("Greetings", "До свидания"), texts(list()).take(2))
        val search = screen().find<View>(R.id.search_view)
        val field = views(search).filterIsInstance<EditText>().single()
        field.requestFocus()
        // With Пя the list stays at 17 items, while Пят narrows it to Пять.
        field.setText("Пя"); AppHost.settle(3000)
        assertEquals(17, list().adapter!!.itemCount)
        field.setText("Пят"); AppHost.settle(3000)
        assertEquals(listOf("Пять"), texts(list()))
        field.setText("xyz"); AppHost.settle(3000)
        // An unmatched query leaves only the query text and Nothing found on screen.
        assertEquals(listOf("xyz", "Nothing found"), texts(screen()))
        // The search view's back control is its first view with a click listener.
        val searchBack = views(search).first { it.hasOnClickListeners() }
        tap(searchBack)
        // Closing search restores all 17 items.
        assertEquals(17, list().adapter!!.itemCount)
        // Scrolls so the Шесть row is laid out before row() looks among attached children.
        list().scrollToPosition(12); AppHost.settle()
        tap(row(list(), "Шесть"))
        assertTrue(first(list()) > 0 && "Шесть" in texts(list()))   // Numbers' words, scrolled to Шесть (the last)
        back()
        tap(views(screen().find(R.id.search_view)).first { it.hasOnClickListeners() })
        assertTrue("All words" in texts(tab()))
    }
}
