/*
 * Declares a file-private constant holding the exam category name.
 */
package ru.ralvodex.rulearn.database.models

private const val CATEGORY_NAME_EXAM = "exam"
