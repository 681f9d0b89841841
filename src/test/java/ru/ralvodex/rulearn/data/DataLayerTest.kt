package ru.ralvodex.rulearn.data

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import ru.ralvodex.rulearn.AppHost
import ru.ralvodex.rulearn.DaggerApplicationComponent
import ru.ralvodex.rulearn.applicationComponent
import ru.ralvodex.rulearn.database.ModelType
import ru.ralvodex.rulearn.database.ModelType.CARDS
import ru.ralvodex.rulearn.database.ModelType.QUIZZEE
import ru.ralvodex.rulearn.database.ModelType.TESTS
import ru.ralvodex.rulearn.database.ModelType.WORDS
import ru.ralvodex.rulearn.network.ServerError
import ru.ralvodex.rulearn.network.models.AuthAnonymRequest
import ru.ralvodex.rulearn.network.models.DeletedItems
import ru.ralvodex.rulearn.network.models.Updates
import ru.ralvodex.rulearn.network.models.Word
import ru.ralvodex.rulearn.network.services.MainServiceApi
import ru.ralvodex.rulearn.network.services.WordService
import ru.ralvodex.rulearn.session.PreferencesStorage
import rx.Observable
import javax.inject.Provider

/** The data layer as the app's Dagger graph builds it: dumps, updates and the backend's errors. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    /**
     * Read on each use, so it always gives the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val component get() = app.applicationComponent

    /** An application-scoped instance the graph holds but doesn't expose. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> graph(provider: String): T = DaggerApplicationComponent::class.java.getDeclaredField(provider)
            .apply { isAccessible = true }.get(component).let { (it as Provider<T>).get() }

    /**
     * For each model type: the component field that provides its database helper, and its tables
     * in the order their row counts are listed.
     */
    private val tables = mapOf(CARDS to ("provideCardsDbHelperProvider" to listOf("card_category", "card")),
            WORDS to ("provideWordsDbHelperProvider" to listOf("word_category", "word")),
            TESTS to ("provideTestsDbHelperProvider" to listOf("test_category", "test", "test_answer")),
            QUIZZEE to ("provideQuizzeeDbHelperProvider" to listOf("quiz_category", "quiz", "quiz_answer")))

    /**
     * Counts the rows of each table, grouped by type in the same shape as the expected maps.
     */
    private fun rows() = tables.mapValues { (_, t) ->
        t.second.map { DatabaseUtils.queryNumEntries(graph<SQLiteOpenHelper>(t.first).readableDatabase, it) } }

    /**
     * Runs the initializer for every ModelType value and waits for its single result before
     * starting the next.
     */
    private fun initAll(languageChanged: Boolean) = ModelType.values()
            .forEach { component.databaseInitializer().initializeIfNeedBy(it, languageChanged).toBlocking().single() }

    /**
     * Returns null once a first item arrives, or whatever the blocking call throws. An observable
     * that completes empty gives NoSuchElementException here.
     */
    private fun errorOf(call: Observable<*>): Throwable? = try { call.toBlocking().first(); null } catch (e: Throwable) { e }

    @Test
    fun initializerFillsEachTypeFromItsDumpOnceAndKeepsItWhileAVersionIsStored() {
        initAll(false)
        // Expected row counts: categories, then items, then answers for tests and quizzee.
        val dumps = mapOf(CARDS to listOf(4L, 13L), WORDS to listOf(5L, 14L), TESTS to listOf(5L, 16L, 64L), QUIZZEE to listOf(4L, 9L, 36L))
        assertEquals(dumps, rows())
        // Empties the tables but leaves the stored version. The next initAll(false) must therefore
        // not reload, and every count stays 0.
        tables.values.forEach { (helper, names) -> names.forEach { graph<SQLiteOpenHelper>(helper).writableDatabase.delete(it, null, null) } }
        initAll(false)
        assertEquals(dumps.mapValues { (_, n) -> n.map { 0L } }, rows())
        initAll(true)  // a language change reloads from the dumps
        assertEquals(dumps, rows())
    }

    @Test
    fun conductorAppliesNewChangedAndDeletedItems() {
        component.databaseInitializer().initializeIfNeedBy(WORDS, false).toBlocking().single()
        val conductor = component.wordRepositoriesConductor()
        val one = conductor.getItemBy(2010).toBlocking().single()
        val courtesy = conductor.getCategories().toBlocking().single().first { it.id == 203 }
        // A single update that renames category 203, changes word 2010, adds word 2016 in category
        // 204, and deletes category 202 and word 2009.
        conductor.updateDbTables(Updates(0L, listOf(courtesy.copy(name = "Polite words")),
                listOf(one.copy(title = "Один!"), Word(2016, "Семь", "Seven.", categoryId = 204)), DeletedItems(listOf(202), listOf(2009))))
        val words = conductor.getItems().toBlocking().single().associate { it.id to it.title }
        // Word 2009 is gone and 2016 is present among the remaining ids.
        assertEquals(listOf(2006, 2007, 2008, 2010, 2011, 2012, 2013, 2014, 2016), words.keys.sorted())
        assertEquals(listOf("Один!", "Семь"), listOf(words[2010], words[2016]))
        // Category 202 is gone and 203 carries its new name.
        assertEquals(listOf(201 to "Basics", 203 to "Polite words", 204 to "Numbers", 205 to "Travel"),
                conductor.getCategories().toBlocking().single().map { it.id to it.name }.sortedBy { it.first })
    }

    @Test
    fun wordsStoredByVersion3GetTheExamplesColumnAndReadBackWhole() {
        // Writes words.db by hand in the version 3 shape, whose word table has no examples column,
        // before the app first opens it.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("words.db").apply { parentFile!!.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE word (_ID INTEGER NOT NULL PRIMARY KEY, title TEXT NOT NULL, description TEXT NOT NULL, " +
                    "dateModified INTEGER, categoryId INTEGER NOT NULL, isLearned INTEGER NOT NULL DEFAULT 0)")
            it.execSQL("INSERT INTO word VALUES (1, 'Да', 'Yes.', NULL, 7, 1)")
            it.version = 3
        }
        val word = component.wordRepositoriesConductor().getItemBy(1).toBlocking().single()
        // The upgraded row keeps its values, the new examples column is null, and isLearned 1
        // reads as true.
        assertEquals(listOf("Да", "Yes.", null, 7, true), listOf(word.title, word.description, word.examples, word.categoryId, word.isLearned))
    }

    @Test
    fun cardsStoredByVersion2AreRebuiltAndOpen() {
        // Creates a version 2 cards.db that holds only a progress table. Counting rows afterwards
        // needs card_category and card to exist after the upgrade.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("cards.db").apply { parentFile!!.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE card_category_progress (_ID INTEGER NOT NULL PRIMARY KEY)")
            it.version = 2
        }
        assertEquals(listOf(0L, 0L), rows().getValue(CARDS))
    }

    @Test
    fun backendErrorsMapToServerErrorsAndAnExpiredTokenIsRenewed() {
        AppHost.startBackend()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "data-test-device")
        val api = graph<Retrofit>("provideRetrofitProvider").create(MainServiceApi::class.java)
        // Push calls made without a login are refused and surface as ServerError.Unauthorized.
        assertTrue(errorOf(api.enablePushNotifications("android", "data-test-device", "t")) is ServerError.Unauthorized)
        // An empty platform name maps to PlatformNotSpecified.
        assertTrue(errorOf(api.authAnonymous(AuthAnonymRequest("", "data-test-device", null))) is ServerError.PlatformNotSpecified)
        component.settingsManager().setNotificationsEnabled(true)  // else the words service first turns push on
        val words = graph<WordService>("provideWordServiceProvider")
        // Category 205 was never subscribed to, so unsubscribing maps to SubscribtionNotFound.
        assertTrue(errorOf(words.unsubscribeWordCategory(205)) is ServerError.SubscribtionNotFound)

        PreferencesStorage(app).saveValue("auth_token", "expired")
        assertEquals(true, component.ruLearnService().updatePushSettings(true, "t").toBlocking().single())
    }
}
