// Stand-in for a material3 text-field state under its R8 name.
package q0

class o2_2
