/*
 * Fetches card categories and card updates, sending the optional last sync time as an
 * If-Modified-Since header and stamping the parsed result with the time the response reports.
 */
package ru.ralvodex.rulearn.network.services

import org.threeten.bp.Instant
import ru.ralvodex.rulearn.network.DATE_TIME_ISO_PATTERN
import ru.ralvodex.rulearn.network.asUtcDate
import ru.ralvodex.rulearn.network.models.Card
import ru.ralvodex.rulearn.network.models.CardCategory
import ru.ralvodex.rulearn.network.models.Updates
import rx.Observable

class CardService(private val serviceApi: CardServiceApi) {
    /**
     * Загружает текущую версию категорий карточек и список обновлений по карточкам.
     */
    fun getCardUpdates(afterDate: Long?): Observable<Updates<CardCategory, Card>> {
        // A null afterDate gives a null header value, which Retrofit leaves out of the request.
        val dateAsHeader = afterDate
                ?.asUtcDate()
                ?.format(DATE_TIME_ISO_PATTERN)

        return serviceApi.getCardUpdates(dateAsHeader)
                .map { response ->
                    val dateFromServer = response.headers().getDate("Date")

                    // Server time is preferred; the device clock is used only when the Date header
                    // is missing or cannot be parsed.
                    val timestamp: Long = dateFromServer?.time ?: Instant.now().toEpochMilli()

                    response.body().copy(timestamp)
                }
    }
}
