/*
 * Keeps per-key sets of UTC day strings in a storage object built from the context, the text
 * FirebaseHeartBeat and apiKey, together with a Long timestamp read per key. storeDateIfChanged
 * compares that Long and the new millis as UTC days and writes only when the day differs.
 * getStoredHeartBeats collects every set-valued entry minus today's day, skips sets that end up
 * empty, and then hands storage a StorageAction built with the current time. Both run inside
 * synchronized(this), so calls on one instance do not interleave. DatabaseQuery branch 0 also uses
 * the static helpers.
 */
package app.storage

import pointer.o0
import android.content.Context
import app.core2.p0_2
import b4.b_2
import b4.e_2
import l8.a_2
import a1.c_2
import ab.j_2
import o5.r_2
import w5.f_2
import ub.d0_2
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date

/**
 * Gestor de heartbeat de Firebase.
 *
 * Se encarga de:
 *  - Guardar la fecha del último uso por clave
 *  - Evitar guardar dos veces el mismo día
 *  - Recuperar el histórico de fechas de heartbeat
 *
 * Conceptos clave:
 *  - Se almacenan por fecha (YYYY-MM-DD, UTC)
 *
 * Funciones:
 *  - getStoredHeartBeats: recupera el histórico de heartbeats sin el día actual
 *  - storeDateIfChanged: persiste fecha solo si cambia respecto al último uso
 *  - formatDate: convierte timestamp a fecha string YYYY-MM-DD
 *  - findKeyContaining / removeValue: utilidades para manipular los sets de preferencias
 */
class HeartBeatStore(context: Context, apiKey: String) {

    companion object {

        // Claves de preferencias de heartbeat
        @JvmField
        val globalKey = f_2.u("fire-global")
        @JvmField
        val countKey = f_2.u("fire-count")

        /**
         * Converts epoch millis to an ISO yyyy-MM-dd string in UTC, regardless of the device zone.
         * Two timestamps at 00:05 and 23:55 UTC of one day give the same string. Two timestamps
         * one millisecond apart across UTC midnight give different ones.
         */
        @JvmStatic
        fun formatDate(timestamp: Long): String {

            val date = Date(timestamp)
            val instant = date.toInstant()
            val localDateTime = instant
                .atOffset(ZoneOffset.UTC)
                .toLocalDateTime()

            return localDateTime.format(
                DateTimeFormatter.ISO_LOCAL_DATE
            )
        }

        @JvmField
        val lastUsedDateKey = e_2("last-used-date")

        /**
         * Scans the entries and returns a key built by passing key.a to f_2.C, for the first
         * set-valued entry whose set contains value. Non-set entries are ignored, and null means
         * no set holds value. If several sets contain it, map iteration order decides which key
         * wins.
         */
        @JvmStatic
        fun findKeyContaining(
            editor: b_2,
            value: String
        ): e_2? {

            val all = editor.a()

            for ((key, v) in all) {
                if (v is Set<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val set = v as Set<String>
                    if (set.contains(value)) return f_2.C(key.a)
                }
            }
            return null
        }

        /**
         * Copies the stored set into a new HashSet before removing value, so the collection read
         * back is not changed in place. An emptied set leads to editor.d on the key instead of an
         * empty set saved with editor.f. For example, {a} minus a drops the key, while {a, b}
         * minus a stores {b}.
         */
        @JvmStatic
        fun removeValue(
            editor: b_2,
            value: String
        ) {

            // Returns at once when no set contains value.
            val key = findKeyContaining(editor, value) ?: return

            val current = HashSet(
                r_2.w(
                    editor,
                    key,
                    HashSet<String>()
                )
            )

            current.remove(value)

            if (current.isEmpty()) {
                editor.d(key)
            } else {
                editor.f(key, current)
            }
        }
    }

    @JvmField
    val storage = a_2(
        context,
        c_2.p(
            "FirebaseHeartBeat",
            apiKey
        )
    )

    //    ---------------------- Métodos principales ----------------------

    fun getStoredHeartBeats(): ArrayList<HeartBeatEntry> {

        val result = mutableListOf<HeartBeatEntry>()

        synchronized(this) {

            // Today's day string is removed from every set. A set {D1, today} yields an entry
            // holding only D1, and a set {today} yields no entry.
            val today = formatDate(System.currentTimeMillis())

            val all = d0_2.D(j_2.a, o0(storage, null, 3)) as Map<e_2, Any>

            for ((key, value) in all) {
                // Non-set values are skipped, so only the day sets become HeartBeatEntry items.
                if (value is Set<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val set = HashSet(value as Set<String>)

                    set.remove(today)

                    if (set.isEmpty()) continue

                    result.add(
                        HeartBeatEntry(
                            key.a,
                            ArrayList(set)
                        )
                    )
                }
            }

            val now = System.currentTimeMillis()
            // Locking the same monitor again is reentrant, so this inner block cannot deadlock.
            // The StorageAction uses the time read after the scan, not the one that gave today.
            synchronized(this) {
                storage.a(StorageAction(0, now))
            }
        }

        return ArrayList(result)
    }

    fun storeDateIfChanged(
        key: e_2,
        currentMillis: Long
    ): Boolean {

        synchronized(this) {

            val lastUsedMillis = d0_2.D(
                j_2.a,
                p0_2(storage, key, null, 12)
            ) as Long
            // Compares at day granularity in UTC. Two calls hours apart within one UTC day return
            // false. Calls at 23:59 and 00:01 UTC on consecutive days differ, so the write
            // happens.
            val lastDate = formatDate(lastUsedMillis)
            val currentDate = formatDate(currentMillis)

            if (lastDate == currentDate) {
                return false
            }

            // The result is cast to b_2 and discarded. True is returned only after this call has
            // returned without throwing.
            d0_2.D(
                j_2.a,
                b5.b_2(
                    storage,
                    key,
                    currentMillis,
                    null,
                    5
                )
            ) as b_2

            return true
        }
    }
}
