// Stand-in for Compose ui-unit IntSize (packed int pair) under an invented name.
package app.unit

class IntSizeValue(val packedValue: Long)
