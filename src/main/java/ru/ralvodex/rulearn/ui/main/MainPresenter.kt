package ru.ralvodex.rulearn.ui.main

/**
 * Position of the "Cards" tab
 */
const val TAB_CARDS_POSITION = 0
/**
 * Position of the "Words" tab
 */
const val TAB_WORDS_POSITION = 1
/**
 * Position of the "Tests" tab
 */
const val TAB_TESTS_POSITION = 2
/**
 * Position of the "Quizzee" tab
 */
const val TAB_QUIZZEE_POSITION = 3
