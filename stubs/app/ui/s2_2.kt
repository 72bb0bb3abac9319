// Stand-in for a material3 view listener (created from a View and a callback) under an invented name.
package app.ui

import android.view.View

class s2_2(val view: View, val callback: () -> Any?)
