/*
 * Binds each repository interface to its SQLite implementation and hands it the database helper
 * for its domain, chosen by the Named qualifier. The version repository reads the common database,
 * while the card, quiz, test and word repositories read the cards, quizzee, tests and words
 * databases. The helpers are application-scoped in DatabaseModule, so all repositories of one
 * domain share a single helper instance. Each repository here is itself created once per
 * component.
 */
package ru.ralvodex.rulearn.database.di

import android.database.sqlite.SQLiteOpenHelper

import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.ralvodex.rulearn.annotations.ApplicationScope
import ru.ralvodex.rulearn.database.repositories.CardCategoryRepository
import ru.ralvodex.rulearn.database.repositories.CardRepository
import ru.ralvodex.rulearn.database.repositories.QuizAnswerRepository
import ru.ralvodex.rulearn.database.repositories.QuizCategoryRepository
import ru.ralvodex.rulearn.database.repositories.QuizRepository
import ru.ralvodex.rulearn.database.repositories.SQLiteCardCategoryRepository
import ru.ralvodex.rulearn.database.repositories.SQLiteCardRepository
import ru.ralvodex.rulearn.database.repositories.SQLiteQuizAnswerRepository
import ru.ralvodex.rulearn.database.repositories.SQLiteQuizCategoryRepository
import ru.ralvodex.rulearn.database.repositories.SQLiteQuizRepository
import ru.ralvodex.rulearn.database.repositories.SQLiteTestAnswerRepository
import ru.ralvodex.rulearn.database.repositories.SQLiteTestCategoryRepository
import ru.ralvodex.rulearn.database.repositories.SQLiteTestRepository
import ru.ralvodex.rulearn.database.repositories.SQLiteVersionRepository
import ru.ralvodex.rulearn.database.repositories.SQLiteWordCategoryRepository
import ru.ralvodex.rulearn.database.repositories.SQLiteWordRepository
import ru.ralvodex.rulearn.database.repositories.TestAnswerRepository
import ru.ralvodex.rulearn.database.repositories.TestCategoryRepository
import ru.ralvodex.rulearn.database.repositories.TestRepository
import ru.ralvodex.rulearn.database.repositories.VersionRepository
import ru.ralvodex.rulearn.database.repositories.WordCategoryRepository
import ru.ralvodex.rulearn.database.repositories.WordRepository

/**
 * Dagger module that provides instances of database-related classes that deals with SQLite table queries
 *
 * Dependencies: database helpers (provided in DatabaseModule)
 *
 * Provides:
 *      1. VersionRepository (database version holder)
 *      2. CardCategoryRepository
 *      3. CardRepository
 *      4. QuizAnswerRepository
 *      5. QuizCategoryRepository
 *      6. QuizRepository
 *      7. TestAnswerRepository
 *      8. TestCategoryRepository
 *      9. TestRepository
 *      10. WordCategoryRepository
 *      11. WordRepository
 */
@Module
class RepositoriesModule {

    /**
     * The common helper is built from DatabaseVersionProvider, which DatabaseModule builds from
     * the cards helper, so creating this repository creates the cards helper first;
     * DatabaseDateProvider and DatabaseInitializer in turn depend on this repository.
     */
    @Provides
    @ApplicationScope
    fun provideVersionRepository(
            @Named("CommonDbHelper")
            helper: SQLiteOpenHelper
    ): VersionRepository {
        return SQLiteVersionRepository(helper)
    }

    /**
     * Qualifier strings must match those in DatabaseModule character for character: a mismatch is
     * reported by Dagger as a missing SQLiteOpenHelper binding at compile time, while a valid but
     * different name quietly connects the repository to another domain's helper.
     */
    @Provides
    @ApplicationScope
    fun provideCardCategoryRepository(
            @Named("CardsDbHelper")
            helper: SQLiteOpenHelper
    ): CardCategoryRepository {
        return SQLiteCardCategoryRepository(helper)
    }

    @Provides
    @ApplicationScope
    fun provideCardRepository(
            @Named("CardsDbHelper")
            helper: SQLiteOpenHelper
    ): CardRepository {
        return SQLiteCardRepository(helper)
    }

    /**
     * All three quiz repositories receive the same quizzee helper instance, so the quiz conductor
     * reaches answers, categories and quizzes through one helper.
     */
    @Provides
    @ApplicationScope
    fun provideQuizAnswerRepository(
            @Named("QuizzeeDbHelper")
            helper: SQLiteOpenHelper
    ): QuizAnswerRepository {
        return SQLiteQuizAnswerRepository(helper)
    }

    @Provides
    @ApplicationScope
    fun provideQuizCategoryRepository(
            @Named("QuizzeeDbHelper")
            helper: SQLiteOpenHelper
    ): QuizCategoryRepository {
        return SQLiteQuizCategoryRepository(helper)
    }

    @Provides
    @ApplicationScope
    fun provideQuizRepository(
            @Named("QuizzeeDbHelper")
            helper: SQLiteOpenHelper
    ): QuizRepository {
        return SQLiteQuizRepository(helper)
    }

    /**
     * The test answer, category and item repositories likewise share one tests helper instance.
     */
    @Provides
    @ApplicationScope
    fun provideTestAnswerRepository(
            @Named("TestsDbHelper")
            helper: SQLiteOpenHelper
    ): TestAnswerRepository {
        return SQLiteTestAnswerRepository(helper)
    }

    @Provides
    @ApplicationScope
    fun provideTestCategoryRepository(
            @Named("TestsDbHelper")
            helper: SQLiteOpenHelper
    ): TestCategoryRepository {
        return SQLiteTestCategoryRepository(helper)
    }

    @Provides
    @ApplicationScope
    fun provideTestRepository(
            @Named("TestsDbHelper")
            helper: SQLiteOpenHelper
    ): TestRepository {
        return SQLiteTestRepository(helper)
    }

    /**
     * Both word repositories share the words helper; that helper, like the other domain helpers
     * apart from the common one, is built from the context alone.
     */
    @Provides
    @ApplicationScope
    fun provideWordCategoryRepository(
            @Named("WordsDbHelper")
            helper: SQLiteOpenHelper
    ): WordCategoryRepository {
        return SQLiteWordCategoryRepository(helper)
    }

    @Provides
    @ApplicationScope
    fun provideWordRepository(
            @Named("WordsDbHelper")
            helper: SQLiteOpenHelper
    ): WordRepository {
        return SQLiteWordRepository(helper)
    }
}
