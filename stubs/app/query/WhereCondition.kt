// Stand-in for the Firestore SDK's boolean pipeline expression used by a where stage.
package app.query

import app.common.Holder
import app.evaluation.EvalContext
import app.record.EvalInput
import app.value.QueryValue

class WhereCondition {
    fun evaluate(evalInput: Holder): QueryValue? = throw UnsupportedOperationException()

    fun describe(): String = throw UnsupportedOperationException()

    fun evaluator(evalContext: EvalContext): (EvalInput) -> Outcome = throw UnsupportedOperationException()

    /** One evaluation outcome (value = the value, or null). */
    class Outcome(val value: QueryValue?)
}
