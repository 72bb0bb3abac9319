// Stand-in for foundation's ScrollableState accumulator under its R8 name.
package p

class n2_2 {
    var e: Float = 0.0f
}
