// Stand-in for Compose ui-graphics Path under its R8 name.
package o1

class g_2
