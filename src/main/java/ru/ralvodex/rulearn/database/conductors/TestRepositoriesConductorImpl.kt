/*
 * Keeps the local test tables (categories, tests and their answers) in step with a bundled JSON
 * dump and with server updates, and reads them back as network models wrapped in Observables. The
 * dump load and incremental updates both go through updateTables, which writes categories, then
 * tests, then replaces the answers of each test, and last records the request date under
 * ModelType.TESTS. Incremental updates then run deleteTables for the removed ids. Reads turn
 * stored models back into QuestionCategory and Test, fetching answers separately for each test id.
 */
package ru.ralvodex.rulearn.database.conductors

import kotlin.Unit
import ru.ralvodex.rulearn.database.DatabaseChangesProvider
import ru.ralvodex.rulearn.database.DatabaseDateProvider
import ru.ralvodex.rulearn.database.DatabaseVersionProvider
import ru.ralvodex.rulearn.database.JsonDumpExtractor
import ru.ralvodex.rulearn.database.ModelType
import ru.ralvodex.rulearn.database.models.TestAnswerModel
import ru.ralvodex.rulearn.database.models.TestCategoryFullInfoModel
import ru.ralvodex.rulearn.database.models.TestCategoryModel
import ru.ralvodex.rulearn.database.models.TestCategoryProgressModel
import ru.ralvodex.rulearn.database.models.TestModel
import ru.ralvodex.rulearn.database.repositories.TestAnswerRepository
import ru.ralvodex.rulearn.database.repositories.TestCategoryRepository
import ru.ralvodex.rulearn.database.repositories.TestRepository
import ru.ralvodex.rulearn.network.models.QuestionCategory
import ru.ralvodex.rulearn.network.models.Test
import ru.ralvodex.rulearn.network.models.Updates
import ru.ralvodex.rulearn.ui.util.randomize
import rx.Observable

