// Plain stand-in for CreationExtras.Empty, as the library copy in src/main/java/firestore/Helpers.kt uses it.
package viewmodel

object EmptyExtras {
    val instance: Any = EmptyExtras
}
