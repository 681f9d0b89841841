/*
 * Maps each ModelType to the category and item classes its dump is parsed into. JsonDumpExtractor
 * compares requested class pairs against these pairs, so every pair must stay distinct. The
 * JvmName annotation fixes the Java class name ModelTypeKt for these top-level functions.
 */
@file:JvmName("ModelTypeKt")

package ru.ralvodex.rulearn.database

import ru.ralvodex.rulearn.database.models.VersionDbModel
import ru.ralvodex.rulearn.network.models.Card
import ru.ralvodex.rulearn.network.models.CardCategory
import ru.ralvodex.rulearn.network.models.QuestionCategory
import ru.ralvodex.rulearn.network.models.Quiz
import ru.ralvodex.rulearn.network.models.Test
import ru.ralvodex.rulearn.network.models.Word
import ru.ralvodex.rulearn.network.models.WordCategory

fun getModelClasses(modelType: ModelType): Pair<Class<out Any>, Class<out Any>> {
    return when (modelType) {
        ModelType.CARDS -> Pair(CardCategory::class.java, Card::class.java)
        ModelType.WORDS -> Pair(WordCategory::class.java, Word::class.java)
        ModelType.TESTS -> Pair(QuestionCategory::class.java, Test::class.java)
        // TESTS and QUIZZEE share QuestionCategory, so only the item class tells them apart.
        ModelType.QUIZZEE -> Pair(QuestionCategory::class.java, Quiz::class.java)
    }
}

/**
 * Returns VersionDbModel for both slots. No ModelType maps to this pair, so passing it to
 * getDumpBy reaches the unsupported-class exception.
 */
fun getCommonModelClasses(): Pair<Class<VersionDbModel>, Class<VersionDbModel>> {
    return Pair(VersionDbModel::class.java, VersionDbModel::class.java)
}