class TestRepositoriesConductorImpl(private val dumpParser: JsonDumpExtractor,
                                    private val testAnswerRepository: TestAnswerRepository,
                                    private val testCategoryRepository: TestCategoryRepository,
                                    private val testRepository: TestRepository,
                                    private val dateProvider: DatabaseDateProvider,
                                    private val databaseChangesProvider: DatabaseChangesProvider,
                                    private val databaseVersionProvider: DatabaseVersionProvider) : TestRepositoriesConductor {

    /**
     * Creates database tables from dump
     */
    override fun createDbTablesFromDump(): Observable<Unit> = Observable.fromCallable {
        // The dump is read inside fromCallable, so nothing is parsed until the Observable is
        // subscribed.
        val dump = dumpParser.getDumpBy(QuestionCategory::class.java, Test::class.java)

        // A forced update leaves the last date unset
        val requestDate = if (databaseVersionProvider.shouldForceUpdate) {
            null
        } else {
            dump.requestDate.time
        }

        // fromDump = true makes updateTables clear every stored answer of the listed tests rather
        // than only the answers it is about to write.
        updateTables(
                categories = dump.categories ?: emptyList(),
                items = dump.items ?: emptyList(),
                requestDate = requestDate,
                fromDump = true)
    }

    /**
     * Deletes all tests formatted tables from database
     */
    override fun deleteDbTables() {
        // The stored TESTS date is cleared along with the three tables, so no last sync date
        // remains for the emptied data.
        dateProvider.removeDbLastDate(ModelType.TESTS)
        testAnswerRepository.deleteAll()
        testCategoryRepository.deleteAll()
        testRepository.deleteAll()
    }

    /**
     * Updates tests tables with [updating] param
     */
    override fun updateDbTables(updating: Updates<out QuestionCategory, out Test>) {
        // Writes run before deletions, so an id that appears both as updated and as deleted ends
        // up deleted.
        updateTables(
                categories = updating.updatedCategories ?: emptyList(),
                items = updating.updatedItems ?: emptyList(),
                requestDate = updating.requestDate)

        deleteTables(
                categories = updating.deleted.categories ?: emptyList(),
                items = updating.deleted.items ?: emptyList())
    }

    override fun getCategories(): Observable<List<QuestionCategory>> = Observable.fromCallable {
        testCategoryRepository.getAll().map { it.toQuestionCategory() }
    }

    /**
     * Example: if the repository returns [A, Exam, B], the result is [Exam, A, B]; only the first
     * category with isExam is moved, and the rest keep their order.
     */
    override fun getCategories(parentCategoryId: Int?): Observable<List<TestCategoryFullInfoModel>> = Observable.fromCallable {
        var categories = testCategoryRepository.getCategories(parentCategoryId)
        // The exam category goes first
        val examCategory = categories.find { it.isExam }
        if (examCategory != null) {
            categories = categories.minus(examCategory).toMutableList()
                    .apply { add(0, examCategory) }
        }
        categories
    }

    override fun updateCategoryProgress(testProgress: TestCategoryProgressModel): Observable<Unit> = Observable.fromCallable {
        testCategoryRepository.updateCategoryProgress(testProgress)
        // The changes check is called only after the progress has been written.
        databaseChangesProvider.checkDbChangesByModelType(ModelType.TESTS)
    }

    override fun getItems(): Observable<List<Test>> = Observable.fromCallable {
        // Subscribing always fails with this exception; its message points to getItemsBy, which
        // loads tests for one category.
        throw UnsupportedOperationException("getItemsBy")
    }

    override fun getItemsBy(categoryId: Int): Observable<List<Test>> = Observable.fromCallable {
        // Each test costs one extra answer query, so a category with N tests makes N + 1
        // repository calls.
        testRepository.getByCategoryId(categoryId).map { model ->
            model.toTest(testAnswerRepository.getByTestId(model._ID()).map { it.toQuestionAnswer() })
        }
    }

    override fun getCategoryBy(categoryId: Int): Observable<QuestionCategory> = Observable.fromCallable {
        // When no category has this id, the safe call makes the callable return null.
        testCategoryRepository.getById(categoryId)?.toQuestionCategory()
    }

    private fun updateTables(categories: List<QuestionCategory>,
                             items: List<Test>,
                             requestDate: Long?,
                             fromDump: Boolean = false) {
        testCategoryRepository.putAll(categories.map { TestCategoryModel.create(it) })

        testRepository.putAll(items.map { TestModel.create(it) })

        // Each answer model is built with the id of the test it belongs to, which the deletions
        // below use.
        val answers = items.flatMap { test -> test.answers.map { TestAnswerModel.create(it, test.id) } }

        // Example: stored test 5 has answers 1, 2, 3 and the dump lists 1, 2; the dump path
        // deletes all three by test id and then puts two. The update path instead passes the new
        // answers themselves to deleteAnswers.
        if (fromDump) {
            testAnswerRepository.deleteAllByTestIds(answers.map { it.testId() })
        } else {
            testAnswerRepository.deleteAnswers(answers)
        }

        testAnswerRepository.putAll(answers)

        // requestDate is null after a forced dump load and is passed on unchanged.
        dateProvider.setDbLastDate(ModelType.TESTS, requestDate)
    }

    /**
     * Example: with categories [1, 2] deleted, a test in [1, 2] is removed with its answers, while
     * a test in [2, 3] stays.
     */
    private fun deleteTables(categories: List<Int>,
                             items: List<Int>) {
        // Tests that belong only to deleted categories go with them; a test keeps its place while
        // one of its categories remains.
        val testIds = items + testRepository.getByCategoryIds(categories)
                .filter { categories.containsAll(it.categoryIds()) }
                .map { it._ID() }
        testCategoryRepository.deleteByIds(categories)
        testAnswerRepository.deleteAllByTestIds(testIds)
        testRepository.deleteByIds(testIds)
    }

    override fun getExamItemsBy(parentCategoryId: Int): Observable<List<Test>> = Observable.fromCallable {
        // take(10) below returns fewer tests when these categories hold fewer than ten.
        val ids = testCategoryRepository.getAllRandomlyBy(parentCategoryId).map { it.toQuestionCategory().id }

        // Up to ten shuffled tests from the child categories
        testRepository.getByCategoryIds(ids).randomize().take(10).map { model ->
            model.toTest(testAnswerRepository.getByTestId(model._ID()).map { it.toQuestionAnswer() })
        }
    }
}
