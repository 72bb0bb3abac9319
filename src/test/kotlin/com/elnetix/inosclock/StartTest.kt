/*
 * Launches MainActivity with fresh app data and waits up to ten seconds for the not-activated
 * message, failing if it never appears.
 */
package com.elnetix.inosclock

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun newDeviceStartsOnTheNotActivatedScreen() {
        rule.waitUntil(10_000) { rule.onAllNodesWithText("El dispositivo no está activado").fetchSemanticsNodes().isNotEmpty() }
    }
}
