package ru.ralvodex.rulearn.ui.base.mvp

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.MvpView
import ru.ralvodex.rulearn.ui.base.DefaultErrorViewConfigCreator
import ru.ralvodex.rulearn.ui.base.ErrorViewConfigCreator
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

/**
 * Presenter whose subscriptions last until [onDestroy]. Items and errors reach the callbacks on
 * the main thread, so they may touch the view state.
 */
abstract class BaseMvpRxPresenter<V : MvpView> : MvpPresenter<V>() {

    protected val errorViewConfigCreator: ErrorViewConfigCreator = DefaultErrorViewConfigCreator()

    private val subscriptions = CompositeSubscription()

    /**
     * Event streams of the attached view, by key; set by the view on each attach.
     */
    private var viewEvents: Map<out Any, Observable<*>> = emptyMap()

    fun setViewEvents(events: Map<out Any, Observable<*>>) {
        viewEvents = events
    }

    /**
     * The view's event stream for [key]; empty when the view gave none.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <T> viewEventSource(key: Any): Observable<T> =
            viewEvents[key] as Observable<T>? ?: Observable.empty()

    protected fun <T> subscribeP(observable: Observable<T>,
                                 onNext: (T) -> Unit,
                                 onError: (Throwable) -> Unit): Subscription {
        val subscription = observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onNext(it) }, { onError(it) })
        subscriptions.add(subscription)
        return subscription
    }

    @JvmName("subscribePOn")
    protected fun <T> Observable<T>.subscribeP(onNext: (T) -> Unit,
                                               onError: (Throwable) -> Unit): Subscription =
            subscribeP(this, onNext, onError)

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.clear()
    }
}
