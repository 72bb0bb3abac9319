// Stand-in for Compose UI text's span-applying font resolver holder under its R8 name (b = the font cache).
package h5

class a_2 {
    @JvmField var b: Any? = null
}
