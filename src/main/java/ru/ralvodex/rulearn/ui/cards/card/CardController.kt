package ru.ralvodex.rulearn.ui.cards.card

/**
 * Private top-level const, so only code in this file can use the key.
 */
private const val EXTRA_CARD_PARAMS = "ru.ralvodex.rulearn.en.card_params"
