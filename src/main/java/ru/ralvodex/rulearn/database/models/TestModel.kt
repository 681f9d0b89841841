/*
 * Holds one row of the test table as an immutable value and converts it to and from the network
 * Test type. Answers are not part of the row, so create drops them and toTest needs them passed
 * in. The companion builds rows through FACTORY and finds tests by a single category id.
 */
package ru.ralvodex.rulearn.database.models

import com.squareup.sqldelight.SqlDelightStatement
import ru.ralvodex.rulearn.database.DateColumnAdapter
import ru.ralvodex.rulearn.database.ListColumnAdapter
import ru.ralvodex.rulearn.network.models.QuestionAnswer
import ru.ralvodex.rulearn.network.models.Test
import java.util.Date

data class TestModel(
  private val id: Int,
  private val categoryIds: List<Int>,
  private val dateModified: Date?,
  private val testOrder: Int?,
  private val questionText: String
) : TestDbModel {

  override fun _ID(): Int {
    return id
  }

  override fun categoryIds(): List<Int> {
    return categoryIds
  }

  override fun dateModified(): Date? {
    return dateModified
  }

  override fun testOrder(): Int? {
    return testOrder
  }

  override fun questionText(): String {
    return questionText
  }

  /**
   * Positional arguments follow the Test constructor order: id, categoryIds, question text, then
   * order.
   */
  fun toTest(answers: List<QuestionAnswer>): Test = Test(
    id,
    categoryIds,
    questionText,
    testOrder,
    dateModified = dateModified,
    answers = answers
  )

  companion object {

    fun create(question: Test) = TestModel(
      id = question.id,
      dateModified = question.dateModified,
      questionText = question.question,
      testOrder = question.order,
      categoryIds = question.categoryIds
    )

    // The list adapter converts the categoryIds column and the date adapter converts the
    // dateModified column.
    val FACTORY = TestDbModel.Factory<TestModel>(
      TestDbModel.Creator { id, categoryIds, dateModified, testOrder, questionText ->
        TestModel(id, categoryIds, dateModified, testOrder, questionText)
      },
      ListColumnAdapter(),
      DateColumnAdapter()
    )

    // Category ids are stored as a ';'-delimited string, so match the id between delimiters
    fun select_by_category_id_like(categoryId: Int): SqlDelightStatement {
      val args = ArrayList<String>()
      val query = StringBuilder()
        .append("SELECT *\nFROM test\nWHERE categoryIds LIKE ")
        .append('?').append(1)
      // For categoryId 5 the pattern is %;5;%, so ids such as 15 or 51 don't match. The value
      // binds to placeholder ?1.
      args.add("%;$categoryId;%")
      return SqlDelightStatement(query.toString(), args.toTypedArray(), setOf("test"))
    }
  }
}
