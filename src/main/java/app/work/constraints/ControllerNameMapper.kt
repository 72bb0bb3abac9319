/*
 * Maps a controller to its runtime class's simple name, with one shared arity-1 instance.
 */
package app.work.constraints

import t5.d_2

class ControllerNameMapper(arity: Int) : kotlin.jvm.internal.Lambda<Any?>(arity), kb.c_2 {
    override fun invoke(controller: Any?): Any? = (controller as d_2).javaClass.simpleName

    companion object {
        @JvmField
        val instance = ControllerNameMapper(1)
    }
}
