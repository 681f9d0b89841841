/*
 * Keeps the local quiz categories, quizzes and answers in step with a JSON dump or with
 * incremental Updates, and reads them back as network models. All writes from a dump or an update
 * go through updateTables. It stores categories and quizzes, replaces the answers of the quizzes
 * given, and then records a request date for ModelType.QUIZZEE. Deletions go through deleteTables.
 * Reads, dump loading and progress writes are wrapped in Observable.fromCallable, so their
 * repository work runs only on subscription; deleteDbTables and updateDbTables run at once on the
 * caller's thread.
 */
package ru.ralvodex.rulearn.database.conductors

import ru.ralvodex.rulearn.database.DatabaseChangesProvider
import ru.ralvodex.rulearn.database.DatabaseDateProvider
import ru.ralvodex.rulearn.database.DatabaseVersionProvider
import ru.ralvodex.rulearn.database.JsonDumpExtractor
import ru.ralvodex.rulearn.database.ModelType
import ru.ralvodex.rulearn.database.models.QuizAnswerModel
import ru.ralvodex.rulearn.database.models.QuizCategoryFullInfoModel
import ru.ralvodex.rulearn.database.models.QuizCategoryModel
import ru.ralvodex.rulearn.database.models.QuizCategoryProgressModel
import ru.ralvodex.rulearn.database.models.QuizModel
import ru.ralvodex.rulearn.database.repositories.QuizAnswerRepository
import ru.ralvodex.rulearn.database.repositories.QuizCategoryRepository
import ru.ralvodex.rulearn.database.repositories.QuizRepository
import ru.ralvodex.rulearn.network.models.QuestionCategory
import ru.ralvodex.rulearn.network.models.Quiz
import ru.ralvodex.rulearn.network.models.Updates
import rx.Observable

