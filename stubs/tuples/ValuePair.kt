// Stand-in for kotlin.Pair under an invented name.
package tuples

class ValuePair(val first: Any?, val second: Any?)
