// Stand-in for foundation's flow-layout measure policy under its R8 name (q = orientation).
package w

class n_2 {
    lateinit var q: p.e1_2
}
