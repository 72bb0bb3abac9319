/*
 * Checks the schedule text rules and the PIN rule against the Spanish messages the admin form
 * shows. Each refusal is caught as an exception and turned into text through
 * ErrorMessages.messageFor. A test therefore compares the shown message, or null when the call
 * succeeded.
 */
package app.attendance3

import app.punch.error.WorkSchedule
import app.punch.error.WorkdayType
import app.schedule.WorkScheduleParser
import app.security.PinHasher
import app.util.ErrorMessages
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Schedule parsing and validation of the employee form, and the PIN rule. */
@RunWith(RobolectricTestRunner::class)
class ScheduleAndPinRulesTest {

    /** The message the admin sees when [block] is refused. */
    private fun refusal(block: () -> Unit): String? = try {
        // Success yields null, so a null assertion means the input was accepted.
        block()
        null
    } catch (e: Exception) {
        // Any exception is mapped to its user message, so the assertion checks the text and not
        // the exception type.
        ErrorMessages.messageFor(e)
    }

    @Test
    fun parsesContinuousAndSplitDays() {
        val continua = WorkScheduleParser.parse(WorkdayType.CONTINUA, "09:00-17:00")
        assertEquals(1, continua.periods.size)
        // toString gives back the same text, with periods joined by " | ".
        assertEquals("09:00-17:00", continua.toString())
        val partida = WorkScheduleParser.parse(WorkdayType.PARTIDA, "09:00-14:00 | 16:00-19:00")
        assertEquals(2, partida.periods.size)
        assertEquals("09:00-14:00 | 16:00-19:00", partida.toString())
    }

    @Test
    fun validatesSchedulesWithTheAppMessages() {
        assertEquals(null, refusal { WorkSchedule.validate(WorkdayType.CONTINUA, "09:00-17:00") })
        assertEquals(null, refusal { WorkSchedule.validate(WorkdayType.PARTIDA, "09:00-14:00 | 16:00-19:00") })
        // A night shift ends the next day.
        assertEquals(null, refusal { WorkSchedule.validate(WorkdayType.CONTINUA, "22:00-06:00") })

        val mismatch = "El horario no coincide con el tipo de jornada"
        // Two periods are refused for CONTINUA, and one period is refused for PARTIDA.
        assertEquals(mismatch, refusal { WorkSchedule.validate(WorkdayType.CONTINUA, "09:00-14:00 | 16:00-19:00") })
        assertEquals(mismatch, refusal { WorkSchedule.validate(WorkdayType.PARTIDA, "09:00-17:00") })

        val malformed = "Seleccione un horario válido"
        // Hour 25, unpadded hours and empty text all fall under the same malformed message.
        assertEquals(malformed, refusal { WorkSchedule.validate(WorkdayType.CONTINUA, "25:00-17:00") })
        assertEquals(malformed, refusal { WorkSchedule.validate(WorkdayType.CONTINUA, "9-17") })
        assertEquals(malformed, refusal { WorkSchedule.validate(WorkdayType.CONTINUA, "") })

        assertEquals("El inicio y el fin de cada tramo deben ser distintos", refusal { WorkSchedule.validate(WorkdayType.CONTINUA, "09:00-09:00") })
        // Overlapping periods (the form's default second period) are refused.
        assertEquals(
            "Los tramos deben estar ordenados y completar una jornada de menos de 24 horas",
            refusal { WorkSchedule.validate(WorkdayType.PARTIDA, "09:00-17:00 | 16:00-20:00") },
        )
    }

    @Test
    fun pinMustHaveFourDigits() {
        // hash is a suspend call, so each use blocks in runBlocking.
        val hash = { pin: String -> runBlocking { PinHasher().hash(pin.toCharArray()) } }
        val rule = "El PIN debe contener exactamente cuatro dígitos"
        assertEquals(rule, refusal { hash("123") })
        assertEquals(rule, refusal { hash("12345") })
        assertEquals(rule, refusal { hash("12a4") })
        val stored = hash("1234")
        // verify is given the salt, iteration count and algorithm explicitly; the right PIN
        // matches the stored hash and a different one does not.
        assertTrue(PinHasher.verify("1234".toCharArray(), stored.hash, stored.salt, 210000, "PBKDF2WithHmacSHA256"))
        assertTrue(!PinHasher.verify("4321".toCharArray(), stored.hash, stored.salt, 210000, "PBKDF2WithHmacSHA256"))
    }
}
