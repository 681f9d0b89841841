package ru.ralvodex.rulearn.database.di

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper

import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.ralvodex.rulearn.annotations.ApplicationScope
import ru.ralvodex.rulearn.database.BaseDatabaseChangesProvider
import ru.ralvodex.rulearn.database.BaseDatabaseDateProvider
import ru.ralvodex.rulearn.database.BaseDatabaseVersionProvider
import ru.ralvodex.rulearn.database.CardsDatabaseHelper
import ru.ralvodex.rulearn.database.CommonDatabaseHelper
import ru.ralvodex.rulearn.database.DatabaseChangesProvider
import ru.ralvodex.rulearn.database.DatabaseDateProvider
import ru.ralvodex.rulearn.database.DatabaseInitializer
import ru.ralvodex.rulearn.database.DatabaseVersionProvider
import ru.ralvodex.rulearn.database.QuizzeeDatabaseHelper
import ru.ralvodex.rulearn.database.TestsDatabaseHelper
import ru.ralvodex.rulearn.database.WordsDatabaseHelper
import ru.ralvodex.rulearn.database.conductors.CardRepositoriesConductor
import ru.ralvodex.rulearn.database.conductors.QuizRepositoriesConductor
import ru.ralvodex.rulearn.database.conductors.TestRepositoriesConductor
import ru.ralvodex.rulearn.database.conductors.WordRepositoriesConductor
import ru.ralvodex.rulearn.database.repositories.VersionRepository

/**
 * Dagger module that provides instances of database-related classes, they usually deals with database only
 *
 * Dependencies:
 *      1. Repositories (provided in Repositories module)
 *      2. Database conductors (provided in Conductors module)
 *
 * Provides:
 *      - Database helpers (common, words, tests, quizzee and cards), to be used by repositories
 *      - Common database version provider (to be used by database repository conductors)
 *      - Common database change state provider (to be used by database repository conductors)
 *      - Common database date provider (to be used by database repository conductors)
 *      - Common database initializer
 */
@Module(
        includes = [
            RepositoriesModule::class,
            ConductorsModule::class
        ]
)
class DatabaseModule {

    /**
     * This helper needs the version provider, which is built on the cards helper, so creating it
     * also creates the cards helper. Pointing the version provider back at this helper would form
     * a dependency cycle that Dagger rejects at compile time.
     */
    @Provides
    @Named("CommonDbHelper")
    @ApplicationScope
    fun provideCommonDbHelper(
            context: Context,
            versionProvider: DatabaseVersionProvider
    ): SQLiteOpenHelper {
        return CommonDatabaseHelper(context, versionProvider)
    }

    /**
     * All five helpers share the SQLiteOpenHelper type, so only the name selects one. A misspelt
     * name fails at compile time as a missing binding.
     */
    @Provides
    @Named("WordsDbHelper")
    @ApplicationScope
    fun provideWordsDbHelper(context: Context): SQLiteOpenHelper {
        return WordsDatabaseHelper(context)
    }

    @Provides
    @Named("TestsDbHelper")
    @ApplicationScope
    fun provideTestsDbHelper(context: Context): SQLiteOpenHelper {
        return TestsDatabaseHelper(context)
    }

    @Provides
    @Named("QuizzeeDbHelper")
    @ApplicationScope
    fun provideQuizzeeDbHelper(context: Context): SQLiteOpenHelper {
        return QuizzeeDatabaseHelper(context)
    }

    @Provides
    @Named("CardsDbHelper")
    @ApplicationScope
    fun provideCardsDbHelper(context: Context): SQLiteOpenHelper {
        return CardsDatabaseHelper(context)
    }

    /**
     * Requesting the initializer builds all four conductors and, through them, every repository
     * and every helper.
     */
    @Provides
    @ApplicationScope
    fun provideDbInitializer(
            versionRepository: VersionRepository,
            cardsConductor: CardRepositoriesConductor,
            wordsConductor: WordRepositoriesConductor,
            testsConductor: TestRepositoriesConductor,
            quizzeeConductor: QuizRepositoriesConductor
    ): DatabaseInitializer {
        return DatabaseInitializer(
                versionRepository,
                cardsConductor,
                wordsConductor,
                testsConductor,
                quizzeeConductor
        )
    }

    /**
     * A single instance serves the whole scope. Without the scope annotation, each conductor would
     * get its own change state.
     */
    @Provides
    @ApplicationScope
    fun provideDbChangesProvider(): DatabaseChangesProvider {
        return BaseDatabaseChangesProvider()
    }

    // The common helper itself depends on the version provider, so the cards helper is used here
    @Provides
    @ApplicationScope
    fun provideDbVersionProvider(
            @Named("CardsDbHelper")
            cardsDbHelper: SQLiteOpenHelper
    ): DatabaseVersionProvider {
        return BaseDatabaseVersionProvider(cardsDbHelper)
    }

    /**
     * Going through VersionRepository ties this provider to the common helper, and therefore also
     * to the version provider and cards helper that the common helper needs.
     */
    @Provides
    @ApplicationScope
    fun provideDbDateProvider(versionRepository: VersionRepository): DatabaseDateProvider {
        return BaseDatabaseDateProvider(versionRepository)
    }
}
