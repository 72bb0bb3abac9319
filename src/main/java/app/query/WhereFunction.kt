/*
 * Wraps a WhereCondition as a query function: filter keeps the inputs whose condition result is
 * truthy, and evaluate exposes the raw condition result.
 */
package app.query

import app.common.Holder
import app.evaluation.EvalContext
import app.record.EvalInput
import app.value.QueryValue

class WhereFunction(
    val condition: WhereCondition, 
    options: FunctionOptions
) : BaseFunction("where", options) {
    
    override fun evaluate(evalInput: Holder): Sequence<QueryValue?> {
        // The result is a sequence of exactly one element, which is null when the condition yields
        // null.
        val values = arrayOfNulls<QueryValue>(1)
        values[0] = condition.evaluate(evalInput)
        return values.asSequence()
    }

    override fun describe(): String {
        return "$name(${condition.describe()})"
    }

    override fun filter(evalContext: EvalContext, inputs: List<EvalInput>): List<EvalInput> {
        // The evaluator is built once per filter call from the context and reused for every input.
        val evaluator = condition.evaluator(evalContext)
        val kept = ArrayList<EvalInput>()
        for (input in inputs) {
            val outcome = evaluator.invoke(input)
            // A null outcome counts as false, so that input is dropped; kept inputs stay in their
            // original order.
            if (outcome.value?.isTruthy() ?: false) {
                kept.add(input)
            }
        }
        return kept
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WhereFunction) return false

        if (condition != other.condition) return false
        if (options != other.options) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash uses the same two fields as equals, so equal functions hash alike.
        var result = condition.hashCode()
        result = 31 * result + options.hashCode()
        return result
    }
}
