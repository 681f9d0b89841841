/*
 * Wraps the word API calls. Update fetches turn an optional timestamp into a conditional request
 * and record when the data was fetched. Subscribe and unsubscribe requests pass through the
 * session-expiration guard and then the update-notifications guard.
 */
package ru.ralvodex.rulearn.network.services

import org.threeten.bp.Instant

import ru.ralvodex.rulearn.network.DATE_TIME_ISO_PATTERN
import ru.ralvodex.rulearn.network.asUtcDate
import ru.ralvodex.rulearn.network.models.SubscriptionResult
import ru.ralvodex.rulearn.network.models.Updates
import ru.ralvodex.rulearn.network.models.Word
import ru.ralvodex.rulearn.network.models.WordCategory
import ru.ralvodex.rulearn.session.TransformGuard
import ru.ralvodex.rulearn.session.UpdateNotificationsGuard

import rx.Observable

class WordService(
    private val serviceApi: WordServiceApi,
    private val expirationGuard: TransformGuard,
    private val updateNotificationsGuard: UpdateNotificationsGuard
) {
    fun getWordUpdates(afterDate: Long?): Observable<Updates<WordCategory, Word>> {
        // A null afterDate sends no If-Modified-Since header, so the server returns every word.
        // Otherwise the value is converted to a UTC date and formatted with the shared ISO
        // pattern.
        return serviceApi.getWordUpdates(afterDate?.asUtcDate()?.format(DATE_TIME_ISO_PATTERN))
                .map { response ->
                    // server "Date" header, or local time if the header is missing
                    val dateMs = response.headers().getDate("Date")?.time
                            ?: Instant.now().toEpochMilli()
                    response.body().copy(dateMs)
                }
    }

    /**
     * The expiration guard is composed first, so it wraps the raw request and its re-authorization
     * retry before the notifications guard applies.
     */
    fun subscribeWordCategory(categoryId: Int): Observable<SubscriptionResult> = serviceApi
            .subscribeWordCategory(categoryId)
            .compose(expirationGuard.get())
            .compose(updateNotificationsGuard.get())

    fun unsubscribeWordCategory(categoryId: Int): Observable<SubscriptionResult> = serviceApi
            .unsubscribeWordCategory(categoryId)
            .compose(expirationGuard.get())
            .compose(updateNotificationsGuard.get())
}
