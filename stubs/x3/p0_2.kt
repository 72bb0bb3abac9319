// Stand-in for one of DataStore's other states (read error or uninitialized) under an R8 name.
package x3

class p0_2 : o0()
