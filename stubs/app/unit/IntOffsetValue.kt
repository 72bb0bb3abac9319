// Stand-in for Compose ui-unit IntOffset (packed int pair) under an invented name.
package app.unit

class IntOffsetValue(val packedValue: Long)
