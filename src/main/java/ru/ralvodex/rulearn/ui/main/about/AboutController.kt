/*
 * Shows the about screen. The presenter comes from an AboutComponent built from the application
 * component. The delegate inflates the about layout with a back icon, title and blue theme.
 * showContent fills the designers and version texts from an AboutPM, and taps on the logo are
 * forwarded to the presenter.
 */
package ru.ralvodex.rulearn.ui.main.about

import android.view.View
import android.widget.TextView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.applicationComponent
import ru.ralvodex.rulearn.ui.base.delegates.BaseContentDelegate
import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpController
import ru.ralvodex.rulearn.ui.util.ControllerConfig
import ru.ralvodex.rulearn.ui.util.DummyViewHelper
import ru.ralvodex.rulearn.ui.util.NavigationIconType
import ru.ralvodex.rulearn.ui.util.TitleConfig

/**
 * About screen
 */
class AboutController : BaseMvpController<AboutPM>(), AboutView {

    /**
     * The presenters binder calls this when a new presenter is needed; it requires an attached
     * activity, because the !! throws when activity is null.
     */
    @ProvidePresenter
    fun providePresenter(): AboutPresenter =
            activity!!.applicationComponent
                    .plusAboutComponent(AboutModule(this))
                    .presenter()

    override val controllerDelegate: BaseContentDelegate
    override val elceHelper: DummyViewHelper = DummyViewHelper()

    init {
        // controllerDelegate is a val with no initializer, so Kotlin requires it to be assigned
        // here in init.
        controllerDelegate = BaseContentDelegate(this, ControllerConfig(
                contentLayoutResId = R.layout.content_about,
                titleConfig = TitleConfig.fromRes(R.string.about_title),
                navigationIcon = NavigationIconType.Back,
                themeStyleRes = R.style.BlueTheme))
    }

    @InjectPresenter
    lateinit var presenter: AboutPresenter

    private val kodeLogo by bindView<TextView>(R.id.kode_logo)
    private val iconsDesigners by bindView<TextView>(R.id.icons_designers)
    private val appVersion by bindView<TextView>(R.id.app_version)

    override fun initView(view: View) {
        kodeLogo.setOnClickListener {
            presenter.onKodeLogoClicked()
        }
    }

    override fun showContent(data: AboutPM) {
        super.showContent(data)
        // Each string resource takes one format argument from the model; for example, the
        // designers text receives the comma-joined list built by AboutInputInteractor.
        iconsDesigners.text = activity!!.getString(R.string.about_icons_designers,
                data.iconsDesigners)
        appVersion.text = activity!!.getString(R.string.about_app_version,
                data.appVersion)
    }
}
