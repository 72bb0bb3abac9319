// Stand-in for a Firestore pipeline stage under an invented name.
package app.workflow

interface Stage {
    fun result(): Any?
}
