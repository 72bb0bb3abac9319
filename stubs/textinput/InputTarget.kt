// Stand-in for Compose UI's text-input target (its view).
package textinput

class InputTarget {
    lateinit var view: android.view.View
}
