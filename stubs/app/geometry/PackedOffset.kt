// Stand-in for Compose ui-geometry Offset (packed float pair) under an invented name.
package app.geometry

class PackedOffset(val packedValue: Long)
