/*
 * Maps an integer kind to a small function body. Kinds 0 through 8 turn a list of parameter
 * evaluators into an OperatorFunction or a UnaryCondition, checking the parameter count for some
 * kinds. Kinds 9 through 16 read entity fields, adjust navigation pop-up options, or unwrap a
 * Context.
 */
package app.query2

import android.content.Context
import android.content.ContextWrapper
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.conditions.UnaryCondition
import app.local.EmployeeLocalEntity
import app.local.PunchLocalEntity
import app.util.Preconditions

class ConditionFactory(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kinds 0 through 5 pass the parameter list through unchanged, each with its own
        // OperatorFunction kind and no count check.
        0 -> OperatorFunction(5, p1 as List<(Any) -> Any>)
        1 -> OperatorFunction(1, p1 as List<(Any) -> Any>)
        2 -> OperatorFunction(8, p1 as List<(Any) -> Any>)
        3 -> OperatorFunction(7, p1 as List<(Any) -> Any>)
        4 -> OperatorFunction(12, p1 as List<(Any) -> Any>)
        5 -> OperatorFunction(11, p1 as List<(Any) -> Any>)
        6 -> {
            val params = p1 as List<(Any) -> Any>
            // IsNull requires exactly one parameter, which becomes the operand of UnaryCondition
            // kind 3.
            if (params.size != 1)
                Preconditions.fail("IsNull function should have exactly 1 params, but %d were given.", params.size)
            UnaryCondition(3, params[0])
        }
        7 -> {
            val params = p1 as List<(Any) -> Any>
            if (params.size != 1)
                Preconditions.fail("IsNotNull function should have exactly 1 params, but %d were given.", params.size)
            UnaryCondition(2, params[0])
        }
        8 -> {
            val params = p1 as List<(Any) -> Any>
            // Requires an even parameter count. For example, 4 or 0 parameters pass, while 3
            // triggers the failure message.
            if (params.size % 2 != 0)
                Preconditions.fail("Function should have even number of params, but %d were given.", params.size)
            OperatorFunction(13, params)
        }
        9 -> (p1 as EmployeeLocalEntity).name
        10 -> {
            p1 as String
            Unit
        }
        11 -> (p1 as PunchLocalEntity).punchId
        12 -> (p1 as EmployeeLocalEntity).name
        13 -> {
            (p1 as NavOptionsBuilder).popUpTo("admin-login") { inclusive = true }
            Unit
        }
        14 -> {
            val employees = p1 as List<EmployeeLocalEntity>
            // joinToString uses its default ", " separator, so names A and B give "A, B".
            employees.joinToString { employee -> employee.name }
        }
        // A Context that is not a ContextWrapper gives null instead of throwing.
        15 -> (p1 as Context as? ContextWrapper)?.baseContext
        16 -> {
            (p1 as PopUpToBuilder).inclusive = true
            Unit
        }
        else -> {
            (p1 as PopUpToBuilder).inclusive = true
            // Any kind above 16 behaves like kind 16 and sets inclusive on the PopUpToBuilder.
            Unit
        }
    }
}
