/*
 * Screen that lists languages and lets the user pick one. create packs two flags into the Bundle,
 * and the constructor reads them back. providePresenter builds a controller-scoped presenter
 * through a Dagger subcomponent fed with this controller's router, then passes routeToMainView on
 * to it. initView must run before showContent, because showContent fills the adapter that initView
 * creates. Each row's click and the OK button forward to the presenter.
 */
package ru.ralvodex.rulearn.ui.language_change

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.xwray.groupie.GroupAdapter
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.applicationComponent
import ru.ralvodex.rulearn.ui.base.delegates.BaseContentDelegate
import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpController
import ru.ralvodex.rulearn.ui.util.ControllerConfig
import ru.ralvodex.rulearn.ui.util.DummyViewHelper
import ru.ralvodex.rulearn.ui.util.NavigationIconType
import ru.ralvodex.rulearn.ui.util.TitleConfig
import ru.ralvodex.rulearn.ui.util.ViewHelper
import ru.ralvodex.rulearn.ui.util.init

/**
 * These are Bundle keys: create writes them and the property initializers read them, so both sides
 * must use the same constant.
 */
private const val EXTRA_ROUTE_TO_MAIN_VIEW = "ru.ralvodex.rulearn.en.route_to_main_view"
private const val EXTRA_SHOW_NAVIGATION_ICON = "ru.ralvodex.rulearn.en.show_navigation_icon"

class LanguageChangeController(args: Bundle) : BaseMvpController<LanguageChangePM>(args), LanguageChangeView {

    companion object {
        fun create(routeToMainView: Boolean,
                   showToolbarIcon: Boolean): LanguageChangeController {
            val bundle = Bundle()
            bundle.putBoolean(EXTRA_ROUTE_TO_MAIN_VIEW, routeToMainView)
            bundle.putBoolean(EXTRA_SHOW_NAVIGATION_ICON, showToolbarIcon)
            return LanguageChangeController(bundle)
        }
    }

    @InjectPresenter lateinit var presenter: LanguageChangePresenter

    /**
     * getBoolean returns false when the key is missing, so a Bundle not built by create yields
     * false for both flags.
     */
    private val routeToMainView: Boolean = args.getBoolean(EXTRA_ROUTE_TO_MAIN_VIEW)
    private val showNavigationIcon: Boolean = args.getBoolean(EXTRA_SHOW_NAVIGATION_ICON)

    @ProvidePresenter
    fun providePresenter(): LanguageChangePresenter {
        // activity!! throws if the controller is not attached to an activity when the presenter is
        // requested.
        val component = activity!!.applicationComponent.plusLanguageChangeComponent(
                LanguageChangeModule(router)
        )
        val p = component.presenter()
        p.routeToMainView = routeToMainView
        return p
    }

    private val okButton: Button by bindView(R.id.ok_button)
    private var adapter: GroupAdapter by bindProperty()

    override fun initView(view: View) {
        adapter = GroupAdapter()
        view.findViewById<RecyclerView>(R.id.languages)!!.init(adapter, adapter.spanCount, adapter.spanSizeLookup)
    }

    override fun showContent(data: LanguageChangePM) {
        // The list is rebuilt from scratch on each call so that stale rows and check marks do not
        // remain. Only the language equal to currentLanguage is marked as checked.
        adapter.clear()
        for (language in data.availableLanguages) {
            val item = LanguageChangeItem(
                    language,
                    language == data.currentLanguage,
                    onLanguageClicked = { presenter.onLanguageClicked(it) }
            )
            adapter.add(item)
        }
        okButton.setOnClickListener { presenter.onLanguageChanged() }
    }

    override val controllerDelegate = BaseContentDelegate(
            this,
            ControllerConfig(
                    titleConfig = TitleConfig.fromRes(R.string.choose_language_title),
                    navigationIcon = if (showNavigationIcon) NavigationIconType.Back else NavigationIconType.None,
                    contentLayoutResId = R.layout.content_language_change,
                    themeStyleRes = R.style.GreenTheme
            )
    )

    override val elceHelper: ViewHelper = DummyViewHelper()
}
