// Stand-in for Compose ui-geometry Size (packed float pair) under an invented name.
package app.geometry

class PackedSize(val packedValue: Long)
