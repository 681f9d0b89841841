/*
 * Builds the about screen model. It reads the icon designers string array and joins it into one
 * string, then pairs it with the app version. The result is emitted as a single-item Observable
 * through the default scheduling transformer.
 */
package ru.ralvodex.rulearn.ui.main.about

import android.content.Context
import ru.ralvodex.rulearn.DeviceInfo
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.ui.getDefaultSchedulingTransformer
import ru.ralvodex.rulearn.ui.base.BaseRxInteractor0
import ru.ralvodex.rulearn.ui.base.TaskScheduler
import rx.Observable

/**
 * [BaseRxInteractor0] for [AboutPresenter]: about screen
 */
class AboutInputInteractor(
        private val context: Context,
        private val deviceInfo: DeviceInfo,
        taskScheduler: TaskScheduler
) : BaseRxInteractor0<AboutPM>(taskScheduler) {
    override fun createObservable(): Observable<AboutPM> {
        // joinToString uses ", " by default, so the entries "A" and "B" become "A, B".
        val iconDesigners = context.resources.getStringArray(R.array.icons_designers)
                .joinToString()
        return Observable.just(AboutPM(iconsDesigners = iconDesigners,
                appVersion = deviceInfo.appVersion))
    }

    override fun <E : Any?> schedulingTransformer(): Observable.Transformer<E, E>
            = getDefaultSchedulingTransformer()
}
