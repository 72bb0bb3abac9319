// Plain stand-in for the default ViewModelProvider factory, as the library copy in src/main/java/firestore/Helpers.kt uses it.
package viewmodelsupport

import androidx.lifecycle.y0_2

object DefaultFactory {
    val instance: y0_2 = object : y0_2 {}
}
