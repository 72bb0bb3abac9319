// Stand-in for foundation's PressGestureScope under its R8 name (f = tryAwaitRelease).
package p

interface h1_2 {
    suspend fun f(): Boolean
}
