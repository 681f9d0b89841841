package ru.ralvodex.rulearn.main

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.support.design.widget.NavigationView
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.SwitchCompat
import android.support.v7.widget.Toolbar
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bluelinelabs.conductor.support.RouterPagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import ru.ralvodex.rulearn.AppHost
import ru.ralvodex.rulearn.AppHost.rows
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.applicationComponent
import ru.ralvodex.rulearn.ui.views.CustomTabView
import ru.ralvodex.rulearn.ui.views.ErrorView
import java.time.Duration

/** The app's shell from its start: onboarding, main screen with its tabs, the drawer, the language change. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {
    /**
     * Set by each test from its own launch; the helpers below read views from it.
     */
    private lateinit var activity: Activity
    /** (light, dark) colour per tab and onboarding page: cards, words, tests, quizzee. */
    private val colours = listOf(R.color.mid_green to R.color.dark_green, R.color.azure to R.color.dark_azure,
            R.color.tangerine to R.color.dark_tangerine, R.color.barney to R.color.dark_barney)

    /**
     * Resolves a colour resource against the activity's theme, for comparison with drawable and
     * status bar colours.
     */
    private fun colour(res: Int) = activity.getColor(res)
    /** The screen on top of the activity's router. */
    private fun screen(): View = AppHost.topScreen(activity)
    /** Lets the app work (Rx threads, the stand-in) until [actual] gives [expected], then asserts it. */
    private fun <T> eventually(expected: T, actual: () -> T) {
        // Makes up to 40 tries with 250 ms of settling each, about ten seconds in all. A probe
        // that throws counts as not ready yet, and the last call below reports the real value or
        // exception.
        repeat(40) { if (runCatching(actual).getOrNull() == expected) return; AppHost.settle(250) }
        assertEquals(expected, actual())
    }
    /** The stand-in serves every test in this JVM: its requests since this test began. */
    private val logStart = AppHost.startBackend().let { AppHost.backendLog.readLines().size }
    /**
     * Returns only the API requests logged since this instance was created. JUnit builds a new
     * instance per test, so logStart is per test.
     */
    private fun requests() = AppHost.backendLog.readLines().drop(logStart).filter { " /api/" in it }
    private fun drawer(id: Int) {
        // Runs the menu item's action as a tap on it would, without opening the drawer first.
        activity.findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(id, 0)
        AppHost.settle()
    }
    /**
     * Returns the top controller's view in the given tab's router, and throws if that controller
     * has no view yet.
     */
    private fun page(tab: Int) = (activity.findViewById<ViewPager>(R.id.view_pager)!!.adapter as RouterPagerAdapter).getRouter(tab)!!.backstack.last().controller().view!!
    /** Names in a tab's category list. */
    private fun categories(tab: Int) = rows(page(tab).findViewById(R.id.recycler_view)!!).mapNotNull { it.findViewById<TextView>(R.id.category_name)?.text?.toString() }
    private fun languages() = rows(screen().findViewById(R.id.languages)!!)
    /**
     * Gives the indices of rows whose check mark is visible; the list is fetched anew for each
     * row.
     */
    private fun checkedLanguages() = languages().indices.filter { languages()[it].findViewById<View>(R.id.check_button)!!.visibility == View.VISIBLE }
    /** The language screen: checks the current one, picks [choose] and OK. */
    private fun chooseLanguage(current: Int, choose: Int) {
        // Both languages are listed in this order, English at 0 and Deutsch at 1.
        assertEquals(listOf("English", "Deutsch"), languages().map { it.findViewById<TextView>(R.id.language_name)!!.text.toString() })
        assertEquals(listOf(current), checkedLanguages())
        languages()[choose].performClick()
        // A short settle is enough for the check mark to move; OK then needs the full settle for
        // the reload.
        AppHost.settle(300)
        assertEquals(listOf(choose), checkedLanguages())
        screen().findViewById<View>(R.id.ok_button)!!.performClick()
        AppHost.settle()
    }

    @Test
    fun firstLaunchGoesThroughOnboardingAndLanguageToMain_secondLaunchStraightToMain() {
        activity = AppHost.launch().get()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)!!
        val pages = listOf(
                Triple(R.string.onboarding_cards_page_title, R.string.onboarding_cards_page_message, R.drawable.ic_onboarding_cards),
                Triple(R.string.onboarding_words_page_title, R.string.onboarding_words_page_message, R.drawable.ic_onboarding_words),
                Triple(R.string.onboarding_tests_page_title, R.string.onboarding_tests_page_message, R.drawable.ic_onboarding_tests),
                Triple(R.string.onboarding_quizzee_page_title, R.string.onboarding_quizzee_page_message, R.drawable.ic_onboarding_quizzee))
        // Four onboarding pages, one per tab, in the same order as colours.
        assertEquals(4, pager.adapter!!.count)
        pages.forEachIndexed { i, (title, message, icon) ->
            pager.currentItem = i
            AppHost.settle(300)
            // The pager keeps neighbouring pages attached, so the shown page is found by its
            // title, which must match exactly one child.
            val page = (0 until pager.childCount).map { pager.getChildAt(it) }
                    .single { it.findViewById<TextView>(R.id.onboarding_page_title)?.text == activity.getString(title) }
            assertEquals(activity.getString(message), page.findViewById<TextView>(R.id.onboarding_page_message)!!.text)
            assertEquals(icon, shadowOf(page.findViewById<ImageView>(R.id.onboarding_page_icon)!!.drawable).createdFromResId)
            // Reads the indicator's current page from its field by reflection.
            assertEquals(i, ReflectionHelpers.getField<Int>(activity.findViewById(R.id.view_pager_indicator), "currentPage"))
            // The light colour is on the pager's parent and the dark colour on the status bar.
            assertEquals(colour(colours[i].first), ((pager.parent as View).background as ColorDrawable).color)
            assertEquals(colour(colours[i].second), activity.window.statusBarColor)
        }
        AppHost.click(activity, R.id.skip_button)
        assertEquals(activity.getString(R.string.choose_language_title), screen().findViewById<Toolbar>(R.id.toolbar)!!.title)
        // English is checked at first, and Deutsch is chosen.
        chooseLanguage(current = 0, choose = 1)
        assertEquals(listOf("Karten", "Wörter", "Tests", "Quizzee"), AppHost.texts(activity.findViewById(R.id.bottom_tabs)!!))
        eventually(listOf("Essen und Trinken", "Tiere")) { categories(0) }

        // A second launch in the same test keeps the stored choices, so it skips onboarding and
        // opens in German.
        activity = AppHost.launch().get()
        assertEquals(null, activity.findViewById(R.id.skip_button))
        assertEquals("Karten", activity.findViewById<Toolbar>(R.id.toolbar)!!.title)
        eventually(listOf("Essen und Trinken", "Tiere")) { categories(0) }
    }

    @Test
    fun tabsSwitchPageTitleAndColours_loginRunsOnceBeforeTheListsAreAskedFor() {
        activity = AppHost.launchToMain().get()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)!!
        val tabs = activity.findViewById<TabLayout>(R.id.bottom_tabs)!!
        val appBar = activity.findViewById<View>(R.id.app_bar)!!
        listOf(2, 1, 3, 0).forEach { i ->
            (tabs.getChildAt(0) as ViewGroup).getChildAt(i).performClick()
            AppHost.settle(300)
            assertEquals(i, pager.currentItem)
            assertEquals(listOf("Cards", "Words", "Tests", "Quizzee")[i], appBar.findViewById<Toolbar>(R.id.toolbar)!!.title)
            assertEquals(colour(colours[i].first), (appBar.background as ColorDrawable).color)
            assertEquals(colour(colours[i].second), activity.window.statusBarColor)
            assertEquals(colour(colours[i].first), (tabs.getTabAt(i)!!.customView as CustomTabView).textColor)
        }
        // The root lists show no app bar of their own under the main one.
        (0..3).forEach { assertEquals(View.GONE, page(it).findViewById<View>(R.id.app_bar)!!.visibility) }
        // The lists load in the background after login, so they are awaited.
        eventually(listOf("Animals", "Food and drinks")) { categories(0) }
        eventually(listOf("Russian culture", "The Russian alphabet")) { categories(3) }

        val token = activity.applicationComponent.ruLearnService().sessionManager.sessionToken!!
        assertTrue(token.isNotBlank())
        val requests = requests()
        // Exactly one login takes place, and it comes before every content request.
        assertEquals(1, requests.count { "\"POST /api/v2/login " in it })
        assertTrue(requests.first().contains("\"POST /api/v2/login "))
        // Each content request carries the session's token.
        listOf("wordpics", "wordlearn", "testing", "wikiquiz").forEach { name ->
            assertTrue(name, requests.any { "\"GET /api/v2/content/$name " in it && it.contains("Authorization=Token $token ") })
        }
    }

    @Test
    fun drawerAboutPushSwitchLinksAndErrorView() {
        activity = AppHost.launchToMain().get()
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)!!
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageView }.performClick()
        // The drawer slides in as frames are drawn.
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        // Forty 16 ms steps, each followed by a draw, so the slide runs to its end.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); activity.window.decorView.draw(frame) }
        assertTrue(activity.findViewById<DrawerLayout>(R.id.drawer_layout)!!.isDrawerOpen(Gravity.START))

        drawer(R.id.nav_about)
        val designers = activity.resources.getStringArray(R.array.icons_designers).joinToString()
        // The about screen shows the icon designers from resources and the app version.
        assertTrue(AppHost.texts(screen()).containsAll(listOf("Icons: $designers", "Version $APP_VERSION")))
        activity.onBackPressed()
        AppHost.settle(300)

        val switch = activity.findViewById<SwitchCompat>(R.id.nav_push_notifications_switcher)!!
        // Push starts off on a fresh install.
        assertFalse(switch.isChecked)
        drawer(R.id.nav_push_notifications)
        eventually(true) { switch.isChecked }
        drawer(R.id.nav_push_notifications)
        eventually(false) { switch.isChecked }
        val token = activity.applicationComponent.ruLearnService().sessionManager.sessionToken!!
        // One POST turns push on and one DELETE turns it off; each is answered 200 with the
        // current token.
        assertEquals(listOf("POST", "DELETE"), requests().filter { "/api/v2/push " in it }.map {
            assertTrue(it, " 200 - Authorization=Token $token " in it)
            it.substringAfter('"').substringBefore(' ')
        })

        val packageManager = shadowOf(activity.packageManager)
        listOf(Intent(Intent.ACTION_VIEW, Uri.parse("http://pushkininstitute.ru")),
                Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))).forEach {
            // Registers an app that resolves each link intent, so the drawer items have something
            // to start.
            packageManager.addResolveInfoForIntent(it, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "other.app"; name = "Other" } })
        }
        drawer(R.id.nav_pushkin_institute)
        // The started intent wraps the link intent in EXTRA_INTENT, which is read back here.
        val web = shadowOf(activity.application).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW to "http://pushkininstitute.ru", web.action to web.dataString)
        drawer(R.id.nav_write_developers)
        val mail = shadowOf(activity.application).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO to "mailto:", mail.action to mail.dataString)
        // The mail body carries the app version on a line of its own.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("\nApp version: $APP_VERSION\n"))

        AppHost.stopBackend()
        drawer(R.id.nav_push_notifications)
        val navView = activity.findViewById<View>(R.id.nav_view)!!
        // The error view is the nav view's sibling under their shared parent; single() requires
        // exactly one.
        val error = (navView.parent as ViewGroup).let { p -> (0 until p.childCount).map { p.getChildAt(it) } }.filterIsInstance<ErrorView>().single()
        eventually(View.VISIBLE to View.GONE) { error.visibility to navView.visibility }
        // The failed request leaves the switch off.
        assertFalse(switch.isChecked)
        assertEquals(listOf(activity.getString(R.string.error_no_connection_title)), AppHost.texts(error).take(1))
        // Retry once the stand-in is back: it knows no tokens now, so the app logs in again and repeats the request.
        AppHost.startBackend()
        // Retry repeats the failed request.
        error.findViewById<View>(R.id.error_action1)!!.performClick()
        eventually(Triple(View.GONE, View.VISIBLE, true)) { Triple(error.visibility, navView.visibility, switch.isChecked) }
        assertEquals(listOf("POST /api/v2/push HTTP/1.1\" 401", "POST /api/v2/login HTTP/1.1\" 200", "POST /api/v2/push HTTP/1.1\" 200"),
                AppHost.backendLog.readLines().filter { " /api/" in it }.map { it.substringAfter('"').substringBefore(" -") })
    }

    @Test
    fun languageChangeFromDrawerSwitchesStringsRequestsAndContent() {
        activity = AppHost.launchToMain().get()
        // Waits for the English list first, so the language change replaces content that is
        // already loaded.
        eventually(listOf("Animals", "Food and drinks")) { categories(0) }
        drawer(R.id.nav_language)
        chooseLanguage(current = 0, choose = 1)

        assertEquals("Karten", activity.findViewById<Toolbar>(R.id.toolbar)!!.title)
        assertEquals(listOf("Karten", "Wörter", "Tests", "Quizzee"), AppHost.texts(activity.findViewById(R.id.bottom_tabs)!!))
        eventually(listOf("Essen und Trinken", "Tiere")) { categories(0) }
        eventually(listOf("Das russische Alphabet", "Russische Kultur")) { categories(3) }
        // From the first German request on, every request must carry Accept-Language=de, and each
        // content endpoint must be fetched again.
        val german = requests().dropWhile { "Accept-Language=de" !in it }
        assertTrue(german.all { it.endsWith("Accept-Language=de") })
        listOf("wordpics", "wordlearn", "testing", "wikiquiz").forEach { name -> assertTrue(name, german.any { "\"GET /api/v2/content/$name " in it }) }
        drawer(R.id.nav_language)
        // The language screen's own title is now German, and Deutsch stays checked.
        assertEquals("Sprache wählen", screen().findViewById<Toolbar>(R.id.toolbar)!!.title)
        assertEquals(listOf(1), checkedLanguages())
    }

    private companion object {
        /**
         * The version string that the about screen and the mail text must show.
         */
        const val APP_VERSION = "2.2.2.05.42990.eng.rel"
    }
}
