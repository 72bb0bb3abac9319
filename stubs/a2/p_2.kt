// Stand-in for Compose UI's PointerEventPass under its R8 name.
package a2

enum class p_2 {
    Initial,
    Main,
    Final
}
