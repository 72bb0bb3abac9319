/*
 * Bundles small single-argument mappings into one function object chosen by tag: helpers for
 * back-stack entries and destinations, formatting of bytes, work periods and sort specs, readers
 * for SQLite statements, and builders of QueryExpression from an int list. The argument is cast to
 * the type each branch expects, so a mismatch throws ClassCastException. Any tag above 28 builds a
 * QueryExpression with 9.
 */
package app.navigation.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavOptionsBuilder
import androidx.sqlite.SQLiteStatement
import app.punch.error.WorkPeriod
import app.punch.error.WorkSchedule
import app.query.QueryExpression
import app.sorting.SortDirection
import app.sorting.SortSpec
import java.time.LocalDate
import java.util.Arrays

class MappingFunction(val tag: Int) : (Any?) -> Any? {

    /**
     * The scope is ignored and the tag is always 15, so instances from this constructor return
     * Unit for any argument.
     */
    constructor(tag: Int, scope: v.l_2) : this(15)

    override operator fun invoke(arg: Any?): Any? {
        when (tag) {

            // Always returns null; the cast still throws if the initial entry's destination is not
            // a Destination.
            0 -> {
                val destination = ((arg as AnimatedContentTransitionScope<*>).initialState as NavBackStackEntry)
                    .destination as Destination
                // The hierarchy is walked without using its destinations
                for (hierarchyDestination in destination.hierarchy) {
                }
                return null
            }

            1 -> return k.k0_2.c(l.d_2.n(700, 6, null), 2)

            2 -> return (arg as NavBackStackEntry).id
            3 -> {
                return (arg as LocalDate).plusDays(1)
            }

            4 -> {
                val b = arg as Byte
                // Formats the byte as two lowercase hex digits with zero padding; negative bytes
                // are shown as their unsigned value, so 10 gives 0a and -1 gives ff.
                return String.format("%02x", *Arrays.copyOf(arrayOf<Any>(b), 1))
            }

            5 -> return sb.h_2.j0(arg as String).toString()


            6 -> {
                val workPeriod = arg as WorkPeriod
                val timeFormatter = WorkSchedule.timeFormatter
                val start = timeFormatter.format(workPeriod.start)
                val end = timeFormatter.format(workPeriod.end)
                // Joins start and end with a hyphen and no spaces, each formatted by
                // WorkSchedule.timeFormatter.
                val sb = StringBuilder()
                sb.append(start)
                sb.append("-")
                sb.append(end)
                return sb.toString()
            }

            7 -> {
                val callback = (arg as t0.w0_2).a
                if (callback != null) {
                    callback.invoke()
                }
                return Unit
            }


            8 -> {
                return u4.b_2((arg as CreationExtras).createSavedStateHandle())
            }

            9 -> {
                val builder = arg as NavOptionsBuilder
                builder.c = true
                return Unit
            }
            10 -> {
                val navDestination = arg as NavDestination
                // Returns the parent only when this destination is the parent's start destination:
                // with parent start id 5, id 5 gives the parent and id 6 gives null.
                val parent = navDestination.parent
                return if (parent != null && parent.startDestinationId == navDestination.id) parent else null
            }
            11 -> {
                val navDestination = arg as NavDestination
                val parent = navDestination.parent
                return if (parent != null && parent.startDestinationId == navDestination.id) parent else null
            }
            12 -> return (arg as NavDestination).id
            13 -> {
                return if (arg is ub.x_2) arg else null
            }
            14 -> {
                // Takes the first two numbers of the list as ints; a shorter list or a null
                // element throws.
                return v.s_2((arg as List<Number?>)[0]!!.toInt(), arg[1]!!.toInt())
            }
            15 -> return Unit
            16 -> {
                val sort = arg as SortSpec
                // Key and suffix are joined with no separator, so a key date sorted ascending
                // yields dateasc.
                val s = if (sort.direction === SortDirection.ASCENDING) "asc" else "desc"
                return sort.field.key() + s
            }
            17 -> return null
            18 -> {
                return w.u_2((arg as List<Number?>)[0]!!.toInt(), arg[1]!!.toInt())
            }
            19 -> return emptyList<Any?>()
            20 -> return -1
            21 -> {
                val statement = arg as SQLiteStatement
                // Advances the statement by one row and returns whether a row was available.
                return statement.step()
            }
            22 -> {
                val statement = arg as SQLiteStatement
                return buildList {
                    // Collects the first column of every remaining row, truncated from Long to
                    // Int; no rows gives an empty list.
                    while (statement.step()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }
            23 -> return QueryExpression(4, arg as List<Int>)
            24 -> return QueryExpression(10, arg as List<Int>)
            25 -> return QueryExpression(0, arg as List<Int>)
            26 -> return QueryExpression(6, arg as List<Int>)
            27 -> return QueryExpression(2, arg as List<Int>)
            28 -> return QueryExpression(3, arg as List<Int>)
            else -> return QueryExpression(9, arg as List<Int>)
        }
    }
}
