// Stand-in for a four-argument function interface under its R8 name (d = invoke).
package kb

interface g_2 {
    fun d(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any?
}
