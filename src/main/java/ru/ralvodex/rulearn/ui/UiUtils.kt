package ru.ralvodex.rulearn.ui

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The developer's web site, opened from the About screen.
 */
const val WEB_URL_RALVODEX_RU = "https://ralvodex.ru"

/**
 * Runs the work on the io scheduler and delivers its items on Android's main thread.
 */
fun <T> getDefaultSchedulingTransformer(): Observable.Transformer<T, T> =
        Observable.Transformer { observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
