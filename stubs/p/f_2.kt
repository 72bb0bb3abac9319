// Stand-in for a foundation focus target under its R8 name; also the bring-into-view request (a = its bounds, b = its continuation).
package p

import kotlin.coroutines.Continuation

class f_2 {
    lateinit var a: Function0<Any?>
    lateinit var b: Continuation<Unit>
}
