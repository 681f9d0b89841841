/*
 * Rebuilds one model type's tables from its bundled dump when no version record exists for that
 * type or when the language has changed, and otherwise skips the work. The public method makes the
 * decision, then calls the private helpers in a fixed order: clean first, then recreate. Both
 * helpers dispatch on ModelType to the matching conductor.
 */
package ru.ralvodex.rulearn.database

import ru.ralvodex.rulearn.database.conductors.CardRepositoriesConductor
import ru.ralvodex.rulearn.database.conductors.QuizRepositoriesConductor
import ru.ralvodex.rulearn.database.conductors.TestRepositoriesConductor
import ru.ralvodex.rulearn.database.conductors.WordRepositoriesConductor
import ru.ralvodex.rulearn.database.repositories.VersionRepository
import rx.Observable
import rx.schedulers.Schedulers

class DatabaseInitializer(
    private val versionRepository: VersionRepository,
    private val cardConductor: CardRepositoriesConductor,
    private val wordConductor: WordRepositoriesConductor,
    private val testConductor: TestRepositoriesConductor,
    private val quizConductor: QuizRepositoriesConductor
) {

    fun initializeIfNeedBy(type: ModelType, isLanguageChanged: Boolean): Observable<Unit> {
        // The version lookup runs as soon as this method is called, on the caller's thread, not
        // when the result is subscribed, because Observable.just takes an already computed value.
        return Observable.just(versionRepository.get(type) != null)
            .flatMap { isExistVersion ->
                if (isExistVersion && !isLanguageChanged) Observable.just(Unit)
                else {
                    // Deletion runs synchronously inside flatMap on the outer subscriber's thread.
                    // The subscribeOn below moves only the dump import to the io scheduler, not
                    // this call.
                    clean(type, isLanguageChanged)
                    // Wrapping the import in just(Unit).flatMap defers createDbTablesFromDump
                    // until subscription, so it starts only after clean has returned.
                    Observable.just(Unit)
                        .flatMap { createDbTablesFromDump(type) }
                        .subscribeOn(Schedulers.io())
                }
            }
    }

    private fun clean(type: ModelType, languageChanged: Boolean) {
        when (type) {
            ModelType.CARDS -> cardConductor.deleteDbTables()
            // Only WORDS passes a flag on deletion: true when the language is unchanged, and false
            // when the language has changed.
            ModelType.WORDS -> wordConductor.deleteDbTables(!languageChanged)
            ModelType.TESTS -> testConductor.deleteDbTables()
            ModelType.QUIZZEE -> quizConductor.deleteDbTables()
        }
    }

    private fun createDbTablesFromDump(type: ModelType): Observable<Unit> {
        return when (type) {
            ModelType.CARDS -> cardConductor.createDbTablesFromDump()
            ModelType.WORDS -> wordConductor.createDbTablesFromDump()
            ModelType.TESTS -> testConductor.createDbTablesFromDump()
            ModelType.QUIZZEE -> quizConductor.createDbTablesFromDump()
        }
    }
}
