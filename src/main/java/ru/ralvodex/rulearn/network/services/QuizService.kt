/*
 * Fetches question categories and quiz updates, passing the optional last sync time as an
 * If-Modified-Since header and stamping the result with the response's Date header.
 */
package ru.ralvodex.rulearn.network.services

import org.threeten.bp.Instant
import ru.ralvodex.rulearn.network.DATE_TIME_ISO_PATTERN
import ru.ralvodex.rulearn.network.asUtcDate
import ru.ralvodex.rulearn.network.models.QuestionCategory
import ru.ralvodex.rulearn.network.models.Quiz
import ru.ralvodex.rulearn.network.models.Updates
import rx.Observable

class QuizService(private val serviceApi: QuizServiceApi){
    fun getQuizUpdates(afterDate: Long?): Observable<Updates<QuestionCategory, Quiz>>{
        val dateAsHeader = afterDate
                ?.asUtcDate()
                ?.format(DATE_TIME_ISO_PATTERN)

        return serviceApi.getQuizUpdates(dateAsHeader)
                .map { response ->
                    val dateFromServer = response.headers().getDate("Date")

                    val timestamp: Long = dateFromServer?.time ?: Instant.now().toEpochMilli()

                    // The Date header becomes the timestamp in epoch milliseconds; if it is absent
                    // or cannot be parsed, the device clock is used instead.
                    response.body().copy(timestamp)
                }
    }
}
