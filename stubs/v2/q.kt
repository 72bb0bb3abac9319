// Stand-in for Compose UI text's immutable TypefaceResult under its R8 name (a = the value).
package v2

class q {
    @JvmField var a: Any? = null
}
