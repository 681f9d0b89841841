/*
 * Declares card operations on top of RepositoriesConductor, typed to CardCategory and Card. Every
 * method returns an RxJava Observable.
 */
package ru.ralvodex.rulearn.database.conductors

import ru.ralvodex.rulearn.database.models.CardCategoryFullInfoModel
import ru.ralvodex.rulearn.database.models.CardCategoryProgressModel
import ru.ralvodex.rulearn.network.models.Card
import ru.ralvodex.rulearn.network.models.CardCategory
import ru.ralvodex.rulearn.ui.cards.card.CardPM

import rx.Observable

interface CardRepositoriesConductor
    : RepositoriesConductor<CardCategory, Card> {
    // parentCategoryId defaults to null, so callers may omit it.
    fun getCategories(parentCategoryId: Int? = null): Observable<List<CardCategoryFullInfoModel>>
    fun getRandomIn(categoryId: Int, linkedCategories: List<Int>): Observable<List<CardPM.CardQuestion>>
    fun updateCategory(category: CardCategory): Observable<CardCategory>
    fun updateCategoryProgress(cardProgress: CardCategoryProgressModel): Observable<Unit>
}
