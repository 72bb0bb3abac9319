// Stand-in for an animation transition between two endpoints under its R8 name.
package t

class y_2(val from: j1_2, val to: j1_2)
