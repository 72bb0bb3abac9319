package app.query2

import android.content.Context
import android.content.ContextWrapper
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.conditions.UnaryCondition
import app.local.EmployeeLocalEntity
import app.local.PunchLocalEntity
import app.util.Preconditions

/**
 * Each branch casts p1 to the type it needs, so an argument of the wrong type throws
 * ClassCastException instead of returning null.
 */
class ConditionFactory(private val ordinal: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (ordinal) {
        0 -> OperatorFunction(5, p1 as List<(Any) -> Any>)
        1 -> OperatorFunction(1, p1 as List<(Any) -> Any>)
        2 -> OperatorFunction(8, p1 as List<(Any) -> Any>)
        3 -> OperatorFunction(7, p1 as List<(Any) -> Any>)
        4 -> OperatorFunction(12, p1 as List<(Any) -> Any>)
        5 -> OperatorFunction(11, p1 as List<(Any) -> Any>)
        6 -> {
            val f = p1 as List<(Any) -> Any>
            // Exactly one parameter is allowed, and it becomes the single operand of the
            // condition.
            if (f.size != 1)
                Preconditions.fail("IsNull function should have exactly 1 params, but %d were given.", f.size)
            UnaryCondition(3, f[0])
        }
        7 -> {
            val f = p1 as List<(Any) -> Any>
            if (f.size != 1)
                Preconditions.fail("IsNotNull function should have exactly 1 params, but %d were given.", f.size)
            UnaryCondition(2, f[0])
        }
        8 -> {
            val f = p1 as List<(Any) -> Any>
            // Parameters are taken in pairs, so an odd count is rejected. An empty list passes
            // this check.
            if (f.size % 2 != 0)
                Preconditions.fail("Function should have even number of params, but %d were given.", f.size)
            OperatorFunction(13, f)
        }
        9 -> (p1 as EmployeeLocalEntity).name
        10 -> {
            // Only the String cast is checked here, and the result is always Unit.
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
            val f = p1 as List<EmployeeLocalEntity>
            // Names are joined with joinToString's default ", " separator.
            f.joinToString { f1 -> f1.name }
        }
        // Yields null when the context is not a ContextWrapper.
        15 -> (p1 as Context as? ContextWrapper)?.baseContext
        16 -> {
            (p1 as PopUpToBuilder).inclusive = true
            Unit
        }
        else -> {
            (p1 as PopUpToBuilder).inclusive = true
            Unit
        }
    }
}
