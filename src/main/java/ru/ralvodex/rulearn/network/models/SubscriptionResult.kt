/*
 * Moshi reads the JSON subscriptions list into remainedCategoriesIds.
 */
package ru.ralvodex.rulearn.network.models

import com.squareup.moshi.Json

data class SubscriptionResult(@Json(name = "subscriptions") val remainedCategoriesIds: List<Int>)
