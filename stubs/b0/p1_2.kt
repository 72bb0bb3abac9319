// Stand-in for the gesture-detector state that foundation's text-field pointer input hands to its coroutines (c = onStart, b = onStop).
package b0

class p1_2 {
    fun b() {
        throw UnsupportedOperationException()
    }

    fun c() {
        throw UnsupportedOperationException()
    }
}
