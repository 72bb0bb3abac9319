// Stand-in for a library "handled" result value under an invented name.
package app.result

class HandledResult(val handled: Boolean)
