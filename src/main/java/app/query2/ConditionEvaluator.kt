package app.query2

import app.core.TypeCodes
import app.query.EvalFunctions
import app.query.FieldComparators
import app.util.FieldValue

// Evaluates a query function over the results of its parameter evaluators.
class ConditionEvaluator(private val ordinal: Int, private val f: List<(Any?) -> Any?>) : (Any?) -> Any? {
    /**
     * This constructor selects case 2, which collects every parameter value into one list result.
     */
    constructor(f: List<(Any?) -> Any?>) : this(2, f)

    /**
     * Each case evaluates its parameters against the same input p1. A failed parameter result maps
     * to EvalFailure.ERROR.
     */
    override fun invoke(p1: Any?): Any? {
        return when (ordinal) {
            0 -> {
                val result = f[0](p1) as EvalResult
                if (result.failed()) EvalFailure.ERROR else {
                    val field = result.value()
                    val result2 = f[1](p1) as EvalResult
                    if (result2.failed()) EvalFailure.ERROR else {
                        val field2 = result2.value()
                        val type = field?.type() ?: 0
                        // A null value (type 0) and table entry 1 both leave items null, which
                        // makes the result UNKNOWN. Entry 2 marks a list, and any other entry is a
                        // type error that returns ERROR straight out of invoke.
                        val items = when (if (type == 0) -1 else ArrayTypeMappings.table[TypeCodes.ordinal(type)]) {
                            -1, 1 -> null
                            2 -> field!!.asList().items()
                            else -> return EvalFailure.ERROR
                        }
                        val type2 = field2?.type() ?: 0
                        val items2 = when (if (type2 == 0) -1 else ArrayTypeMappings.table[TypeCodes.ordinal(type2)]) {
                            -1, 1 -> null
                            2 -> field2!!.asList().items()
                            else -> return EvalFailure.ERROR
                        }
                        // Returns TRUE if any element of the first list equals any element of the
                        // second. For example, [1, 2] and [2, 3] give TRUE. An empty list on
                        // either side gives FALSE.
                        if (items == null || items2 == null) EvalResult.UNKNOWN else {
                            for (value in items) {
                                for (other in items2) {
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
            1 -> {
                val result = f[0](p1) as EvalResult
                if (result.failed()) EvalFailure.ERROR else {
                    val field = result.value()
                    val result2 = f[1](p1) as EvalResult
                    if (result2.failed()) EvalFailure.ERROR else {
                        val field2 = result2.value()
                        val type = field?.type() ?: 0
                        val items = when (if (type == 0) -1 else ArrayTypeMappings.table[TypeCodes.ordinal(type)]) {
                            -1, 1 -> null
                            2 -> field!!.asList().items()
                            else -> return EvalFailure.ERROR
                        }
                        val type2 = field2?.type() ?: 0
                        val items2 = when (if (type2 == 0) -1 else ArrayTypeMappings.table[TypeCodes.ordinal(type2)]) {
                            -1, 1 -> null
                            2 -> field2!!.asList().items()
                            else -> return EvalFailure.ERROR
                        }
                        if (items == null || items2 == null) EvalResult.UNKNOWN else {
                            // Returns TRUE only when every element of the second list appears in
                            // the first. [1, 2, 3] with [3, 1] gives TRUE, and [1] with [1, 4]
                            // gives FALSE. An empty second list gives TRUE.
                            for (value in items2) {
                                if (items.none { other -> EvalFunctions.valuesEqual(other, value) }) {
                                    return EvalResult.FALSE
                                }
                            }
                            EvalResult.TRUE
                        }
                    }
                }
            }
            2 -> {
                // All parameters are evaluated first. The failure check comes afterwards, through
                // value().
                val fList = f.map { f1 -> f1(p1) as EvalResult }
                try {
                    // A null value aborts the whole list: the return exits invoke with ERROR, not
                    // just the lambda.
                    val values = fList.map { result -> result.value() ?: return EvalFailure.ERROR }
                    ResultFactory.ofList(values)
                } catch (e: Exception) {
                    EvalFailure.ERROR
                }
            }
            3 -> {
                val result = BooleanArray(f.size)
                var foundUnknown = false
                // Every parameter is evaluated even after an UNKNOWN is found, so an ERROR from a
                // later parameter still wins over UNKNOWN.
                f.forEachIndexed { i, f1 ->
                    val result2 = f1(p1) as EvalResult
                    if (result2.failed()) return EvalFailure.ERROR
                    val value = result2.value()
                    val type = value?.type() ?: 0
                    when (if (type == 0) -1 else BooleanTypeMappings.table[TypeCodes.ordinal(type)]) {
                        -1, 1 -> foundUnknown = true
                        2 -> result[i] = value!!.isTrue()
                        else -> return EvalFailure.ERROR
                    }
                }
                if (foundUnknown) EvalResult.UNKNOWN else try {
                    var result3 = false
                    // An XOR fold is TRUE when an odd number of values are true. [true, true,
                    // false] gives FALSE, and no parameters gives FALSE.
                    result.forEach { result3 = result3 xor it }
                    ResultFactory.of(result3)
                } catch (e: Exception) {
                    EvalFailure.ERROR
                }
            }
            4 -> {
                val fList = f.map { f1 -> f1(p1) as EvalResult }
                try {
                    // Fewer than two parameters is an error, but every parameter has already been
                    // evaluated by this point. Any exception from comparing values becomes ERROR.
                    if (fList.size < 2) EvalFailure.ERROR else {
                        var max: FieldValue? = null
                        fList.forEach { result ->
                            if (result.failed()) return EvalFailure.ERROR
                            val value = result.value()
                            val type = value?.type() ?: 0
                            // A null value or table entry 1 is skipped instead of making the
                            // result UNKNOWN. The result is UNKNOWN only when every value is
                            // skipped.
                            when (if (type == 0) -1 else ComparableTypeMappings.table[TypeCodes.ordinal(type)]) {
                                -1, 1 -> {}
                                else -> {
                                    // Only a strictly greater value replaces max, so the first of
                                    // several equal maxima is kept. [3, null, 7] gives 7.
                                    if (max == null || FieldComparators.comparator(max!!, value!!).toInt() < 0) {
                                        max = value
                                    }
                                }
                            }
                        }
                        if (max == null) EvalResult.UNKNOWN else {
                            ResultFactory.ofField(max!!)
                        }
                    }
                } catch (e: Exception) {
                    EvalFailure.ERROR
                }
            }
            5 -> {
                val fList = f.map { f1 -> f1(p1) as EvalResult }
                try {
                    if (fList.size < 2) EvalFailure.ERROR else {
                        var min: FieldValue? = null
                        fList.forEach { result ->
                            if (result.failed()) return EvalFailure.ERROR
                            val value = result.value()
                            val type = value?.type() ?: 0
                            when (if (type == 0) -1 else ComparableTypeMappings.table[TypeCodes.ordinal(type)]) {
                                -1, 1 -> {}
                                else -> {
                                    // Only a strictly smaller value replaces min, so the first of
                                    // several equal minima is kept. [3, null, 7] gives 3.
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
                val result = f[0](p1) as EvalResult
                if (result.failed()) EvalFailure.ERROR else {
                    val field = result.value()
                    val result2 = f[1](p1) as EvalResult
                    if (result2.failed()) EvalFailure.ERROR else {
                        val field2 = result2.value()
                        val type = field?.type() ?: 0
                        // The first operand is classified before the second. A null or entry-1
                        // first operand gives UNKNOWN without looking at the second. Both operands
                        // must have type code 6, since string() is read from them.
                        when (if (type == 0) -1 else StringTypeMappings.table[TypeCodes.ordinal(type)]) {
                            -1, 1 -> EvalResult.UNKNOWN
                            else -> if (type != 6) EvalFailure.ERROR else {
                                val type2 = field2?.type() ?: 0
                                when (if (type2 == 0) -1 else StringTypeMappings.table[TypeCodes.ordinal(type2)]) {
                                    -1, 1 -> EvalResult.UNKNOWN
                                    else -> if (type2 != 6) EvalFailure.ERROR else try {
                                        // Any exception thrown while comparing the two strings
                                        // becomes ERROR.
                                        ResultFactory.of(sb.h_2.P(field!!.string(), field2!!.string(), false))
                                    } catch (e: Exception) {
                                        EvalFailure.ERROR
                                    }
                                }
                            }
                        }
                    }
                }
            }
            7 -> {
                val result = f[0](p1) as EvalResult
                if (result.failed()) EvalFailure.ERROR else {
                    val field = result.value()
                    val result2 = f[1](p1) as EvalResult
                    if (result2.failed()) EvalFailure.ERROR else {
                        val field2 = result2.value()
                        val type = field?.type() ?: 0
                        when (if (type == 0) -1 else StringTypeMappings.table[TypeCodes.ordinal(type)]) {
                            -1, 1 -> EvalResult.UNKNOWN
                            else -> if (type != 6) EvalFailure.ERROR else {
                                val type2 = field2?.type() ?: 0
                                when (if (type2 == 0) -1 else StringTypeMappings.table[TypeCodes.ordinal(type2)]) {
                                    -1, 1 -> EvalResult.UNKNOWN
                                    else -> if (type2 != 6) EvalFailure.ERROR else try {
                                        ResultFactory.of(sb.o_2.N(field!!.string(), field2!!.string()))
                                    } catch (e: Exception) {
                                        EvalFailure.ERROR
                                    }
                                }
                            }
                        }
                    }
                }
            }
            8 -> {
                val result = f[0](p1) as EvalResult
                if (result.failed()) EvalFailure.ERROR else {
                    val field = result.value()
                    val result2 = f[1](p1) as EvalResult
                    if (result2.failed()) EvalFailure.ERROR else {
                        val field2 = result2.value()
                        val type = field?.type() ?: 0
                        when (if (type == 0) -1 else StringTypeMappings.table[TypeCodes.ordinal(type)]) {
                            -1, 1 -> EvalResult.UNKNOWN
                            else -> if (type != 6) EvalFailure.ERROR else {
                                val type2 = field2?.type() ?: 0
                                when (if (type2 == 0) -1 else StringTypeMappings.table[TypeCodes.ordinal(type2)]) {
                                    -1, 1 -> EvalResult.UNKNOWN
                                    else -> if (type2 != 6) EvalFailure.ERROR else try {
                                        ResultFactory.of(sb.o_2.J(field!!.string(), field2!!.string()))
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
                // A type-6 value is appended, and a null or entry-1 value sets foundUnknown.
                // Scanning continues, so a later failure or wrong type still returns ERROR first.
                val strings = f.fold(mutableListOf<String>()) { acc, f1 ->
                    val result = f1(p1) as EvalResult
                    if (result.failed()) return EvalFailure.ERROR
                    val type = result.value()?.type() ?: 0
                    when (if (type == 0) -1 else ConcatTypeMappings.table[TypeCodes.ordinal(type)]) {
                        -1, 1 -> {
                            foundUnknown = true
                            acc
                        }
                        else -> {
                            if (type != 6) return EvalFailure.ERROR
                            // plus builds a new list on each step, so acc is never modified in
                            // place.
                            acc.plus(result.value()!!.string()).toMutableList()
                        }
                    }
                }
                if (foundUnknown) EvalResult.UNKNOWN else {
                    try {
                        // Strings are joined in parameter order with no separator, so "ab" and "c"
                        // give "abc".
                        ValueResult(EvalFunctions.stringValue(strings.fold("") { acc, s -> acc + s }))
                    } catch (e: Exception) {
                        EvalFailure.ERROR
                    }
                }
            }
            10 -> {
                // p1 is cast to Int and used as an index. An index outside f throws
                // IndexOutOfBoundsException. The evaluator found there is not called, and the
                // result is always null.
                f[(p1 as Number).toInt()]
                null
            }
            else -> {
                f[(p1 as Number).toInt()]
                null
            }
        }
    }
}
