// Stand-in for DataStore MutablePreferences under its R8 name (a = asMap, d = remove, e/f = set).
package b4

abstract class b_2 {
    abstract fun a(): Map<e_2, Any?>

    abstract fun d(key: e_2)

    abstract fun e(key: e_2, value: Any?)

    abstract fun f(key: e_2, value: Any?)
}
