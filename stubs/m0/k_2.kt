// Stand-in for foundation's CrossStatus under its R8 name.
package m0

enum class k_2 {
    CROSSED,
    NOT_CROSSED,
    COLLAPSED
}
