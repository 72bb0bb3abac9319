package com.elnetix.inosclock

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import java.io.File
import kotlin.system.exitProcess
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app outside the test suite (the name does not match Surefire's patterns): it does the
 * host's part only. -Dapp.args takes the user's actions: click:TEXT, type:FIELD=TEXT. Then it prints
 * the visible texts and writes a screenshot (-Dapp.screenshot).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w600dp-h960dp-mdpi")
class AppLauncher {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun launch() {
        rule.waitForIdle()
        val actions = System.getProperty("app.args", "").split(' ').filter { it.isNotBlank() }
        for (action in actions) {
            when {
                action.startsWith("click:") -> rule.onNodeWithText(action.removePrefix("click:").replace('_', ' ')).performClick()
                action.startsWith("type:") -> {
                    val (field, text) = action.removePrefix("type:").split('=', limit = 2)
                    rule.onNodeWithText(field.replace('_', ' ')).performTextInput(text)
                }
            }
            rule.waitForIdle()
        }
        println(rule.onRoot(useUnmergedTree = true).printToString(maxDepth = Int.MAX_VALUE))
        val out = File(System.getProperty("app.screenshot", "target/screen.png"))
        out.absoluteFile.parentFile.mkdirs()
        // captureToImage() waits for a redraw that never comes under Robolectric's paused looper;
        // the decor view is drawn into a Bitmap instead (GraphicsMode NATIVE renders for real).
        val bitmap = rule.runOnUiThread {
            val view = rule.activity.window.decorView
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath} (${bitmap.width}x${bitmap.height})")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppLauncher::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
