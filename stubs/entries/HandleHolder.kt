// Stand-in for navigation's SavedStateViewModel (its SavedStateHandle).
package entries

class HandleHolder {
    val handle: Any? = null
}
