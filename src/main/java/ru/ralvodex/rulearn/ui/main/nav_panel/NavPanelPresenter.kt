/*
 * Drives the navigation panel view. On first attach it shows a loading state and loads the panel
 * model from the input interactor. It then follows notification-state changes from the refresh
 * interactor, keeping the latest model in mainPm and pushing it to the view. The refresh handler
 * needs mainPm to have been set by the load first. Menu handlers either send an update through the
 * update interactor or delegate to the router.
 */
package ru.ralvodex.rulearn.ui.main.nav_panel

import com.arellomobile.mvp.InjectViewState
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor
import ru.ralvodex.rulearn.ui.base.mvp.BaseMvpRxPresenter
import timber.log.Timber

@InjectViewState
class NavPanelPresenter(

    /**
     * List of interactors
     * **/
    private val inputInteractor: BaseRxInteractor<Unit, NavigationPanelPM>,
    private val updateInteractor: BaseRxInteractor<Boolean, Any>,
    private val refreshInteractor: BaseRxInteractor<Unit, Boolean>,

    /**
     * Router
     * **/
    private val router: NavigationPanelRouter



): BaseMvpRxPresenter<NavigationPanelView>() {


    private var mainPm: NavigationPanelPM? = null


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        setupLoadContent()
        setupRefreshNotificationState()
    }

    private fun setupRefreshNotificationState() {
        subscribeP(refreshInteractor.getObservable(Unit),
            {
                // Keeps the loaded model and replaces only the notification flag, so the view
                // always receives a complete model.
                mainPm = mainPm!!.copy(isNotificationsEnabled = it)
                viewState.showContent(mainPm!!)
            },
            { Timber.e("error") }
        )
    }


    private fun setupLoadContent() {

        // The view is switched to loading before subscribing, so a later content or error state
        // replaces it.
        viewState.switchToLoadingState()
        subscribeP(inputInteractor.getObservable(Unit),
            {
                mainPm = it
                viewState.showContent(it)
            },
            { viewState.switchToErrorState(errorViewConfigCreator.createErrorViewConfig(it)) }
        )
    }





    /**
     * Handlers of menu ites
     * **/
    fun onPushNotificationMenuItemClicked(isChecked: Boolean)
    {
        // Sends the inverse of isChecked. Success needs no handling here; on failure, retry
        // repeats this call with the same argument and return reloads the content.
        subscribeP(updateInteractor.getObservable(isChecked.not()),
            {
            },
            { viewState.switchToErrorState(errorViewConfigCreator.createErrorViewConfig(
                error = it,
                retryAction = { onPushNotificationMenuItemClicked(isChecked) },
                returnAction = { setupLoadContent() },
                showIcon = false
            ))}
        )
    }

    fun onLanguageChangeMenuItemClicked() {
        router.routeToLanguageChangeView()
    }

    fun onPushkinInstituteMenuItemClicked() {
        router.openWeb("http://pushkininstitute.ru")
    }

    fun onWriteDevelopersMenuItemClicked() {
        router.sendEmailToDevelopers()
    }

    fun onAboutMenuClicked() {
        router.routeToAboutView()
    }


}
