/*
 * Declares the bulk store, load and clear operations that every repository here inherits.
 */
package ru.ralvodex.rulearn.database.repositories

interface BaseRepository<T> {

    fun putAll(data: List<T>)

    fun getAll(): List<T>

    fun deleteAll()
}
