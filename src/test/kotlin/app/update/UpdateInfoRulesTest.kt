/*
 * Checks the parsing and address rules for update info without a network. parseUpdateInfo turns a
 * JSON text into ExpectedUpdateInfo or throws, and checkDownloadUrl accepts only addresses under
 * the allowed origin. The origin comes from a system property, so each test clears it afterwards
 * to keep later tests on the default.
 */
package app.update

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpdateInfoRulesTest {
    /**
     * versionCode is inserted without quotes, so callers choose whether it is a JSON number or a
     * string; extra is appended just before the closing brace to add fields.
     */
    private fun json(
        versionCode: String = "2",
        notes: String = "Correcciones",
        url: String = "https://updates.example/releases/inosclock-2.apk",
        extra: String = "",
    ) = """{"versionCode": $versionCode, "versionName": "2.0", "releaseNotes": "$notes", "downloadUrl": "$url"$extra}"""

    @After
    fun clearSetting() {
        System.clearProperty(UpdateViewModel.UPDATE_ORIGIN)
    }

    @Test
    fun parsesValidInfo() {
        val info = parseUpdateInfo(json(extra = """, "sha256": "${"AB".repeat(32)}""""))
        // The checksum is given as 64 uppercase hex characters and comes back lowercased; without
        // a sha256 field the parsed value is null.
        assertEquals(ExpectedUpdateInfo(2, "2.0", "https://updates.example/releases/inosclock-2.apk", "Correcciones", "ab".repeat(32)), info)
        assertNull(parseUpdateInfo(json()).sha256)
    }

    @Test
    fun rejectsMalformedInfo() {
        // Each case breaks one rule: a zero, fractional, quoted or out-of-range code (2147483648
        // is one past Int.MAX_VALUE), 8001 characters of notes, a plain http or foreign-host URL,
        // a 4-character checksum, or fields nested where the top level has none.
        for (bad in listOf(
            json(versionCode = "0"), json(versionCode = "2.0"), json(versionCode = "\"2\""), json(versionCode = "2147483648"),
            json(notes = "x".repeat(8001)),
            json(url = "http://updates.example/releases/inosclock-2.apk"),
            json(url = "https://other.example/releases/inosclock-2.apk"),
            json(extra = """, "sha256": "1234""""),
            """{"a": {"b": {"c": {"d": {"versionCode": 2}}}}}""",
        )) {
            assertThrows(bad, RuntimeException::class.java) { parseUpdateInfo(bad) }
        }
    }

    @Test
    fun checksDownloadUrl() {
        checkDownloadUrl("https://updates.example/releases/inosclock-2.apk")
        // An explicit :443 and a deeper folder under releases both pass.
        checkDownloadUrl("https://updates.example:443/releases/a/inosclock-2.apk")
        for (bad in listOf(
            "http://updates.example/releases/inosclock-2.apk",
            "https://updates.example.evil/releases/inosclock-2.apk",
            "https://updates.example:8443/releases/inosclock-2.apk",
            "https://user@updates.example/releases/inosclock-2.apk",
            "https://updates.example/releases/inosclock-2.apk?x=1",
            "https://updates.example/releases/inosclock-2.apk#x",
            "https://updates.example/releases/../inosclock-2.apk",
            "https://updates.example/otros/inosclock-2.apk",
            "https://updates.example/releases/inosclock-2.zip",
        )) {
            val error = assertThrows(bad, IllegalArgumentException::class.java) { checkDownloadUrl(bad) }
            assertEquals("La dirección de actualización no está autorizada", error.message)
        }
        // The setting moves the allowed server, here to one on this machine.
        System.setProperty(UpdateViewModel.UPDATE_ORIGIN, "http://127.0.0.1:8080")
        // With the origin moved to plain http on port 8080, only that exact scheme, host and port
        // are accepted.
        checkDownloadUrl("http://127.0.0.1:8080/releases/inosclock-2.apk")
        assertThrows(IllegalArgumentException::class.java) { checkDownloadUrl("https://updates.example/releases/inosclock-2.apk") }
        assertThrows(IllegalArgumentException::class.java) { checkDownloadUrl("http://127.0.0.1:8081/releases/inosclock-2.apk") }
    }
}
