package ru.ralvodex.rulearn.interactors

import ru.ralvodex.rulearn.database.conductors.WordRepositoriesConductor
import ru.ralvodex.rulearn.database.models.WordCategoryFullInfoModel
import ru.ralvodex.rulearn.network.services.WordService
import ru.ralvodex.rulearn.ui.base.TaskScheduler

/**
 * Interactor which updates the subscription of a category and returns all the subcategories
 * of its parent category
 *
 * **WARNING**: the interactor marks ALL categories as unsubscribed before restoring the remaining subscriptions
 */

class WordCategoryUpdateAllWordsInteractor(
    taskScheduler: TaskScheduler,
    conductor: WordRepositoriesConductor,
    service: WordService
) : WordCategoryUpdateActionInteractor<List<WordCategoryFullInfoModel>>(
    taskScheduler,
    conductor,
    service,
    { conductor.getCategories(it.parentCategoryId) }
)
