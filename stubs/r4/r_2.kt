// Stand-in for navigation NavGraph under its R8 name.
package r4

open class r_2 : p_2()
