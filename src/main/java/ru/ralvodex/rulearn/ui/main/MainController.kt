/*
 * Hosts the app's main screen. It has a drawer whose left panel runs its own child router, a pager
 * of tabbed pages, and bottom tabs. The app bar, status bar and tab icons are recolored for
 * whichever page is selected. Presenter commands such as switchToCards, user swipes and tab taps
 * all end up in setupTabAndToolbarBy. The tab listener records the selected and previously
 * selected positions, drives MainAnimationDelegate and reports the choice to MainPresenter.
 * initView must run before any switch call, since it loads tabTitles and wires the pager and tabs.
 */
package ru.ralvodex.rulearn.ui.main

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.annotation.ColorInt
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v4.widget.DrawerLayout
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.MvpDelegate
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType
import com.bluelinelabs.conductor.RouterTransaction
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.applicationComponent
import ru.ralvodex.rulearn.ui.base.BaseController
import ru.ralvodex.rulearn.ui.base.delegates.BaseContentDelegate
import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpControllerLifecycleListener
import ru.ralvodex.rulearn.ui.main.nav_panel.NavPanelController
import ru.ralvodex.rulearn.ui.util.ControllerConfig
import ru.ralvodex.rulearn.ui.util.NavigationIconType
import ru.ralvodex.rulearn.ui.util.bundleOfInt
import ru.ralvodex.rulearn.ui.util.getColorCompat
import ru.ralvodex.rulearn.ui.util.getIntColorByTabPosition
import ru.ralvodex.rulearn.ui.util.getIntExtraOrNull
import ru.ralvodex.rulearn.ui.util.setStatusBarColorCompat
import ru.ralvodex.rulearn.ui.views.BaseAppBarLayout
import ru.ralvodex.rulearn.ui.views.CustomTabView

/**
 * The same key serves both the creation arguments read in initView and the state written in
 * onSaveInstanceState.
 */
private const val EXTRA_SELECTED_NAV_ITEM = "selected_item"

class MainController(args: Bundle? = null) : BaseController(args), MainView {

    @InjectPresenter lateinit var presenter: MainPresenter

    private lateinit var tabTitles: Array<String>
    /**
     * Kept current by onTabSelected and carried across state saves; used as the start tab only
     * when the arguments carry no position.
     */
    private var selectedTabPosition = 0
    /**
     * -1 marks that no tab has been unselected yet; changeTabs and updateTabIconByPosition skip
     * that value.
     */
    private var unSelectedTabPosition = -1

    /**
     * Created lazily on first access, which happens in init when it is handed to the lifecycle
     * listener.
     */
    private val mvpDelegate by lazy { MvpDelegate<Controller>(this) }

    companion object {
        /**
         * Factory that opens the screen on the words tab; any other entry starts on the saved
         * position or 0.
         */
        fun createWithWords() = MainController(bundleOfInt(EXTRA_SELECTED_NAV_ITEM, TAB_WORDS_POSITION))
    }

    /**
     * Tapping the menu navigation icon opens the drawer.
     */
    override val controllerDelegate: BaseContentDelegate =
        BaseContentDelegate(
            this,
            ControllerConfig(
                contentLayoutResId = R.layout.content_main_controller,
                navigationIcon = NavigationIconType.Menu
            )
        ) { openNavigationDrawer() }

    init {
        addLifecycleListener(BaseMvpControllerLifecycleListener(mvpDelegate))
    }

    @ProvidePresenter
    fun providePresenter() : MainPresenter {
        // Called by the generated presenter binder; needs an attached activity, otherwise the !!
        // throws.
        return activity!!.applicationComponent.plusMainComponent(MainModule(this)).presenter()
    }

    fun openNavigationDrawer() = drawerLayout?.openDrawer(Gravity.START)

