// Stand-in for foundation's LegacyTextFieldState under its R8 name, with the members app.core2.ConfigCallback uses.
package b0

class i1_2 {
    lateinit var q_2: t0.u0_2

    lateinit var t: t0.u0_2

    lateinit var k: t0.u0_2

    lateinit var s: t0.u0_2

    lateinit var j: r2.g_2

    lateinit var u: kb.c_2

    lateinit var b: Scope

    lateinit var r: ActionRunner

    fun d(): app.core2.TextLayoutResultProxy? = throw UnsupportedOperationException()

    // b() = hasFocus; d = the edit processor, v = onValueChange, w = onImeActionPerformed, e = the input session, a = the text delegate.
    fun b(): Boolean = throw UnsupportedOperationException()

    lateinit var d: Any

    lateinit var v: kb.c_2

    lateinit var w: kb.c_2

    var e: w2.b0_2? = null

    lateinit var a: TextDelegate

    fun e(range: Long) {
        throw UnsupportedOperationException()
    }

    fun f(range: Long) {
        throw UnsupportedOperationException()
    }

    /** The text delegate (a = its text). */
    class TextDelegate {
        @JvmField
        var a: r2.g_2? = null
    }

    /** The recompose scope holder (a = its owner). */
    class Scope {
        @JvmField
        var a: Owner? = null
    }

    /** The owner that invalidates a scope (s = invalidate). */
    class Owner {
        fun s(scope: Scope, instance: Any?): Any? = throw UnsupportedOperationException()
    }

    /** The keyboard-action runner (V = runAction). */
    class ActionRunner {
        fun V(imeAction: Int): Any? = throw UnsupportedOperationException()
    }
}
