/*
 * Keeps the local card and card-category tables in sync with dump and server-update data, and
 * serves them back as network models through deferred Rx observables. Writes go through
 * updateTables and deleteTables, which convert between network models and database models and
 * record a last-sync date for ModelType.CARDS in the date provider. Most public methods wrap
 * repository work in Observable.fromCallable, so nothing touches the database until a subscriber
 * subscribes.
 */
package ru.ralvodex.rulearn.database.conductors

import kotlin.Unit
import ru.ralvodex.rulearn.database.CARD_MAX_ANSWERS_COUNT
import ru.ralvodex.rulearn.database.DatabaseChangesProvider
import ru.ralvodex.rulearn.database.DatabaseDateProvider
import ru.ralvodex.rulearn.database.DatabaseVersionProvider
import ru.ralvodex.rulearn.database.JsonDumpExtractor
import ru.ralvodex.rulearn.database.ModelType
import ru.ralvodex.rulearn.database.models.CardCategoryFullInfoModel
import ru.ralvodex.rulearn.database.models.CardCategoryModel
import ru.ralvodex.rulearn.database.models.CardCategoryProgressModel
import ru.ralvodex.rulearn.database.models.CardModel
import ru.ralvodex.rulearn.database.repositories.CardCategoryRepository
import ru.ralvodex.rulearn.database.repositories.CardRepository
import ru.ralvodex.rulearn.network.models.Card
import ru.ralvodex.rulearn.network.models.CardCategory
import ru.ralvodex.rulearn.network.models.Updates
import ru.ralvodex.rulearn.ui.cards.card.CardPM
import ru.ralvodex.rulearn.ui.util.randomize

import rx.Observable

class CardRepositoriesConductorImpl(
        private val dumpParser: JsonDumpExtractor,
        private val cardCategoryRepository: CardCategoryRepository,
        private val cardRepository: CardRepository,
        private val dateProvider: DatabaseDateProvider,
        private val databaseChangesProvider: DatabaseChangesProvider,
        private val databaseVersionProvider: DatabaseVersionProvider
) : CardRepositoriesConductor {

    override fun createDbTablesFromDump(): Observable<Unit> {
        return Observable.fromCallable {
            val dump = dumpParser.getDumpBy(CardCategory::class.java, Card::class.java)
            // When a forced update is flagged, the stored last date is null instead of the dump's
            // request date.
            val updateDate = if (databaseVersionProvider.shouldForceUpdate) {
                null
            } else {
                dump.requestDate.time
            }
            updateTables(dump.categories ?: emptyList(),
                    dump.items ?: emptyList(),
                    updateDate)
        }
    }

    /**
     * The CARDS last-sync date is removed before either table is emptied.
     */
    override fun deleteDbTables() {
        dateProvider.removeDbLastDate(ModelType.CARDS)
        cardCategoryRepository.deleteAll()
        cardRepository.deleteAll()
    }

    /**
     * Upserts run before deletions, so an id listed as both updated and deleted ends up removed.
     */
    override fun updateDbTables(updating: Updates<out CardCategory, out Card>) {
        updateTables(updating.updatedCategories ?: emptyList(),
                updating.updatedItems ?: emptyList(),
                updating.requestDate)

        deleteTables(updating.deleted.categories ?: emptyList(),
                updating.deleted.items ?: emptyList())
    }

    override fun getCategories(): Observable<List<CardCategory>> {
        return Observable.fromCallable {
            cardCategoryRepository.getAll().map { it.toCardCategory() }
        }
    }

    override fun getItems(): Observable<List<Card>> {
        return Observable.fromCallable {
            cardRepository.getAll().map { it.toCard() }
        }
    }

    override fun getItemsBy(categoryId: Int): Observable<List<Card>> {
        return Observable.fromCallable {
            cardRepository.getByCategoryId(categoryId).map { it.toCard() }
        }
    }

    override fun getCategoryBy(categoryId: Int): Observable<CardCategory> {
        return Observable.fromCallable {
            cardCategoryRepository.getById(categoryId)?.toCardCategory()
        }
    }

    override fun getCategories(parentCategoryId: Int?): Observable<List<CardCategoryFullInfoModel>> {
        // The query runs on subscription, like the fromCallable methods here.
        return Observable.fromCallable { cardCategoryRepository.getCategories(parentCategoryId) }
    }

    /**
     * After the progress row is written, the changes provider is asked to check CARDS for changes.
     */
    override fun updateCategoryProgress(cardProgress: CardCategoryProgressModel)
            : Observable<Unit> =
            Observable.fromCallable {
                cardCategoryRepository.updateCategoryProgress(cardProgress)
                databaseChangesProvider.checkDbChangesByModelType(ModelType.CARDS)
            }

    override fun getRandomIn(categoryId: Int, linkedCategories: List<Int>) =
            Observable.fromCallable {
                // Only cards directly in categoryId become questions; distractors come from the
                // child categories below.
                val cards = cardRepository.getByCategoryId(categoryId).map { it.toCard() }

                val child = cardCategoryRepository.getChildCategoryIds(linkedCategories)

                // With no child categories, distractors are drawn from categoryId itself.
                val randomCards = cardRepository.getRandomIn(child.ifEmpty { listOf(categoryId) })
                        .map { it.toCard() }

                // Each question gets up to three wrong answers plus the right one, shuffled;
                // questions without a full set of four answers are dropped
                cards.map { rightCard ->
                    CardPM.CardQuestion(
                            rightCard.questionText,
                            rightCard.id,
                            try {
                                (randomCards.randomize()
                                        .filter { randomCard ->
                                            (randomCard.tags - rightCard.tags).size == randomCard.tags.size &&
                                                    randomCard.id != rightCard.id
                                        }
                                        .randomize()
                                        .slice(0..2) + rightCard
                                        )
                                        .randomize()

                            } catch (e: Exception) {
                                listOf()
                            }
                    )

                }.filter { it.availableAnswers.size == CARD_MAX_ANSWERS_COUNT }
            }

    /**
     * The category is stored as a model, and the same input object is emitted unchanged.
     */
    override fun updateCategory(category: CardCategory): Observable<CardCategory> =
            Observable.fromCallable {
                cardCategoryRepository.put(CardCategoryModel.create(category))
                category
            }

    /**
     * Both lists are converted to database models and stored with putAll, and the date is recorded
     * only after both writes.
     */
    private fun updateTables(categories: List<CardCategory>,
                             items: List<Card>, requestDate: Long?) {
        cardCategoryRepository.putAll(categories.map { cat ->
            CardCategoryModel.create(cat)
        })
        cardRepository.putAll(items.map { item ->
            CardModel.create(item)
        })
        dateProvider.setDbLastDate(ModelType.CARDS, requestDate)
    }

    private fun deleteTables(categories: List<Int>, items: List<Int>) {
        // Cards belonging to deleted categories are removed before the categories themselves, then
        // individually deleted cards are removed by id.
        cardRepository.deleteAllByCategoryIds(categories)
        cardCategoryRepository.deleteByIds(categories)
        cardRepository.deleteAllByIds(items)
    }


}
