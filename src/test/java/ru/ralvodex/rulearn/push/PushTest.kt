/*
 * Drives the app's Firebase callbacks directly under Robolectric to check push handling end to
 * end. The first test sets a token on the FirebaseInstanceId singleton, calls onTokenRefresh on a
 * built RuLearnFbInstanceIdService, and reads the notifications flag from the settings manager,
 * which follows whether the backend took the token. The second feeds RemoteMessages to
 * RuLearnFbMessagingService, then checks the WORDS change stream, the word repository, the posted
 * notification and the MainActivity its content intent starts. Each test begins with
 * AppHost.launchToMain(), and the first restores the token and backend in a finally block.
 */
package ru.ralvodex.rulearn.push

import android.app.NotificationManager
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v4.view.ViewPager
import android.view.View
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.ralvodex.rulearn.AppHost
import ru.ralvodex.rulearn.R
import ru.ralvodex.rulearn.applicationComponent
import ru.ralvodex.rulearn.database.ModelType
import ru.ralvodex.rulearn.fcm.RuLearnFbInstanceIdService
import ru.ralvodex.rulearn.fcm.RuLearnFbMessagingService
import ru.ralvodex.rulearn.ui.main.MainActivity

/** The push service's part is played here: the app's own Firebase services are started and handed what it would send. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * A getter, so each access reads the application Robolectric set up for the running test
     * rather than one captured when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun tokenRefreshEnablesPushOnServerAndFollowsItsAnswer() {
        AppHost.launchToMain()
        val settings = app.applicationComponent.settingsManager()
        // Notifications start off; the flag turns on only after the token refresh reaches the
        // backend.
        assertFalse(settings.isNotificationsEnabled)
        // The token must be set before onTokenRefresh, since FirebaseInstanceId holds null until
        // one is handed in.
        FirebaseInstanceId.getInstance().token = "push-token-1"
        val service = Robolectric.buildService(RuLearnFbInstanceIdService::class.java).create().get()
        service.onTokenRefresh()
        AppHost.settle()
        assertTrue(settings.isNotificationsEnabled)

        // With the backend stopped, the same refresh must turn the flag back off, so the setting
        // follows the server's answer rather than the attempt.
        AppHost.stopBackend()
        try {
            service.onTokenRefresh()
            AppHost.settle()
            assertFalse(settings.isNotificationsEnabled)
        } finally {
            // Runs even if an assert fails: the token lives on a companion-held singleton and the
            // backend is shared, so both are reset for later tests.
            FirebaseInstanceId.getInstance().token = null
            AppHost.startBackend()
        }
    }

    @Test
    fun wordPushSavesNotifiesAndOpensItsWords() {
        AppHost.launchToMain()
        val component = app.applicationComponent
        var wordsChanged = 0
        // Counts emissions for the WORDS model type only, so the later assert of 1 shows one save
        // from the word push and none from the ignored message.
        component.databaseChangesProvider().getDbChangesByModelType(ModelType.WORDS).subscribe { wordsChanged++ }
        val service = Robolectric.buildService(RuLearnFbMessagingService::class.java).create().get()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // A message whose type is not word is dropped: no notification is posted, and the change
        // count stays at 0.
        service.onMessageReceived(RemoteMessage(mapOf("type" to "other", "item" to "{}")))
        assertEquals(0, shadowOf(manager).allNotifications.size)

        // The item JSON carries id 2016 under parent 204; its word and description become the
        // notification's title and text.
        service.onMessageReceived(RemoteMessage(mapOf("type" to "word", "item" to
                """{"id": 2016, "parent_id": 204, "word": "Семь", "description": "Seven.", "example": "Семь дней. — Seven days.", "modified": "2018-07-01T09:00:00"}""")))
        AppHost.settle()
        assertEquals(1, wordsChanged)
        assertEquals("Семь", component.wordRepositoriesConductor().getItemBy(2016).toBlocking().single().title)
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Семь", shadowOf(notification).contentTitle)
        assertEquals("Seven.", shadowOf(notification).contentText)
        // The channel id the notification names must have been created on the manager.
        assertNotNull(manager.getNotificationChannel(notification.channelId))
        assertTrue(shadowOf(notification.contentIntent).isImmutable)  // Android 12+ refuses it otherwise

        // Robolectric records the activity start, and nextStartedActivity hands that intent to
        // buildActivity, so MainActivity is set up with what the notification carries.
        notification.contentIntent.send()
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        AppHost.settle()
        val root = activity.window.decorView
        assertTrue(AppHost.texts(root).contains("Numbers"))
        val list = recyclerViews(root).first { AppHost.texts(it).contains("Семь") }
        assertEquals(7, list.adapter!!.itemCount)  // 204's five dump words, the backend's Шесть and the pushed Семь, by title
        // The list opens scrolled to the pushed word: first visible position 3 of 7, which is
        // Семь, as the next line confirms.
        assertEquals(3, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        assertEquals("Семь", AppHost.texts(list.getChildAt(0)).first())
        // Back from the word list leaves the pager on page 1, the Words tab.
        activity.onBackPressed()
        AppHost.settle()
        assertEquals(1, activity.findViewById<ViewPager>(R.id.view_pager)!!.currentItem)
    }

    /**
     * Narrows every view AppHost.views returns under v to RecyclerViews; the word list is then
     * picked out by its text.
     */
    private fun recyclerViews(v: View): List<RecyclerView> = AppHost.views(v).filterIsInstance<RecyclerView>()
}
