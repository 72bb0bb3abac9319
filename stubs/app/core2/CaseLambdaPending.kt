// Stand-in for app.core2.CaseLambda's constructor while CaseLambda.kt is not joined; vararg, so the class's own constructor wins once it is.
package app.core2

fun CaseLambda(vararg args: Any?): (Any?) -> Any? = throw UnsupportedOperationException()