    override fun initView(view: View) {
        super.initView(view)
        // The left panel gets its own child router, so the nav panel keeps a back stack separate
        // from this controller's.
        val leftPanelRouter = getChildRouter(view.findViewById<ViewGroup>(R.id.left_panel_controller)!!)
        leftPanelRouter.setRoot(RouterTransaction.with(NavPanelController()))

        tabTitles = resources!!.getStringArray(R.array.main_activity_tab_titles)
        // Arguments win: a position passed at creation overrides selectedTabPosition, which is 0
        // unless restored.
        val selectedItemPosition = args.getIntExtraOrNull(EXTRA_SELECTED_NAV_ITEM) ?: selectedTabPosition
        setupTabAndViewPager(tabTitles, selectedItemPosition, view)
        // Must follow setupTabAndViewPager, because setupWithViewPager creates the tabs that the
        // icons are set on.
        setupTabLayoutIcons()
        setupTabAndToolbarBy(selectedItemPosition)
    }

    /**
     * The tab positions must match the order of the tab title and icon arrays.
     */
    override fun switchToCards() {
        setupTabAndToolbarBy(TAB_CARDS_POSITION)
        // Jumps without animation. When the page actually changes, onPageSelected runs
        // setupTabAndToolbarBy again and the linked tabs select the matching tab.
        changeCurrentPage(TAB_CARDS_POSITION)
    }

    override fun switchToWords() {
        setupTabAndToolbarBy(TAB_WORDS_POSITION)
        changeCurrentPage(TAB_WORDS_POSITION)
    }

    override fun switchToTests() {
        setupTabAndToolbarBy(TAB_TESTS_POSITION)
        changeCurrentPage(TAB_TESTS_POSITION)
    }

    override fun switchToQuizzee() {
        setupTabAndToolbarBy(TAB_QUIZZEE_POSITION)
        changeCurrentPage(TAB_QUIZZEE_POSITION)
    }

    private fun setupTabAndToolbarBy(selectedPosition: Int) {
        val activity = activity!!
        // false picks the normal tab color for the app bar and icons; true picks the darker shade
        // used for the status bar.
        val currentTabColor = getIntColorByTabPosition(activity, selectedPosition, false)
        val currentTabColorDark = getIntColorByTabPosition(activity, selectedPosition, true)
        changeTabs(selectedPosition, currentTabColor)
        // selectedPosition indexes tabTitles directly, so it must lie within the title array.
        appBarLayout?.title = tabTitles[selectedPosition]
        appBarLayout?.setBackgroundColor(currentTabColor)
        activity.setStatusBarColorCompat(currentTabColorDark)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the tab last reported by onTabSelected.
        outState.putInt(EXTRA_SELECTED_NAV_ITEM, selectedTabPosition)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Falls back to the first tab when the key is missing.
        selectedTabPosition = savedInstanceState.getInt(EXTRA_SELECTED_NAV_ITEM, 0)
    }

    private fun changeCurrentPage(tabPosition: Int) = viewPager.setCurrentItem(tabPosition, false)

    private fun updateUnselectedTabPosition(tabPosition: Int) {
        unSelectedTabPosition = tabPosition
    }

    private fun setupTabAndViewPager(tabTitles: Array<String>, tabPosition: Int, viewContainer: View) {
        viewPager.apply {
            adapter = MainPagerAdapter(this@MainController, tabTitles)
            // The limit equals the page count, so every page stays alive offscreen instead of
            // being torn down on a swipe.
            offscreenPageLimit = tabTitles.size
        }
        bottomTabs.setupWithViewPager(viewPager)
        // Selecting the tab here makes the pager show the start page through the tab–pager link.
        bottomTabs.getTabAt(tabPosition)?.select()
        animationDelegate = MainAnimationDelegate(viewContainer)

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                animationDelegate.onPageScrolled(position)
            }

