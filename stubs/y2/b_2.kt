// Stand-in for Compose UI text's LocaleList under its R8 name (c = LocaleList.Empty).
package y2

class b_2 private constructor() {
    companion object {
        @JvmField
        val c = b_2()
    }
}
