/*
 * Names four dataset kinds that select conductors, dump paths and model classes.
 */
package ru.ralvodex.rulearn.database

enum class ModelType {
    CARDS,
    WORDS,
    TESTS,
    QUIZZEE
}
