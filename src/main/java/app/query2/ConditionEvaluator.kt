/*
 * Implements a function object that evaluates one of several query operators, chosen by kind, over
 * the results of its parameter evaluators. On each call, invoke passes the same input p1 to the
 * parameter evaluators, casts their outputs to EvalResult, and combines the FieldValues they
 * carry: list overlap, list containment, list building, boolean parity, maximum, minimum, three
 * two-string operations and string concatenation. Each value is classified through a per-operation
 * type-mapping table indexed by TypeCodes.ordinal. A null value or type code 0 is handled like
 * table value 1, and both give UNKNOWN. Most operations turn other unaccepted table values, and
 * exceptions thrown while combining, into EvalFailure.ERROR.
 */
package app.query2

import app.core.TypeCodes
import app.query.EvalFunctions
import app.query.FieldComparators
import app.util.FieldValue

// Evaluates a query function over the results of its parameter evaluators.
class ConditionEvaluator(private val kind: Int, private val params: List<(Any?) -> Any?>) : (Any?) -> Any? {
    /**
     * Without an explicit kind, the evaluator uses kind 2, which builds a list from all parameter
     * values.
     */
    constructor(params: List<(Any?) -> Any?>) : this(2, params)

    /**
     * Every parameter output is cast to EvalResult, so a parameter returning anything else throws
     * ClassCastException here. Each kind up to 9 returns ERROR as soon as a parameter reports
     * failure.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The left parameter is evaluated and checked first, so a failing left side
                // returns ERROR without running the right parameter.
                val leftResult = params[0](p1) as EvalResult
                if (leftResult.failed()) EvalFailure.ERROR else {
                    val left = leftResult.value()
                    val rightResult = params[1](p1) as EvalResult
                    if (rightResult.failed()) EvalFailure.ERROR else {
                        val right = rightResult.value()
                        val leftType = left?.type() ?: 0
                        // A type code of 0, including a null value, maps to -1 without reading the
                        // table. Table values -1 and 1 give null items, meaning unknown. Table
                        // value 2 unwraps the list items. Any other value returns ERROR directly
                        // from invoke.
                        val leftItems = when (if (leftType == 0) -1 else ArrayTypeMappings.table[TypeCodes.ordinal(leftType)]) {
                            -1, 1 -> null
                            2 -> left!!.asList().items()
                            else -> return EvalFailure.ERROR
                        }
                        val rightType = right?.type() ?: 0
                        val rightItems = when (if (rightType == 0) -1 else ArrayTypeMappings.table[TypeCodes.ordinal(rightType)]) {
                            -1, 1 -> null
                            2 -> right!!.asList().items()
                            else -> return EvalFailure.ERROR
                        }
                        // Both sides are classified before this check, so a left side that is
                        // unknown paired with a right side of the wrong type still returns ERROR,
                        // not UNKNOWN.
                        if (leftItems == null || rightItems == null) EvalResult.UNKNOWN else {
                            // Returns TRUE on the first shared element. For example, [1, 2] and
                            // [2, 3] give TRUE at 2. If either list is empty, the result is FALSE.
                            for (value in leftItems) {
                                for (other in rightItems) {
                                    if (EvalFunctions.valuesEqual(value, other)) {
                                        return EvalResult.TRUE
                                    }
                                }
                            }
                            EvalResult.FALSE
                        }
                    }
                }
            }
            // Uses the same evaluation and classification steps as kind 0, but tests whether the
            // left list contains every element of the right list.
            1 -> {
                val leftResult = params[0](p1) as EvalResult
                if (leftResult.failed()) EvalFailure.ERROR else {
                    val left = leftResult.value()
                    val rightResult = params[1](p1) as EvalResult
                    if (rightResult.failed()) EvalFailure.ERROR else {
                        val right = rightResult.value()
                        val leftType = left?.type() ?: 0
                        val leftItems = when (if (leftType == 0) -1 else ArrayTypeMappings.table[TypeCodes.ordinal(leftType)]) {
                            -1, 1 -> null
                            2 -> left!!.asList().items()
                            else -> return EvalFailure.ERROR
                        }
                        val rightType = right?.type() ?: 0
                        val rightItems = when (if (rightType == 0) -1 else ArrayTypeMappings.table[TypeCodes.ordinal(rightType)]) {
                            -1, 1 -> null
                            2 -> right!!.asList().items()
                            else -> return EvalFailure.ERROR
                        }
                        if (leftItems == null || rightItems == null) EvalResult.UNKNOWN else {
                            // For example, left [1, 2, 3] with right [2, 3] gives TRUE, while
                            // right [4] gives FALSE. An empty right list always gives TRUE.
                            for (value in rightItems) {
                                if (leftItems.none { other -> EvalFunctions.valuesEqual(other, value) }) {
                                    return EvalResult.FALSE
                                }
                            }
                            EvalResult.TRUE
                        }
                    }
                }
            }
            2 -> {
                // Every parameter is evaluated before any value is inspected, so all parameters
                // run even when an early one has no value.
                val results = params.map { param -> param(p1) as EvalResult }
                try {
                    // The return inside map leaves invoke itself, because map is inline. The first
                    // result with a null value therefore makes the whole call return ERROR.
                    val values = results.map { result -> result.value() ?: return EvalFailure.ERROR }
                    ResultFactory.ofList(values)
                } catch (e: Exception) {
                    EvalFailure.ERROR
                }
            }
            3 -> {
                // flags keeps one boolean per parameter, by position. Positions that are unknown
                // stay false, but they are never read because foundUnknown then returns UNKNOWN.
                val flags = BooleanArray(params.size)
                var foundUnknown = false
                params.forEachIndexed { i, param ->
                    val result = param(p1) as EvalResult
                    // A failure returns ERROR even if an earlier parameter was already unknown.
                    // UNKNOWN is reported only when every parameter succeeds.
                    if (result.failed()) return EvalFailure.ERROR
                    val value = result.value()
                    val type = value?.type() ?: 0
                    when (if (type == 0) -1 else BooleanTypeMappings.table[TypeCodes.ordinal(type)]) {
                        -1, 1 -> foundUnknown = true
                        2 -> flags[i] = value!!.isTrue()
                        else -> return EvalFailure.ERROR
                    }
                }
                if (foundUnknown) EvalResult.UNKNOWN else try {
                    var odd = false
                    // XOR over all flags gives true exactly when an odd number of them are true.
                    // For example, [true, true, false] gives false and [true] gives true. An empty
                    // parameter list gives false.
                    flags.forEach { odd = odd xor it }
                    ResultFactory.of(odd)
                } catch (e: Exception) {
                    EvalFailure.ERROR
                }
            }
            4 -> {
                val results = params.map { param -> param(p1) as EvalResult }
                try {
                    // At least two parameters are required. The check runs only after every
                    // parameter has already been evaluated.
                    if (results.size < 2) EvalFailure.ERROR else {
                        var max: FieldValue? = null
                        results.forEach { result ->
                            if (result.failed()) return EvalFailure.ERROR
                            val value = result.value()
                            val type = value?.type() ?: 0
                            // Values that are null or map to -1 or 1 are skipped, not reported as
                            // unknown. This table has no ERROR branch, so every other mapping
                            // takes part in the comparison.
                            when (if (type == 0) -1 else ComparableTypeMappings.table[TypeCodes.ordinal(type)]) {
                                -1, 1 -> {}
                                else -> {
                                    // Replaces the running maximum only when the comparator is
                                    // strictly negative, so among equal values the earliest one is
                                    // kept. For example, 3, null, 7 gives 7.
                                    if (max == null || FieldComparators.comparator(max!!, value!!).toInt() < 0) {
                                        max = value
                                    }
                                }
                            }
                        }
                        // UNKNOWN is returned only when every parameter was skipped, for example
                        // when all of them are null.
                        if (max == null) EvalResult.UNKNOWN else {
                            ResultFactory.ofField(max!!)
                        }
                    }
                } catch (e: Exception) {
                    EvalFailure.ERROR
                }
            }
            5 -> {
                val results = params.map { param -> param(p1) as EvalResult }
                try {
                    if (results.size < 2) EvalFailure.ERROR else {
                        var min: FieldValue? = null
                        results.forEach { result ->
                            if (result.failed()) return EvalFailure.ERROR
                            val value = result.value()
                            val type = value?.type() ?: 0
                            when (if (type == 0) -1 else ComparableTypeMappings.table[TypeCodes.ordinal(type)]) {
                                -1, 1 -> {}
                                else -> {
                                    // Mirrors kind 4 with the comparison reversed. A strictly
                                    // positive comparator replaces the running minimum, so 3,
                                    // null, 7 gives 3, and ties keep the earliest value.
                                    if (min == null || FieldComparators.comparator(min!!, value!!).toInt() > 0) {
                                        min = value
                                    }
                                }
                            }
                        }
                        if (min == null) EvalResult.UNKNOWN else {
                            ResultFactory.ofField(min!!)
                        }
                    }
                } catch (e: Exception) {
                    EvalFailure.ERROR
                }
            }
            6 -> {
                val leftResult = params[0](p1) as EvalResult
                if (leftResult.failed()) EvalFailure.ERROR else {
                    val left = leftResult.value()
                    val rightResult = params[1](p1) as EvalResult
                    if (rightResult.failed()) EvalFailure.ERROR else {
                        val right = rightResult.value()
                        val leftType = left?.type() ?: 0
                        // Both sides have already been evaluated, but the left type is classified
                        // first. An unknown left side returns UNKNOWN even if the right side has a
                        // bad type.
                        when (if (leftType == 0) -1 else StringTypeMappings.table[TypeCodes.ordinal(leftType)]) {
                            -1, 1 -> EvalResult.UNKNOWN
                            else -> if (leftType != 6) EvalFailure.ERROR else {
                                val rightType = right?.type() ?: 0
                                when (if (rightType == 0) -1 else StringTypeMappings.table[TypeCodes.ordinal(rightType)]) {
                                    -1, 1 -> EvalResult.UNKNOWN
                                    else -> if (rightType != 6) EvalFailure.ERROR else try {
                                        // Both operands must be type code 6 before string() is
                                        // read. Any exception from the call or from
                                        // ResultFactory.of becomes ERROR.
                                        ResultFactory.of(sb.h_2.P(left!!.string(), right!!.string(), false))
                                    } catch (e: Exception) {
                                        EvalFailure.ERROR
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Follows the same classification order as kind 6, and only the called string
            // operation differs.
            7 -> {
                val leftResult = params[0](p1) as EvalResult
                if (leftResult.failed()) EvalFailure.ERROR else {
                    val left = leftResult.value()
                    val rightResult = params[1](p1) as EvalResult
                    if (rightResult.failed()) EvalFailure.ERROR else {
                        val right = rightResult.value()
                        val leftType = left?.type() ?: 0
                        when (if (leftType == 0) -1 else StringTypeMappings.table[TypeCodes.ordinal(leftType)]) {
                            -1, 1 -> EvalResult.UNKNOWN
                            else -> if (leftType != 6) EvalFailure.ERROR else {
                                val rightType = right?.type() ?: 0
                                when (if (rightType == 0) -1 else StringTypeMappings.table[TypeCodes.ordinal(rightType)]) {
                                    -1, 1 -> EvalResult.UNKNOWN
                                    else -> if (rightType != 6) EvalFailure.ERROR else try {
                                        ResultFactory.of(sb.o_2.N(left!!.string(), right!!.string()))
                                    } catch (e: Exception) {
                                        EvalFailure.ERROR
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Follows the same classification order as kind 6, and only the called string
            // operation differs.
            8 -> {
                val leftResult = params[0](p1) as EvalResult
                if (leftResult.failed()) EvalFailure.ERROR else {
                    val left = leftResult.value()
                    val rightResult = params[1](p1) as EvalResult
                    if (rightResult.failed()) EvalFailure.ERROR else {
                        val right = rightResult.value()
                        val leftType = left?.type() ?: 0
                        when (if (leftType == 0) -1 else StringTypeMappings.table[TypeCodes.ordinal(leftType)]) {
                            -1, 1 -> EvalResult.UNKNOWN
                            else -> if (leftType != 6) EvalFailure.ERROR else {
                                val rightType = right?.type() ?: 0
                                when (if (rightType == 0) -1 else StringTypeMappings.table[TypeCodes.ordinal(rightType)]) {
                                    -1, 1 -> EvalResult.UNKNOWN
                                    else -> if (rightType != 6) EvalFailure.ERROR else try {
                                        ResultFactory.of(sb.o_2.J(left!!.string(), right!!.string()))
                                    } catch (e: Exception) {
                                        EvalFailure.ERROR
                                    }
                                }
                            }
                        }
                    }
                }
            }
            9 -> {
                var foundUnknown = false
                // The fold keeps evaluating after an unknown value, so a later failure or a non-6
                // type still returns ERROR, even though UNKNOWN was already seen.
                val strings = params.fold(mutableListOf<String>()) { acc, param ->
                    val result = param(p1) as EvalResult
                    if (result.failed()) return EvalFailure.ERROR
                    val type = result.value()?.type() ?: 0
                    when (if (type == 0) -1 else ConcatTypeMappings.table[TypeCodes.ordinal(type)]) {
                        -1, 1 -> {
                            foundUnknown = true
                            acc
                        }
                        else -> {
                            if (type != 6) return EvalFailure.ERROR
                            // plus creates a new list with the string appended, and it is copied
                            // again into a mutable list for the next step.
                            acc.plus(result.value()!!.string()).toMutableList()
                        }
                    }
                }
                if (foundUnknown) EvalResult.UNKNOWN else {
                    try {
                        // Joins the strings in parameter order. For example, "a" and "b" give
                        // "ab", and no parameters give an empty string. The result is wrapped in
                        // ValueResult instead of going through ResultFactory.
                        ValueResult(EvalFunctions.stringValue(strings.fold("") { acc, s -> acc + s }))
                    } catch (e: Exception) {
                        EvalFailure.ERROR
                    }
                }
            }
            10 -> {
                // p1 is cast to Int and used as an index. An index outside params throws
                // IndexOutOfBoundsException. The evaluator found there is not called, and the
                // result is always null.
                params[(p1 as Number).toInt()]
                null
            }
            else -> {
                // Any kind above 10 behaves exactly like kind 10.
                params[(p1 as Number).toInt()]
                null
            }
        }
    }
}
