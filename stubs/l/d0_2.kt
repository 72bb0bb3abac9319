// Stand-in for a foundation interaction value under its R8 name.
package l

class d0_2
