/*
 * Tests PunchRepository against ClockFixture: the entry/exit state rules, the growing PIN lockout,
 * and the limits on a device bound to one employee. Each step takes a repository from fixture.at,
 * so the fixed clock decides punch times and when a cooldown ends. The database persists across
 * those repositories within a single test.
 */
package app.attendance

import app.punch.error.AlreadyInsideException
import app.punch.error.CooldownException
import app.punch.error.EmployeeState
import app.punch.error.InvalidPinException
import app.punch.error.InvalidStateError
import app.punch.error.PunchType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PunchRepositoryTest {
    private val fixture = ClockFixture()

    @After
    fun close() = fixture.close()

    @Test
    fun entradaThenSalidaAndEntradaWhileInsideRefused() = runBlocking {
        fixture.enroll()
        fixture.employee("e1", "1234")
        val repository = fixture.at("2026-12-14T09:00")

        val pin = "1234".toCharArray()
        // The last argument is the location; null is accepted on a CENTRAL device.
        val entry = repository.punch("e1", pin, PunchType.ENTRADA, null)
        assertEquals(PunchType.ENTRADA, entry.type)
        assertFalse(entry.automatic)
        assertEquals(fixture.instant("2026-12-14T09:00").toEpochMilli(), entry.deviceInstantEpochMillis)
        // The caller's PIN array is zeroed after the punch: four NUL chars are equal to
        // String(CharArray(4)).
        assertEquals(String(CharArray(4)), String(pin))
        assertEquals("e1" to EmployeeState.INSIDE, repository.observeEmployeeStatus("e1").first())

        assertThrows(AlreadyInsideException::class.java) {
            runBlocking { repository.punch("e1", "1234".toCharArray(), PunchType.ENTRADA, null) }
        }

        val exit = repository.punch("e1", "1234".toCharArray(), PunchType.SALIDA, null)
        assertEquals(PunchType.SALIDA, exit.type)
        assertEquals("e1" to EmployeeState.OUTSIDE, repository.observeEmployeeStatus("e1").first())
        // A second SALIDA while outside raises InvalidStateError, whereas a second ENTRADA has its
        // own AlreadyInsideException.
        assertThrows(InvalidStateError::class.java) {
            runBlocking { repository.punch("e1", "1234".toCharArray(), PunchType.SALIDA, null) }
        }
        // Only the two accepted punches are pending; the refused attempts leave no rows behind.
        assertEquals(2, repository.observePendingCount().first())
    }

    @Test
    fun wrongPinsBlockTheEmployeeForDoublingTimesUpToTheCap() = runBlocking {
        fixture.enroll()
        fixture.employee("e1", "1234")
        var now = fixture.instant("2026-12-14T09:00")

        // Two free failures, then 15, 30, 60, 120 s and 240 s from the seventh on.
        val blocks = listOf(0L, 0L, 15L, 30L, 60L, 120L, 240L, 240L)
        for (seconds in blocks) {
            // A new repository is built at each step's instant, while the failure count persists
            // in the database between them.
            val repository = fixture.at(now)
            assertThrows(InvalidPinException::class.java) {
                runBlocking { repository.punch("e1", "9999".toCharArray(), PunchType.ENTRADA, null) }
            }
            if (seconds > 0) {
                // Even the right PIN is refused while blocked; the message gives the seconds left.
                val blocked = assertThrows(CooldownException::class.java) {
                    // One millisecond into a 15 s block, about 14.999 s remain, yet 15 is
                    // reported, so the remaining time is rounded up to whole seconds.
                    runBlocking { fixture.at(now.plusMillis(1)).punch("e1", "1234".toCharArray(), PunchType.ENTRADA, null) }
                }
                assertEquals(seconds, blocked.seconds)
                assertEquals("PIN bloqueado. Inténtelo de nuevo en $seconds segundos", blocked.message)
            }
            // Moving forward exactly by the block length reaches its end. The next wrong PIN then
            // counts as an attempt instead of hitting CooldownException, so the block is over at
            // that instant.
            now = now.plusSeconds(seconds)
        }

        // Once the block ends the right PIN punches and clears the counter.
        fixture.at(now).punch("e1", "1234".toCharArray(), PunchType.ENTRADA, null)
        // The successful punch removes the employee's attempt row, so pinAttempt returns null.
        assertNull(fixture.database.deviceDao().pinAttempt("e1"))
    }

    @Test
    fun empleadoDeviceTakesOnlyItsEmployeeWithALocation() = runBlocking {
        fixture.enroll(mode = "EMPLEADO", employeeId = "e1")
        fixture.employee("e1", "1234")
        fixture.employee("e2", "1234")
        // x1 belongs to company c2, so a device enrolled in c1 never lists it.
        fixture.employee("x1", "1234", companyId = "c2")
        val repository = fixture.at("2026-12-14T09:00")

        // On an EMPLEADO device the list holds only the bound employee.
        assertEquals(listOf("e1"), repository.observeEmployees().first().map { it.employeeId })
        val other = assertThrows(IllegalArgumentException::class.java) {
            // A location is supplied here, so the refusal comes from e2 not being the bound
            // employee.
            runBlocking { repository.punch("e2", "1234".toCharArray(), PunchType.ENTRADA, "40.4,-3.7") }
        }
        assertEquals("Este móvil está vinculado a otro empleado", other.message)
        val noLocation = assertThrows(IllegalArgumentException::class.java) {
            runBlocking { repository.punch("e1", "1234".toCharArray(), PunchType.ENTRADA, null) }
        }
        assertEquals("No se pudo obtener la ubicación precisa", noLocation.message)

        val punch = repository.punch("e1", "1234".toCharArray(), PunchType.ENTRADA, "40.4,-3.7")
        // The location string is stored unchanged in the punch row.
        assertEquals("40.4,-3.7", fixture.database.punchDao().getPunch(punch.punchId)?.localizacion)

        // A CENTRAL device lists the whole company.
        fixture.enroll()
        // enroll upserts the same device row with mode CENTRAL, and the existing repository picks
        // up the change: e1 and e2 from c1 are listed, and x1 is still left out.
        assertEquals(listOf("e1", "e2"), repository.observeEmployees().first().map { it.employeeId }.sorted())
    }
}
