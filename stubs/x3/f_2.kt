// Stand-in for DataStore's DataStore interface under its R8 name (k = updateData, o = data).
package x3

interface f_2 {
    fun k(transform: kb.e_2, continuation: cb.i_2): Any?

    fun o(): xb.h_2
}
