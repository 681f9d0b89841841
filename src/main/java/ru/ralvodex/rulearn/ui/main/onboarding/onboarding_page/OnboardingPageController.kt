/*
 * Shows one onboarding page. create packs an OnboardingPagePM into the arguments bundle, and
 * providePresenter builds the presenter through the application component and hands it that model.
 * The presenter then calls showContent, which fills the title, icon and message views from the
 * model's resource ids.
 */
package ru.ralvodex.rulearn.ui.main.onboarding.onboarding_page

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.applicationComponent
import ru.ralvodex.rulearn.ui.base.delegates.BaseContentDelegate
import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpController
import ru.ralvodex.rulearn.ui.util.ControllerConfig
import ru.ralvodex.rulearn.ui.util.DummyViewHelper
import ru.ralvodex.rulearn.ui.util.bundleOfParcelable

/**
 * Bundle key shared by create, which writes the model, and providePresenter, which reads it back.
 */
private const val EXTRA_ONBOARDING_PAGE_PM = "ru.ralvodex.rulearn.en.onboarding_page_pm"

class OnboardingPageController(
    args: Bundle
) : BaseMvpController<OnboardingPagePM>(args), OnboardingPageView {

    @InjectPresenter
    lateinit var presenter: OnboardingPagePresenter

    override val controllerDelegate = BaseContentDelegate(
        this,
        ControllerConfig(
            R.layout.content_onboarding_page
        )
    )

    override val elceHelper = DummyViewHelper()

    private val onboardingTitle by bindView<TextView>(R.id.onboarding_page_title)
    private val onboardingIcon by bindView<ImageView>(R.id.onboarding_page_icon)
    private val onboardingMessage by bindView<TextView>(R.id.onboarding_page_message)

    @ProvidePresenter
    fun providePresenter(): OnboardingPagePresenter {
        // Throws if the controller has no activity when the presenter is requested.
        val activity = activity!!
        val presenter = activity.applicationComponent
            .plusOnboardingPageComponent(OnboardingPageModule())
            .presenter()
        // Yields null when the bundle lacks the key, which the presenter's pm!! then rejects on
        // first view attach.
        val pm = args.getParcelable<OnboardingPagePM>(EXTRA_ONBOARDING_PAGE_PM)
        presenter.pm = pm

        return presenter
    }

    override fun showContent(data: OnboardingPagePM) {
        super.showContent(data)
        // The ids must name a drawable and string resources, as the model's annotations require.
        onboardingIcon.setImageResource(data.iconRes)
        onboardingTitle.setText(data.titleRes)
        onboardingMessage.setText(data.messageRes)
    }

    companion object {
        fun create(pm: OnboardingPagePM): OnboardingPageController {
            val bundle = bundleOfParcelable(EXTRA_ONBOARDING_PAGE_PM, pm)
            return OnboardingPageController(bundle)
        }
    }
}
