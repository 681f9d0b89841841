/*
 * Onboarding screen: a pager of pages with a circle indicator and a skip button, whose background
 * and status bar colors follow the selected page. The presenter comes from a Dagger subcomponent
 * built with this controller. It pushes the page list through showContent, which installs a pager
 * adapter, and it receives skip clicks.
 */
package ru.ralvodex.rulearn.ui.main.onboarding

import android.support.v4.view.ViewPager
import android.view.View
import android.widget.Button
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.applicationComponent
import ru.ralvodex.rulearn.ui.base.delegates.BaseContentDelegate
import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpController
import ru.ralvodex.rulearn.ui.base.view_pager.CircleViewPagerIndicator
import ru.ralvodex.rulearn.ui.util.ControllerConfig
import ru.ralvodex.rulearn.ui.util.DummyViewHelper
import ru.ralvodex.rulearn.ui.util.ViewHelper
import ru.ralvodex.rulearn.ui.util.getIntColorByTabPosition
import ru.ralvodex.rulearn.ui.util.setStatusBarColorCompat

class OnboardingController : BaseMvpController<OnboardingPM>(), OnboardingView {

    override val controllerDelegate = BaseContentDelegate(this, ControllerConfig(
        contentLayoutResId = R.layout.content_onboarding
    ))
    override val elceHelper: ViewHelper = DummyViewHelper()

    // region VIEWS
    private val skipButton by bindView<Button>(R.id.skip_button)
    private val viewPager by bindView<ViewPager>(R.id.view_pager)
    private val viewPagerIndicator by bindView<CircleViewPagerIndicator>(R.id.view_pager_indicator)
    // endregion

    // region PRESENTER
    @InjectPresenter
    lateinit var presenter: OnboardingPresenter

    @ProvidePresenter
    fun providePresenter(): OnboardingPresenter {
        // activity!! throws if the controller is not attached to an activity. Passing this
        // controller into OnboardingModule lets the router it provides navigate from this screen.
        return activity!!.applicationComponent
            .plusOnboardingComponent(OnboardingModule(this))
            .presenter()
    }
    // endregion

    override fun initView(view: View) {
        // Colors the screen for page 0 up front, because the listener below only reacts to page
        // changes.
        initPage(view)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                initPage(view, position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
        })

        skipButton.setOnClickListener {
            presenter.onSkipButtonClicked()
        }

        viewPagerIndicator.setupWithPager(viewPager)
    }

    private fun initPage(view: View, position: Int = 0) {
        // Both colors are looked up by page position and differ only in the last flag; activity!!
        // throws once the controller is detached from its activity.
        view.setBackgroundColor(getIntColorByTabPosition(activity!!, position, false))
        activity!!.setStatusBarColorCompat(getIntColorByTabPosition(activity!!, position, true))
    }

    override fun showContent(data: OnboardingPM) {
        super.showContent(data)
        // A new adapter is built on every showContent call, replacing any earlier one, with pages
        // in the order of data.pagePms.
        viewPager.adapter = OnboardingPageAdapter(this, data.pagePms)
    }
}
