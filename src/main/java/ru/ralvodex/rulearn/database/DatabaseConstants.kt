package ru.ralvodex.rulearn.database

// префикс, с которого начинается путь assets-файла
const val ASSETS_PATH = "file:///android_asset"

/**
 * Both helpers use DB_VERSION_CURRENT; raising it triggers onUpgrade in each.
 */
const val COMMON_DB_NAME = "common.db"
const val CARDS_DB_NAME = "cards.db"
const val QUIZZEE_DB_NAME = "quizzee.db"
const val TESTS_DB_NAME = "tests.db"
const val WORDS_DB_NAME = "words.db"

const val DATABASE_ARRAY_SEPARATOR = ";"

// версии базы данных
const val DB_VERSION_3 = 3
const val DB_VERSION_4 = 4
const val DB_VERSION_5 = 5
const val DB_VERSION_CURRENT = 6

const val DUMP_ROOT_FOLDER = "db_dump"

/**
 * Resolves to "db_dump/jsons".
 */
const val JSONS_DUMP_FOLDER = "$DUMP_ROOT_FOLDER/jsons"

// возможное количество ответов на 1 карт-вопрос
const val CARD_MAX_ANSWERS_COUNT = 4

// имена json-файлов дампа в assets
const val CARDS_DUMP_FILE_NAME = "word_pics.json"
const val QUIZZEE_DUMP_FILE_NAME = "wiki_quiz.json"
const val TESTS_DUMP_FILE_NAME = "testing.json"
const val WORDS_DUMP_FILE_NAME = "word_learn.json"
