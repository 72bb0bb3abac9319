// Stand-in for an R8-merged draw lambda under an invented name (a kind and a captured value).
package app.callbacks

class DrawCallback(val kind: Int, val value: Any?)
