// Stand-in for Compose UI's Constraints value class (value).
package layout

class PackedConstraints(val value: Long)
