/*
 * Builds the parsing and conductor layer of the database graph: a Moshi instance set up for the
 * database feeds one JsonDumpExtractor, and that extractor goes to each of the four conductors
 * along with the repositories for its domain. Every binding is application-scoped, so all
 * conductors share one extractor. Through DatabaseModule, which includes this module, they also
 * share one instance each of the date, change-state and version providers. DatabaseModule then
 * hands the four conductors to DatabaseInitializer.
 */
package ru.ralvodex.rulearn.database.di

import android.content.Context

import com.squareup.moshi.Moshi

import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.ralvodex.rulearn.LanguageProvider
import ru.ralvodex.rulearn.annotations.ApplicationScope
import ru.ralvodex.rulearn.database.DatabaseChangesProvider
import ru.ralvodex.rulearn.database.DatabaseDateProvider
import ru.ralvodex.rulearn.database.DatabaseIconAdapter
import ru.ralvodex.rulearn.database.DatabaseVersionProvider
import ru.ralvodex.rulearn.database.JsonDumpExtractor
import ru.ralvodex.rulearn.database.conductors.CardRepositoriesConductor
import ru.ralvodex.rulearn.database.conductors.CardRepositoriesConductorImpl
import ru.ralvodex.rulearn.database.conductors.QuizRepositoriesConductor
import ru.ralvodex.rulearn.database.conductors.QuizRepositoriesConductorImpl
import ru.ralvodex.rulearn.database.conductors.TestRepositoriesConductor
import ru.ralvodex.rulearn.database.conductors.TestRepositoriesConductorImpl
import ru.ralvodex.rulearn.database.conductors.WordRepositoriesConductor
import ru.ralvodex.rulearn.database.conductors.WordRepositoriesConductorImpl
import ru.ralvodex.rulearn.database.repositories.CardCategoryRepository
import ru.ralvodex.rulearn.database.repositories.CardRepository
import ru.ralvodex.rulearn.database.repositories.QuizAnswerRepository
import ru.ralvodex.rulearn.database.repositories.QuizCategoryRepository
import ru.ralvodex.rulearn.database.repositories.QuizRepository
import ru.ralvodex.rulearn.database.repositories.TestAnswerRepository
import ru.ralvodex.rulearn.database.repositories.TestCategoryRepository
import ru.ralvodex.rulearn.database.repositories.TestRepository
import ru.ralvodex.rulearn.database.repositories.WordCategoryRepository
import ru.ralvodex.rulearn.database.repositories.WordRepository
import ru.ralvodex.rulearn.network.LocalDateTimeJsonAdapter

/**
 * Dagger module that provides instances of database classes that deals with data transferring between database,
 * data source and database consumers
 *
 * Dependencies:
 *      1. Repositories (provided in RepositoriesModule)
 *      2. Change state, date and version holders (provided in DatabaseModule)
 *
 * Provides:
 *      1. Default Moshi instance for Sqlite database module
 *      2. JsonDumpExtractor
 *      3. CardRepositoriesConductor
 *      4. WordRepositoriesConductor
 *      5. TestRepositoriesConductor
 *      6. QuizRepositoriesConductor
 */
@Module
class ConductorsModule {

    /**
     * Qualified as DatabaseMoshi so it stays apart from any other Moshi binding; a consumer asking
     * for Moshi without this exact name will not get it, and a misspelled name makes Dagger report
     * a missing binding at compile time.
     */
    @Provides
    @Named("DatabaseMoshi")
    @ApplicationScope
    fun provideDefaultMoshi(): Moshi {
        // Moshi consults adapters added through the builder before its built-in ones, in the order
        // they were added, so these two take precedence for the types they handle.
        return Moshi.Builder()
                .add(LocalDateTimeJsonAdapter())
                .add(DatabaseIconAdapter())
                .build()
    }

    /**
     * The qualifier on the moshi parameter is what selects the instance above; without it Dagger
     * would look for an unqualified Moshi binding instead.
     */
    @Provides
    @ApplicationScope
    fun provideDumpParser(
            @Named("DatabaseMoshi")
            moshi: Moshi,
            context: Context,
            languageProvider: LanguageProvider
    ): JsonDumpExtractor {
        return JsonDumpExtractor(moshi, context, languageProvider)
    }

    /**
     * Arguments follow the constructor of CardRepositoriesConductorImpl, which takes the category
     * repository before the card repository; the word conductor below takes its two repositories
     * the other way round, though their distinct types make the compiler reject a swap.
     */
    @Provides
    @ApplicationScope
    fun provideCardConductor(
            dumpParser: JsonDumpExtractor,
            cardCategoryRepository: CardCategoryRepository,
            cardRepository: CardRepository,
            dateProvider: DatabaseDateProvider,
            dbChangesProvider: DatabaseChangesProvider,
            databaseVersionProvider: DatabaseVersionProvider
    ): CardRepositoriesConductor {
        return CardRepositoriesConductorImpl(
                dumpParser,
                cardCategoryRepository,
                cardRepository,
                dateProvider,
                dbChangesProvider,
                databaseVersionProvider
        )
    }

    /**
     * Receives the same extractor and provider instances as the card conductor, because each of
     * them is application-scoped.
     */
    @Provides
    @ApplicationScope
    fun provideWordConductor(
            dumpParser: JsonDumpExtractor,
            wordRepository: WordRepository,
            wordCategoryRepository: WordCategoryRepository,
            dateProvider: DatabaseDateProvider,
            dbChangesProvider: DatabaseChangesProvider,
            databaseVersionProvider: DatabaseVersionProvider
    ): WordRepositoriesConductor {
        return WordRepositoriesConductorImpl(
                dumpParser,
                wordRepository,
                wordCategoryRepository,
                dateProvider,
                dbChangesProvider,
                databaseVersionProvider
        )
    }

    /**
     * Unlike the card and word conductors, the test and quiz conductors take three repositories,
     * in the order answers, categories, then items.
     */
    @Provides
    @ApplicationScope
    fun provideTestConductor(
            dumpParser: JsonDumpExtractor,
            testAnswerRepository: TestAnswerRepository,
            testCategoryRepository: TestCategoryRepository,
            testRepository: TestRepository,
            dateProvider: DatabaseDateProvider,
            dbChangesProvider: DatabaseChangesProvider,
            databaseVersionProvider: DatabaseVersionProvider
    ): TestRepositoriesConductor {
        return TestRepositoriesConductorImpl(
                dumpParser,
                testAnswerRepository,
                testCategoryRepository,
                testRepository,
                dateProvider,
                dbChangesProvider,
                databaseVersionProvider
        )
    }

    /**
     * Same shape as the test conductor; all three quiz repositories come from the quizzee helper,
     * as bound in RepositoriesModule.
     */
    @Provides
    @ApplicationScope
    fun provideQuizConductor(
            dumpParser: JsonDumpExtractor,
            quizAnswerRepository: QuizAnswerRepository,
            quizCategoryRepository: QuizCategoryRepository,
            quizRepository: QuizRepository,
            dateProvider: DatabaseDateProvider,
            dbChangesProvider: DatabaseChangesProvider,
            databaseVersionProvider: DatabaseVersionProvider
    ): QuizRepositoriesConductor {
        return QuizRepositoriesConductorImpl(
                dumpParser,
                quizAnswerRepository,
                quizCategoryRepository,
                quizRepository,
                dateProvider,
                dbChangesProvider,
                databaseVersionProvider
        )
    }
}
