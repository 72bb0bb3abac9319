// Stand-in for foundation's Orientation under its R8 name.
package p

enum class e1_2 { Vertical, Horizontal }
