// Stand-in for a Compose modifier-node action under an invented name.
package app.node

interface NodeAction {
    fun perform()
}
