// Stand-in for a foundation pointer-input node under its R8 name (the target of a pointer-input handler).
package n

class g_2
