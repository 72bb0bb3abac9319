// Stand-in for foundation's text-field coordinate transform lambda (local to root).
package app.core2

class CoordinatesTransform(val coordinates: e2.u_2, val kind: Int)
