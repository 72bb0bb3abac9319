// Stand-in for a foundation focus target under its R8 name.
package p

class f_2
