/*
 * Shows the navigation drawer panel. Its layout comes from BaseContentDelegate, menu taps go to
 * NavPanelPresenter, and the presenter's NavigationPanelPM sets the push-notification switch.
 * providePresenter needs both an activity and a parent controller. showContent relies on initView
 * having already bound notificationSwitcher.
 */
package ru.ralvodex.rulearn.ui.main.nav_panel

import android.support.design.widget.NavigationView
import android.support.v7.widget.SwitchCompat
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.applicationComponent
import ru.ralvodex.rulearn.ui.base.delegates.BaseContentDelegate
import ru.ralvodex.rulearn.ui.base.delegates.ControllerDelegate
import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpController
import ru.ralvodex.rulearn.ui.util.ControllerConfig

class NavPanelController: BaseMvpController<NavigationPanelPM>(), NavigationPanelView {
    private val navView by bindView<NavigationView>(R.id.nav_view)
    /**
     * This is set in initView from the switch inside the notifications menu item, not bound from
     * the layout.
     */
    private var notificationSwitcher by bindProperty<SwitchCompat>()

    @InjectPresenter
    lateinit var presenter: NavPanelPresenter

    override val controllerDelegate: ControllerDelegate = BaseContentDelegate(this, ControllerConfig(R.layout.content_nav_panel))

    @ProvidePresenter
    fun providePresenter(): NavPanelPresenter {
        // Builds the presenter in a subcomponent of the application component and passes the
        // parent controller to the module. It throws if the controller has no activity or no
        // parent yet.
        return activity!!
                .applicationComponent
                .plusNavigationPanelComponent(NavigationPanelModule(parentController!!))
                .presenter()
    }

    override fun initView(view: View) {
        // A null tint list shows the menu icons in their own colours instead of tinting them.
        navView.itemIconTintList = null
        // The switch lives in the action view of the notifications item, so it is looked up there.
        val switchItem = navView.menu.findItem(R.id.nav_push_notifications).actionView!!
        notificationSwitcher = switchItem.findViewById<SwitchCompat>(R.id.nav_push_notifications_switcher)!!
        navView.setNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.nav_about -> presenter.onAboutMenuClicked()
                R.id.nav_language -> presenter.onLanguageChangeMenuItemClicked()
                // Passes the switch's checked state as it is at the moment of the tap.
                R.id.nav_push_notifications -> presenter.onPushNotificationMenuItemClicked(notificationSwitcher.isChecked)
                R.id.nav_pushkin_institute -> presenter.onPushkinInstituteMenuItemClicked()
                R.id.nav_write_developers -> presenter.onWriteDevelopersMenuItemClicked()
            }
            // Returning false tells NavigationView not to mark the tapped item as selected.
            false
        }
    }

    override fun showContent(data: NavigationPanelPM) {
        // The base call runs first, and then the switch is synced with the notifications flag from
        // the model.
        super.showContent(data)
        notificationSwitcher.isChecked = data.isNotificationsEnabled
    }
}
