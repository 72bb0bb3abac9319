// Stand-in for Kotlin's Function1 under an invented name.
package functions

interface OneArgCallback : (Any?) -> Any?
