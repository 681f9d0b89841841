/*
 * Fetches question categories and test updates in the same way as the card and quiz services: the
 * optional last sync time goes out as If-Modified-Since, and the result is stamped with the
 * server's Date.
 */
package ru.ralvodex.rulearn.network.services

import org.threeten.bp.Instant
import ru.ralvodex.rulearn.network.DATE_TIME_ISO_PATTERN
import ru.ralvodex.rulearn.network.asUtcDate
import ru.ralvodex.rulearn.network.models.QuestionCategory
import ru.ralvodex.rulearn.network.models.Test
import ru.ralvodex.rulearn.network.models.Updates
import rx.Observable

class TestService(private val testServiceApi: TestServiceApi) {
    /**
     * Загружает текущую версию категорий вопросов и список обновлений по тестам.
     */
    fun getTestUpdates(afterDate: Long?): Observable<Updates<QuestionCategory, Test>> {
        // A null afterDate means no header is sent.
        val dateAsHeader = afterDate
                ?.asUtcDate()
                ?.format(DATE_TIME_ISO_PATTERN)

        return testServiceApi.getTestUpdates(dateAsHeader)
                .map { response ->
                    val dateFromServer = response.headers().getDate("Date")

                    // Server time is preferred; the device clock is used only when the Date header
                    // is absent or cannot be parsed.
                    val timestamp: Long = dateFromServer?.time ?: Instant.now().toEpochMilli()

                    response.body().copy(timestamp)
                }
    }
}
