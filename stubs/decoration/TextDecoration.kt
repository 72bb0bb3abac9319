// Stand-in for Compose text's TextDecoration (NONE = TextDecoration.None).
package decoration

class TextDecoration {
    companion object {
        @JvmField
        val NONE = TextDecoration()
    }
}
