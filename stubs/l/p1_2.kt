// Stand-in for an animation-core transition child entry under its R8 name.
package l

class p1_2
