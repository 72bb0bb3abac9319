// Stand-in for a foundation text-field state under its R8 name.
package h2

class f2_2
