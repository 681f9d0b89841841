/*
 * Wraps one row of the version table, pairing a model type with its nullable request time, and
 * exposes FACTORY for building rows.
 */
package ru.ralvodex.rulearn.database.models

import com.squareup.sqldelight.EnumColumnAdapter
import ru.ralvodex.rulearn.database.ModelType

data class VersionModel(
  private val modelType: ModelType,
  private val requestDate: Long?
) : VersionDbModel {

  override fun modelType(): ModelType {
    return modelType
  }

  override fun requestDate(): Long? {
    return requestDate
  }

  companion object {

    /**
     * The modelType column is read and written through the enum adapter.
     */
    val FACTORY = VersionDbModel.Factory<VersionModel>(
      VersionDbModel.Creator { modelType, requestDate ->
        VersionModel(modelType, requestDate)
      },
      EnumColumnAdapter.create(ModelType::class.java)
    )
  }
}
