/*
 * Loads and parses a bundled JSON dump from the app assets for the current language. The requested
 * category and item classes identify the model type, the model type and language code give the
 * asset path, and Moshi parses the file into a Dump.
 */
package ru.ralvodex.rulearn.database

import android.content.Context
import com.squareup.moshi.Moshi
import ru.ralvodex.rulearn.LanguageProvider
import java.io.IOException

class JsonDumpExtractor(
    private val jsonParser: Moshi,
    private val context: Context,
    private val languageProvider: LanguageProvider
) {

    @Throws(IOException::class)
    fun <C, I> getDumpBy(categoryClass: Class<C>, itemClass: Class<I>): Dump<C, I> {
        // The language is read on every call, so a language switch takes effect at the next
        // extraction.
        val languageCode = languageProvider.getCurrentLanguage().langCode
        val modelClasses = Pair(categoryClass, itemClass)
        val jsonDumpPath: String
        // Matching uses Pair equality against getModelClasses, so the exact classes are required.
        // For example, (QuestionCategory, Quiz) selects QUIZZEE, and any other pair, such as a
        // subclass, throws the RuntimeException.
        jsonDumpPath = when (modelClasses) {
            getModelClasses(ModelType.CARDS) ->
                getJsonDumpPath(ModelType.CARDS, languageCode)
            getModelClasses(ModelType.WORDS) ->
                getJsonDumpPath(ModelType.WORDS, languageCode)
            getModelClasses(ModelType.TESTS) ->
                getJsonDumpPath(ModelType.TESTS, languageCode)
            getModelClasses(ModelType.QUIZZEE) ->
                getJsonDumpPath(ModelType.QUIZZEE, languageCode)
            else -> throw RuntimeException(
                "Category class $categoryClass and word class $itemClass" +
                        " doesn't support"
            )
        }
        // The adapter is built for Dump parameterised with the two given classes, so categories
        // and items are parsed into those types.
        val adapter = jsonParser.adapter<Dump<C, I>>(
            Dump::class.java.withTypes(
                categoryClass,
                itemClass
            )
        )
        // use closes the asset stream even when parsing throws. An IOException from open or from
        // parsing reaches the caller, as the Throws annotation declares.
        return context.assets.open(jsonDumpPath).use {
            adapter.fromJson(it.toBufferedSource())
        }
    }
}
