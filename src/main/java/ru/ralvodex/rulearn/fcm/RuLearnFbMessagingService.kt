/*
 * Handles incoming Firebase data messages that carry a word. The JSON under the item key is parsed
 * into a Word and written to the local word store. After that, a database change check for the
 * WORDS model type runs and a notification for the word is shown. Messages with empty data or a
 * different type are ignored, and failures are only logged.
 */
package ru.ralvodex.rulearn.fcm

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import ru.ralvodex.rulearn.database.ModelType
import ru.ralvodex.rulearn.applicationComponent
import ru.ralvodex.rulearn.network.models.Word
import ru.ralvodex.rulearn.ui.util.getWordNotification
import timber.log.Timber

class RuLearnFbMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        Timber.e("Got message %s", message.data)
        val component = application.applicationComponent
        if (!data.isEmpty() && data[DATA_NOTIFICATION_TYPE] == NOTIFICATION_TYPE_WORD) {
            // The !! throws if a word message lacks the item key.
            val word = Word.fromString(component.jsonParser(), data[DATA_NOTIFICATION_ITEM]!!)
            Timber.e("Got word: $word")
            val wordRepositoriesConductor = component.wordRepositoriesConductor()
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            wordRepositoriesConductor.putOrReplaceItem(word)
                    .doOnNext {
                        // Runs after the word is stored and before the subscriber, so database
                        // change observers see the new word before the notification appears.
                        component.databaseChangesProvider().checkDbChangesByModelType(ModelType.WORDS)
                    }
                    .subscribe(
                            {
                                // Id 0 is reused, so each new word notification replaces the
                                // previous one.
                                manager.notify(0, getWordNotification(this, word))
                            },
                            {
                                Timber.e("FCM Notifications exception $it")
                            }
                    )
        }
    }

    companion object {
        private const val DATA_NOTIFICATION_ITEM = "item"
        private const val DATA_NOTIFICATION_TYPE = "type"
        private const val NOTIFICATION_TYPE_WORD = "word"
    }
}
