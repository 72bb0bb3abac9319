// Stand-in for a foundation context-menu owner under its R8 name (d = its item callback).
package e0

class d_2 {
    lateinit var d: kb.c_2
}
