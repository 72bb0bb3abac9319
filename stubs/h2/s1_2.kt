// Stand-in for Compose UI's WindowInfoImpl under its R8 name (a = the window-focus state).
package h2

abstract class s1_2 : n2_2 {
    lateinit var a: t0.u0_2
}
