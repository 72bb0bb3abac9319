// Stand-in for the Firestore SDK's pipeline stage base class.
package app.query

import app.common.Holder
import app.evaluation.EvalContext
import app.record.EvalInput
import app.value.QueryValue

abstract class BaseFunction(val name: String, val options: FunctionOptions) {
    abstract fun evaluate(evalInput: Holder): Sequence<QueryValue?>

    abstract fun describe(): String

    abstract fun filter(evalContext: EvalContext, inputs: List<EvalInput>): List<EvalInput>

    fun process(context: app.query2.StageContext, input: List<Any?>): List<Any?> = throw UnsupportedOperationException()

    fun encodeArgs(serializer: serializer.ValueSerializer): List<Any?> = throw UnsupportedOperationException()
}
