// Stand-in for an R8-outlined StringBuilder helper.
package text

object Strings {
    fun builderOf(vararg parts: String): StringBuilder = StringBuilder().apply { parts.forEach { append(it) } }
}
