/*
 * Runs MainActivity under Robolectric as a scriptable session for a host program. main starts it
 * through JUnitCore, and launch reads steps from the app.args property and applies each one in
 * order. It then prints every semantics tree and saves a PNG of the window. The app's clock is
 * replaced by HostClock before the activity starts, so advance can move both the app's time and
 * the looper's scheduled work. The test WorkManager uses the app's worker factory with a
 * synchronous executor, so the work step runs jobs inline.
 */
package com.elnetix.inosclock

import android.app.AlarmManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import java.io.File
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import kotlin.system.exitProcess
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Starts the app outside the test suite (the name does not match Surefire's patterns) and does the
 * host's part only. -Dapp.args takes space-separated steps (`_` stands for a space):
 * click:TEXT, type:FIELD=TEXT, wait:SECONDS, advance:MINUTES (moves the clock), alarm (delivers the
 * alarms that are due), work (runs the WorkManager work that is due), boot (BOOT_COMPLETED),
 * location:LAT,LON (the device's position), restart (closes the app and starts it again). Then it
 * prints the visible texts and writes a screenshot (-Dapp.screenshot).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w600dp-h960dp-mdpi")
class AppLauncher {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** The app's clock: the host's time plus what `advance` added. */
    private class HostClock(var offset: Duration = Duration.ZERO) : Clock() {
        override fun getZone(): ZoneId = ZoneId.systemDefault()
        // Returns the same instance, so a zoned copy would still share the offset that advance
        // changes.
        override fun withZone(zone: ZoneId): Clock = this
        override fun instant(): Instant = Instant.now().plus(offset)
    }

    @Test
    fun launch() {
        val app = ApplicationProvider.getApplicationContext<InosClockApp>()
        val clock = HostClock()
        // Set before the activity is launched, so anything reading component.clock sees the host
        // clock from the start.
        app.component.clock = clock
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app,
            Configuration.Builder().setWorkerFactory(app.component.workerFactory).setExecutor(SynchronousExecutor()).build(),
        )
        // The host is online: its network has internet access.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) },
        )
        // A var, because restart closes this scenario and stores a new one that the screenshot
        // step then uses.
        var scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.waitForIdle()
        for (step in System.getProperty("app.args", "").split(' ').filter { it.isNotBlank() }) {
            // Takes the part after the first colon, with underscores turned into spaces; for
            // example, click:Abrir_ajustes gives Abrir ajustes. For a step with no colon, such as
            // alarm, it is the whole step and goes unused.
            val arg = step.substringAfter(':').replace('_', ' ')
            // Steps are told apart by the text before the first colon. click picks the first node
            // whose text or content description matches, and an empty match list fails the run.
            // type:PIN=1234 types 1234 into the first node showing PIN. A name matching no branch
            // does nothing.
            when (step.substringBefore(':')) {
                "click" -> rule.onAllNodes(hasText(arg) or hasContentDescription(arg))[0].performClick()
                "type" -> rule.onAllNodesWithText(arg.substringBefore('='))[0].performTextInput(arg.substringAfter('='))
                "wait" -> repeat(arg.toInt() * 10) {
                    Thread.sleep(100)
                    shadowOf(Looper.getMainLooper()).idle()
                    rule.waitForIdle()
                }
                "advance" -> {
                    // Moves the clock, then runs main-looper tasks due within the same span, so
                    // delayed UI work and the app's time agree.
                    clock.offset = clock.offset.plusMinutes(arg.toLong())
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(arg.toLong()))
                }
                "alarm" -> {
                    val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)!!)
                    val now = clock.millis()
                    // Due means a trigger time at or before the moved clock; each alarm is removed
                    // before its PendingIntent is sent, so it fires once.
                    alarms.scheduledAlarms.filter { it.triggerAtTime <= now }.forEach {
                        alarms.scheduledAlarms.remove(it)
                        it.operation?.send()
                    }
                }
                "work" -> {
                    val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
                    // Enqueued work whose next run time has passed on the moved clock gets its
                    // constraints and initial delay marked as met, which makes the synchronous
                    // executor run it.
                    WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()
                        .filter { it.nextScheduleTimeMillis <= clock.millis() }
                        .forEach { driver.setAllConstraintsMet(it.id); driver.setInitialDelayMet(it.id) }
                }
                "restart" -> {
                    scenario.close()
                    scenario = ActivityScenario.launch(MainActivity::class.java)
                }
                "boot" -> app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
                "location" -> {
                    // Enables location and hands the app a GPS fix at the given latitude and
                    // longitude, stamped with the moved clock and 5 m accuracy.
                    val manager = shadowOf(app.getSystemService(LocationManager::class.java)!!)
                    manager.setLocationEnabled(true)
                    manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                        latitude = arg.substringBefore(',').toDouble()
                        longitude = arg.substringAfter(',').toDouble()
                        accuracy = 5f
                        time = clock.millis()
                        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    })
                }
            }
            // After every step, including unknown ones, pending main-looper work and Compose are
            // settled before the next step.
            shadowOf(Looper.getMainLooper()).idle()
            rule.waitForIdle()
        }
        // Every window's tree: the screen and any dialog open over it.
        val roots = rule.onAllNodes(isRoot(), useUnmergedTree = true)
        for (index in roots.fetchSemanticsNodes().indices) println(roots[index].printToString(maxDepth = Int.MAX_VALUE))
        val out = File(System.getProperty("app.screenshot", "target/screen.png"))
        out.absoluteFile.parentFile.mkdirs()
        // captureToImage() waits for a redraw that never comes under Robolectric's paused looper;
        // the decor view is drawn into a Bitmap instead (GraphicsMode NATIVE renders for real).
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${out.absolutePath} (${bitmap.width}x${bitmap.height})")
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // The exit status is 0 only when the launch test passed; failure traces go to standard
            // error.
            val result = JUnitCore.runClasses(AppLauncher::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
