// Stand-in for a navigation-compose transition state holder under its R8 name (d = the current entry state).
package app.lib

class z0_2 {
    lateinit var d: t0.u0_2
}