class QuizRepositoriesConductorImpl(private val dumpParser: JsonDumpExtractor,
                                    private val quizAnswerRepository: QuizAnswerRepository,
                                    private val quizCategoryRepository: QuizCategoryRepository,
                                    private val quizRepository: QuizRepository,
                                    private val dateProvider: DatabaseDateProvider,
                                    private val databaseChangesProvider: DatabaseChangesProvider,
                                    private val databaseVersionProvider: DatabaseVersionProvider) :
        QuizRepositoriesConductor {

    override fun createDbTablesFromDump() = Observable.fromCallable {
        val dump = dumpParser.getDumpBy(QuestionCategory::class.java, Quiz::class.java)
        // When shouldForceUpdate is true, setDbLastDate receives null instead of the dump's
        // request time.
        val dumpRequestDate = if (databaseVersionProvider.shouldForceUpdate) null else dump.requestDate.time
        val categories: List<QuestionCategory> = dump.categories ?: emptyList()
        val quizzes: List<Quiz> = dump.items ?: emptyList()
        // Passing true makes updateTables clear every stored answer of each dumped quiz that has
        // answers before the new answers are written.
        updateTables(categories, quizzes, dumpRequestDate, true)
    }

    /**
     * The stored last date is removed first, then answers, categories and quizzes.
     */
    override fun deleteDbTables() {
        dateProvider.removeDbLastDate(ModelType.QUIZZEE)
        quizAnswerRepository.deleteAll()
        quizCategoryRepository.deleteAll()
        quizRepository.deleteAll()
    }

    /**
     * Updated rows are written before deletions run, so an id present in both the updated and the
     * deleted lists ends up deleted.
     */
    override fun updateDbTables(updating: Updates<out QuestionCategory, out Quiz>) {
        val categories: List<QuestionCategory> = updating.updatedCategories ?: emptyList()
        val quizzes: List<Quiz> = updating.updatedItems ?: emptyList()

        updateTables(categories, quizzes, updating.requestDate)

        val deletedCategories: List<Int> = updating.deleted.categories ?: emptyList()
        val deletedQuizzes: List<Int> = updating.deleted.items ?: emptyList()

        deleteTables(deletedCategories, deletedQuizzes)
    }

    override fun getCategories(): Observable<List<QuestionCategory>> {
        return Observable.fromCallable { quizCategoryRepository.getAll().map { it.toQuizCategory() } }
    }

    override fun getItems(): Observable<List<Quiz>> {
        return Observable.fromCallable {
            quizRepository.getAll().map {
                // Runs one answer query per quiz; the inner it is the answer model and shadows the
                // outer quiz.
                it.toQuiz(quizAnswerRepository.getByQuizId(it._ID()).map { it.toQuestionAnswer() })
            } }
    }

    override fun getItemsBy(categoryId: Int): Observable<List<Quiz>> {
        return Observable.fromCallable {
            quizRepository.getByCategoryId(categoryId).map {
                it.toQuiz(quizAnswerRepository.getByQuizId(it._ID()).map { it.toQuestionAnswer() })
            } }
    }

    override fun getCategoryBy(categoryId: Int): Observable<QuestionCategory> {
        // The ?. turns a missing category into a null result of the callable.
        return Observable.fromCallable { quizCategoryRepository.getById(categoryId)?.toQuizCategory() }
    }

    override fun getItemBy(id: Int): Observable<Quiz> {
        return Observable.fromCallable {
            // Answers are queried before the quiz, even when no quiz with this id exists.
            val answers = quizAnswerRepository.getByQuizId(id).map { it.toQuestionAnswer() }
            quizRepository.getById(id)?.toQuiz(answers) }
    }

    override fun getCategories(parentCategoryId: Int?): Observable<List<QuizCategoryFullInfoModel>> {
        // The query runs on subscription, as fromCallable does elsewhere.
        return Observable.fromCallable { quizCategoryRepository.getCategories(parentCategoryId) }
    }

    override fun updateCategoryProgress(quizProgress: QuizCategoryProgressModel): Observable<Unit> {
        return Observable.fromCallable {
            quizCategoryRepository.updateCategoryProgress(quizProgress)
            // Runs only after the progress row has been written.
            databaseChangesProvider.checkDbChangesByModelType(ModelType.QUIZZEE)
        }
    }

    private fun updateTables(categories: List<QuestionCategory>,
                             quizzes: List<Quiz>,
                             requestDate: Long?,
                             fromDump: Boolean = false) {
        quizCategoryRepository.putAll(categories.map(QuizCategoryModel::create))
        quizRepository.putAll(quizzes.map(QuizModel::create))

        // Each answer is tied to its quiz's id, e.g. quiz 7 with three answers gives three models
        // with quizId 7; a quiz with no answers adds nothing here.
        val quizAnswers: List<QuizAnswerModel> = quizzes
                .flatMap { quiz ->
                    quiz.answers.map { answer -> QuizAnswerModel.create(answer, quiz.id) } }

        if (fromDump) {
            // The id list repeats a quiz id once per answer, e.g. [7, 7, 7]; quizzes without
            // answers are not listed, so any answers they already have stay stored.
            quizAnswerRepository.deleteAllByQuizIds(quizAnswers.map(QuizAnswerModel::quizId))
        } else {
            // The update path removes only rows matching the incoming answers instead of every
            // answer of those quizzes.
            quizAnswerRepository.deleteByAnswers(quizAnswers)
        }
        quizAnswerRepository.putAll(quizAnswers)
        // Written after all table writes; requestDate may be null.
        dateProvider.setDbLastDate(ModelType.QUIZZEE, requestDate)
    }

    private fun deleteTables(categories: List<Int>, items: List<Int>) {
        val ids: List<Int> = quizRepository.getByCategoryIds(categories)
                .map(QuizModel::_ID)
                .toMutableSet()
                .apply {
                    addAll(items)
                }
                .toList()

        // Answers go first, then quizzes by category and by id, and categories last.
        quizAnswerRepository.deleteAllByQuizIds(ids)
        quizRepository.deleteAllByCategoryIds(categories)
        quizRepository.deleteByIds(items)
        quizCategoryRepository.deleteByIds(categories)
    }
}