            override fun onPageSelected(position: Int) {
                // Swipes and programmatic page changes both recolor through this path.
                setupTabAndToolbarBy(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                animationDelegate.onPageScrollStateChanged(state)
            }
        })

        bottomTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Tapping the already selected tab does nothing.
            override fun onTabReselected(tab: TabLayout.Tab) = Unit

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // TabLayout reports the old tab as unselected before the new one as selected, so
                // unSelectedTabPosition already holds the previous tab when onTabSelected runs.
                updateUnselectedTabPosition(tab.position)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedTabPosition = tab.position
                // For example, moving from tab 0 to tab 2 passes (2, 0); on the very first
                // selection the previous position is -1.
                animationDelegate.onTabSelected(tab.position, unSelectedTabPosition)
                presenter.onTabSelected(tab.position)
            }
        })
    }

    private fun setupTabLayoutIcons() {
        val tabImages = resources!!.obtainTypedArray(R.array.main_activity_tab_icons)
        // The icon count drives the loop, so bottomTabs needs at least as many tabs or
        // getTabAt(i)!! throws.
        for (i in 0 until tabImages.length()) {
            val tab = bottomTabs.getTabAt(i)!!
            tab.setCustomView(CustomTabView(this.activity!!))
            // -1 is the fallback when an entry has no resource id.
            tab.setIcon(tabImages.getResourceId(i, -1))
        }
        // The TypedArray is recycled once all ids are read.
        tabImages.recycle()
    }

    private fun changeTabs(selectedTabPosition: Int = 0, @ColorInt selectedTabColor: Int) {
        // The previously selected tab goes back to black at the default alpha of 83.
        updateTabIconByPosition(position = unSelectedTabPosition, color = activity!!.getColorCompat(R.color.black))
        updateTabIconByPosition(position = selectedTabPosition, alpha = 255, color = selectedTabColor)

        val tab = bottomTabs.getTabAt(selectedTabPosition)
        (tab!!.customView as CustomTabView).textColor = selectedTabColor

        // Skipped until some tab has been unselected, since getTabAt(-1) returns null.
        if (unSelectedTabPosition != -1) {
            val unSelectedTab = bottomTabs.getTabAt(unSelectedTabPosition)
            (unSelectedTab!!.customView as CustomTabView).textColor = Color.WHITE
        }
    }

    // Unselected tab icons are drawn semi-transparent by default
    private fun updateTabIconByPosition(position: Int, alpha: Int = 83, color: Int) {
        // -1 means there is no previous tab to restyle.
        if (position == -1) return

        val tabToChange = bottomTabs.getTabAt(position)
        // mutate() gives this tab its own drawable state, so alpha and tint do not spill onto
        // other users of the same drawable resource.
        val tabIconToChange = tabToChange?.icon?.mutate()
        // Alpha runs from 0 to 255: the default 83 is about 33% opacity, and 255 is fully opaque.
        tabIconToChange?.alpha = alpha
        tabIconToChange?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    override fun handleBack(): Boolean {
        val drawerLayout = drawerLayout
        // An open drawer consumes back by closing; otherwise the base class handles it.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START)
            return true
        } else {
            return super.handleBack()
        }
    }

    override fun onChangeStarted(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
        // PUSH_EXIT means another controller is being pushed on top, so the drawer is closed for
        // when this screen comes back.
        if (changeType == ControllerChangeType.PUSH_EXIT) {
            drawerLayout?.closeDrawer(Gravity.START)
        }
        super.onChangeStarted(changeHandler, changeType)
    }

    /**
     * Optional bindings: these views may be absent from the layout, so every use goes through safe
     * calls.
     */
    val appBarLayout: BaseAppBarLayout? by bindViewOpt(R.id.app_bar)
    val viewPager: ViewPager by bindView(R.id.view_pager)
    private val drawerLayout: DrawerLayout? by bindViewOpt(R.id.drawer_layout)
    private val bottomTabs: TabLayout by bindView(R.id.bottom_tabs)
    private var animationDelegate by bindProperty<MainAnimationDelegate>()
}
