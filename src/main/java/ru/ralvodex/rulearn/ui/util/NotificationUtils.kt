/*
 * Builds a notification for a Word; tapping it opens MainActivity, created from the push data, on
 * top of its parent back stack. The text shows the word's title and its full description.
 */
package ru.ralvodex.rulearn.ui.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.os.Build
import android.support.v4.app.NotificationCompat

import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.network.models.Word
import ru.ralvodex.rulearn.ui.main.MainActivity

/**
 * This request code is fixed, so with FLAG_UPDATE_CURRENT each call updates one shared
 * PendingIntent with the latest intent's extras.
 */
private const val REQUEST_SENDER = 1

fun getWordNotification(context: Context, word: Word): Notification {
    val intent = MainActivity.createFromPush(context, word)
    val pendingIntent = TaskStackBuilder
            .create(context.applicationContext)
            .addNextIntentWithParentStack(intent)
            .getPendingIntent(REQUEST_SENDER, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    // Channels exist only from API 26 on. Creating the same id again does not fail, and this id
    // must match the channel id passed to the builder below.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .createNotificationChannel(NotificationChannel("default", context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT))
    return NotificationCompat.Builder(context, "default")
            .setContentTitle(word.title)
            .setContentText(word.description)
            .setStyle(NotificationCompat.BigTextStyle().bigText(word.description))
            .setSmallIcon(R.drawable.ic_tab_words)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
}
