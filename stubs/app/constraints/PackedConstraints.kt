// Stand-in for Compose UI's Constraints value class under an invented name (packed = its Long).
package app.constraints

class PackedConstraints(val packed: Long)
