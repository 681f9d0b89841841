/*
 * Specialises the subscription update so that, once local flags are rebuilt, it signals a change
 * to word data and then loads the updated category with its items.
 */
package ru.ralvodex.rulearn.interactors

import ru.ralvodex.rulearn.database.DatabaseChangesProvider
import ru.ralvodex.rulearn.database.ModelType
import ru.ralvodex.rulearn.database.conductors.WordRepositoriesConductor
import ru.ralvodex.rulearn.network.services.WordService
import ru.ralvodex.rulearn.ui.base.TaskScheduler
import ru.ralvodex.rulearn.ui.base.WordCategoryAllInfo

class WordCategoryUpdateWordsInteractor(
    taskScheduler: TaskScheduler,
    conductor: WordRepositoriesConductor,
    service: WordService,
    dbChangesProvider: DatabaseChangesProvider
) : WordCategoryUpdateActionInteractor<List<WordCategoryAllInfo>>(
    taskScheduler,
    conductor,
    service,
    { params ->
        dbChangesProvider.checkDbChangesByModelType(ModelType.WORDS)
        /**
         * The reload uses the updated category's own id, not its parent's.
         */
        conductor.getCategoryWithItems(params.updatedCategory._ID(), true)
    }
)
