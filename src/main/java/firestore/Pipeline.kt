/*
 * Holds an ordered list of stage functions and runs, encodes, compares and prints them. getStages
 * reads a lazily built list, and every later call reuses that same list. applyStages runs the
 * stages over in-memory input, while toProto encodes the same stages, in the same order, into a
 * request proto. Equality combines the client's database id with the stage list.
 */
package firestore

import androidx.lifecycle.SupplierLambda
import app.lib.DispatchingLambda
import app.query.BaseFunction
import app.query.OptionsEncoder
import app.query2.StageContext
import client.ClientHandle
import core.PipelineSource
import model.DatabaseIdentity
import serializer.ValueSerializer
import support.FieldValue
import support.PipelineProto
import support.StageProto
import support.StructuredPipelineProto

class Pipeline(val client: ClientHandle, val serializer: ValueSerializer, val stageList: ArrayList<Any?>, source: PipelineSource) {
    /**
     * Kotlin's default lazy is synchronized, so once the value is computed it is shared by all
     * threads.
     */
    val lazyStages = lazy(SupplierLambda(this, 21))

    /**
     * Each stage receives the previous stage's output: with stages A then B, the result is
     * B(A(input)). With no stages, the input comes back unchanged. Each call creates a fresh
     * StageContext.
     */
    fun applyStages(input: List<Any?>): List<Any?> {
        var result = input
        val helper = StageContext(this)
        for (function in this.getStages()) {
            result = (function as BaseFunction).process(helper, result)
        }
        return result
    }

    fun getStages(): List<Any?> {
        return this.lazyStages.value as List<Any?>
    }

    fun toProto(): StructuredPipelineProto {
        val requestBuilder = StructuredPipelineProto.newBuilder()
        val pipelineBuilder = PipelineProto.newBuilder()
        val stages = this.getStages()
        // Sized to the stage count. Protos are appended in stage order, which is the order the
        // request lists them in.
        val stageProtos = ArrayList<StageProto>(stages.size)
        for (function in stages) {
            // For each stage, the name is set first, then each encoded argument is appended in the
            // order encodeArgs returned it, then the options are put, and finally the stage is
            // built.
            val name = (function as BaseFunction).name
            val arguments = function.encodeArgs(this.serializer)
            val stageBuilder = StageProto.newBuilder()
            stageBuilder.d()
            StageProto.setName(stageBuilder.b as StageProto, name)
            for (value in arguments) {
                val argument = value as FieldValue
                stageBuilder.d()
                StageProto.addArgs(stageBuilder.b as StageProto, argument)
            }
            OptionsEncoder.encode(stageBuilder::putOptions)
            val builtStage = stageBuilder.b() as StageProto
            stageProtos.add(builtStage)
        }
        pipelineBuilder.d()
        PipelineProto.addAllStages(pipelineBuilder.b as PipelineProto, stageProtos)
        val pipelineProto = pipelineBuilder.b() as PipelineProto
        requestBuilder.d()
        StructuredPipelineProto.setPipeline(requestBuilder.b as StructuredPipelineProto, pipelineProto)
        return requestBuilder.b() as StructuredPipelineProto
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Pipeline) {
            return false
        }
        // Pipelines on different databases are never equal, even when their stages match.
        if (this.client.databaseId as DatabaseIdentity != other.client.databaseId as DatabaseIdentity) {
            return false
        }
        return this.getStages() == other.getStages()
    }

    override fun hashCode(): Int {
        val hash = (this.client.databaseId as DatabaseIdentity).hashCode() * 31
        // The hash is the databaseId hash times 31 plus the stageList hash; for example, an id
        // hash of 2 and a list hash of 5 give 67.
        return this.stageList.hashCode() + hash
    }

    override fun toString(): String {
        // Stages are joined with "|", so two stages render as first|second, each rendered by
        // DispatchingLambda(20).
        return this.getStages().joinToString("|", transform = DispatchingLambda(20) as (Any?) -> CharSequence)
    }
}
