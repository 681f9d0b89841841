package ru.ralvodex.rulearn

import android.content.Intent
import android.app.Activity
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.ralvodex.rulearn.ui.main.MainActivity
import java.io.File
import java.net.Socket
import java.net.URI

/**
 * The host's part for runs and tests: starts the backend stand-in (stubs/backend/server.py) once per JVM
 * at the address that -Dbackend.url names, launches MainActivity from the launcher intent and lets the
 * main looper and the app's background threads settle.
 */
object AppHost {
    val backendUrl: URI = URI(System.getProperty("backend.url", "http://127.0.0.1:8080/"))
    private var backend: Process? = null
    /** The stand-in's request log, in this run's build dir (beside test-classes), so parallel runs keep their own. */
    val backendLog: File = File(AppHost::class.java.classLoader.getResource("robolectric.properties")!!.toURI()).parentFile.parentFile.resolve("backend.log")

    fun startBackend() {
        if (backend?.isAlive == true || portOpen()) return
        val root = File(System.getProperty("user.dir"))
        backend = ProcessBuilder("python3", File(root, "stubs/backend/server.py").path, "--port", backendUrl.port.toString())
                .redirectErrorStream(true).redirectOutput(backendLog).start()
        Runtime.getRuntime().addShutdownHook(Thread { backend?.destroy() })
        repeat(100) { if (portOpen()) return; Thread.sleep(100) }
        error("backend stand-in did not start, see $backendLog")
    }

    fun stopBackend() {
        backend?.destroy(); backend?.waitFor(); backend = null
    }

    private fun portOpen() = try { Socket(backendUrl.host, backendUrl.port).close(); true } catch (e: Exception) { false }

    fun launch(): ActivityController<MainActivity> {
        startBackend()
        val context = RuntimeEnvironment.getApplication()
        // A device always has an ANDROID_ID (the app sends it as its udid); Robolectric leaves it unset.
        android.provider.Settings.Secure.putString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "robolectric-device-1")
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        settle()
        return activity
    }

    /** First launch as a user goes through it: onboarding's Skip, then OK on the language choice, to the main screen. */
    fun launchToMain(): ActivityController<MainActivity> {
        val activity = launch()
        click(activity.get(), R.id.skip_button)
        click(activity.get(), R.id.ok_button)
        return activity
    }

    fun click(activity: android.app.Activity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        settle()
    }

    /** Runs the main looper, its clock going with real time, until the app's background work (Rx io threads, network) has come back. */
    fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen on top: the last controller view in the activity's content. */
    fun topScreen(activity: Activity): View =
            activity.findViewById<ViewGroup>(R.id.activity_content)!!.let { it.getChildAt(it.childCount - 1) }

    /** Every row of a list, in its adapter's order. */
    fun rows(list: RecyclerView): List<View> =
            (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }

    /** A view and every view under it, parents first. */
    fun views(view: View): List<View> =
            listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
