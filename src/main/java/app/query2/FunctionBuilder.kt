/*
 * Turns a numeric function kind and a list of already-built argument terms into an evaluable
 * function object, checking the argument count first. Each instance is fixed to one kind, and
 * invoke switches on it. Kinds 1 to 28 wrap one or two terms in a UnaryFunction, BinaryFunction or
 * ConditionEvaluator, and kind 0 refuses. Every other number builds a three-term NaryFunction.
 * Arity errors go through Checks.fail with the count that was actually given.
 */
package app.query2

import core.Checks
import errors.UnsupportedFunctionException
import functions.BinaryFunction
import functions.UnaryFunction

/**
 * Implements Function1 over the parameter list, so a builder can be stored and passed wherever
 * such a one-argument function is expected; the kind is its only state and never changes after
 * construction.
 */
class FunctionBuilder(
    private val kind: Int
) : Function1<List<Any>, Any> {
    /**
     * The constructor code passed on is not the kind itself: for example kind 5 with two terms
     * yields BinaryFunction(left, right, 3), and kind 4 with one term yields UnaryFunction(3,
     * term). UnaryFunction takes the code first and the term second, while BinaryFunction takes
     * both terms first and the code last.
     */
    override fun invoke(params: List<Any>): Any = when (kind) {
        // Kind 0 throws before params is looked at, so even an empty list ends here; the shared
        // unsupported instance in the companion uses this kind.
        0 -> throw UnsupportedFunctionException()

        1 -> {
            // The size check comes before any element is read, and Checks.fail receives the actual
            // size as its format argument, so a list of three terms is reported as "3 were given".
            if (params.size != 2) {
                Checks.fail("Function should have exactly 2 params, but %d were given.", params.size)
            }
            // A cast to a function type is checked at run time only against the one-argument
            // function interface, because its parameter and return types are erased; an element
            // that is not a function fails here with ClassCastException.
            val left = params[0] as (Any?) -> Any?
            val right = params[1] as (Any?) -> Any?
            BinaryFunction(left, right, 1)
        }

        2 -> {
            if (params.size != 1) {
                Checks.fail("Function should have exactly 1 params, but %d were given.", params.size)
            }
            val regexTerm = params[0] as (Any?) -> Any?
            UnaryFunction(2, regexTerm)
        }

        3 -> {
            if (params.size != 2) {
                Checks.fail("Function should have exactly 2 params, but %d were given.", params.size)
            }
            val left = params[0] as (Any?) -> Any?
            val right = params[1] as (Any?) -> Any?
            BinaryFunction(left, right, 2)
        }

        4 -> {
            if (params.size != 1) {
                Checks.fail("Function should have exactly 1 params, but %d were given.", params.size)
            }
            val numberTerm = params[0] as (Any?) -> Any?
            UnaryFunction(3, numberTerm)
        }

        5 -> {
            if (params.size != 2) {
                Checks.fail("Function should have exactly 2 params, but %d were given.", params.size)
            }
            val left = params[0] as (Any?) -> Any?
            val right = params[1] as (Any?) -> Any?
            BinaryFunction(left, right, 3)
        }

        6 -> {
            if (params.size != 1) {
                Checks.fail("Function should have exactly 1 params, but %d were given.", params.size)
            }
            val numberTerm = params[0] as (Any?) -> Any?
            UnaryFunction(4, numberTerm)
        }

        7 -> {
            if (params.size != 2) {
                Checks.fail("Function should have exactly 2 params, but %d were given.", params.size)
            }
            val left = params[0] as (Any?) -> Any?
            val right = params[1] as (Any?) -> Any?
            BinaryFunction(left, right, 4)
        }

        8 -> {
            if (params.size != 2) {
                Checks.fail("Function should have exactly 2 params, but %d were given.", params.size)
            }
            val left = params[0] as (Any?) -> Any?
            val right = params[1] as (Any?) -> Any?
            BinaryFunction(left, right, 5)
        }

        9 -> {
            if (params.size != 1) {
                Checks.fail("Function should have exactly 1 params, but %d were given.", params.size)
            }
            val numberTerm = params[0] as (Any?) -> Any?
            UnaryFunction(5, numberTerm)
        }

        10 -> {
            if (params.size != 2) {
                Checks.fail("Function should have exactly 2 params, but %d were given.", params.size)
            }
            val left = params[0] as (Any?) -> Any?
            val right = params[1] as (Any?) -> Any?
            BinaryFunction(left, right, 6)
        }

        11 -> {
            if (params.size != 2) {
                Checks.fail("Function should have exactly 2 params, but %d were given.", params.size)
            }
            // The whole list is passed on after an unchecked generic cast, so its elements are not
            // verified as functions at this point; kinds 11 and 12 differ only in the leading
            // code, 0 or 1.
            ConditionEvaluator(0, params as List<(Any?) -> Any?>)
        }

        12 -> {
            if (params.size != 2) {
                Checks.fail("Function should have exactly 2 params, but %d were given.", params.size)
            }
            ConditionEvaluator(1, params as List<(Any?) -> Any?>)
        }

        13 -> {
            if (params.size != 2) {
                Checks.fail("Function should have exactly 2 params, but %d were given.", params.size)
            }
            val timeTerm = params[0] as (Any?) -> Any?
            val timestampTerm = params[1] as (Any?) -> Any?
            BinaryFunction(timeTerm, timestampTerm, 7)
        }

        14 -> {
            if (params.size != 2) {
                Checks.fail("Function should have exactly 2 params, but %d were given.", params.size)
            }
            val timestampTerm = params[0] as (Any?) -> Any?
            val formatTerm = params[1] as (Any?) -> Any?
            BinaryFunction(timestampTerm, formatTerm, 8)
        }

        15 -> {
            if (params.size != 2) {
                Checks.fail("Function should have exactly 2 params, but %d were given.", params.size)
            }
            val timestampTerm = params[0] as (Any?) -> Any?
            val formatTerm = params[1] as (Any?) -> Any?
            BinaryFunction(timestampTerm, formatTerm, 9)
        }

        16 -> {
            if (params.size != 1) {
                Checks.fail("Function should have exactly 1 params, but %d were given.", params.size)
            }
            val timestampTerm = params[0] as (Any?) -> Any?
            UnaryFunction(6, timestampTerm)
        }

        // Kind 17 is the only branch with no size check: any number of terms, including none, goes
        // to the single-argument ConditionEvaluator constructor without the elements being
        // verified.
        17 -> ConditionEvaluator(params as List<(Any?) -> Any?>)

        18 -> {
            if (params.size != 2) {
                Checks.fail("Function should have exactly 2 params, but %d were given.", params.size)
            }
            val formatTerm = params[0] as (Any?) -> Any?
            val timestampTerm = params[1] as (Any?) -> Any?
            BinaryFunction(formatTerm, timestampTerm, 10)
        }

        // Kinds 19 to 23 map to BinaryFunction codes 11 to 15, so code equals kind minus 8; for
        // example kind 21 yields code 13.
        19 -> {
            if (params.size != 2) {
                Checks.fail("Function should have exactly 2 params, but %d were given.", params.size)
            }
            val left = params[0] as (Any?) -> Any?
            val right = params[1] as (Any?) -> Any?
            BinaryFunction(left, right, 11)
        }

        20 -> {
            if (params.size != 2) {
                Checks.fail("Function should have exactly 2 params, but %d were given.", params.size)
            }
            val left = params[0] as (Any?) -> Any?
            val right = params[1] as (Any?) -> Any?
            BinaryFunction(left, right, 12)
        }

        21 -> {
            if (params.size != 2) {
                Checks.fail("Function should have exactly 2 params, but %d were given.", params.size)
            }
            val formatTerm = params[0] as (Any?) -> Any?
            val tupleTerm = params[1] as (Any?) -> Any?
            BinaryFunction(formatTerm, tupleTerm, 13)
        }

        22 -> {
            if (params.size != 2) {
                Checks.fail("Function should have exactly 2 params, but %d were given.", params.size)
            }
            val left = params[0] as (Any?) -> Any?
            val right = params[1] as (Any?) -> Any?
            BinaryFunction(left, right, 14)
        }

        23 -> {
            if (params.size != 2) {
                Checks.fail("Function should have exactly 2 params, but %d were given.", params.size)
            }
            val left = params[0] as (Any?) -> Any?
            val right = params[1] as (Any?) -> Any?
            BinaryFunction(left, right, 15)
        }

        // Kinds 24 to 28 map to UnaryFunction codes 7 to 11, so code equals kind minus 17; for
        // example kind 26 yields code 9.
        24 -> {
            if (params.size != 1) {
                Checks.fail("Function should have exactly 1 params, but %d were given.", params.size)
            }
            val stringTerm = params[0] as (Any?) -> Any?
            UnaryFunction(7, stringTerm)
        }

        25 -> {
            if (params.size != 1) {
                Checks.fail("Function should have exactly 1 params, but %d were given.", params.size)
            }
            val stringTerm = params[0] as (Any?) -> Any?
            UnaryFunction(8, stringTerm)
        }

        26 -> {
            if (params.size != 1) {
                Checks.fail("Function should have exactly 1 params, but %d were given.", params.size)
            }
            val stringTerm = params[0] as (Any?) -> Any?
            UnaryFunction(9, stringTerm)
        }

        27 -> {
            if (params.size != 1) {
                Checks.fail("Function should have exactly 1 params, but %d were given.", params.size)
            }
            val stringTerm = params[0] as (Any?) -> Any?
            UnaryFunction(10, stringTerm)
        }

        28 -> {
            if (params.size != 1) {
                Checks.fail("Function should have exactly 1 params, but %d were given.", params.size)
            }
            val stringTerm = params[0] as (Any?) -> Any?
            UnaryFunction(11, stringTerm)
        }

        else -> {
            // Any kind not listed above, including negative numbers and anything above 28, lands
            // here and expects exactly three terms; for example kind 29 with three terms yields
            // NaryFunction(left, right, third, 0).
            if (params.size != 3) {
                Checks.fail("Function should have exactly 3 params, but %d were given.", params.size)
            }
            val left = params[0] as (Any?) -> Any?
            val right = params[1] as (Any?) -> Any?
            val third = params[2] as (Any?) -> Any?
            NaryFunction(left, right, third, 0)
        }
    }

    companion object {
        /**
         * Invoking this shared builder with any list throws UnsupportedFunctionException.
         */
        val unsupported = FunctionBuilder(0)
    }
}
