// Stand-in for navigation's entry, destination, graph and options-builder internals that MappingFunction reads by R8 names (f = entry id, b.a = destination id, f.c = graph start destination id, c = an options flag).
package app.navigation.compose

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder

val NavBackStackEntry.f: String
    get() = throw UnsupportedOperationException()

val NavDestination.b: DestinationFields
    get() = throw UnsupportedOperationException()

val NavGraph.f: GraphFields
    get() = throw UnsupportedOperationException()

var NavOptionsBuilder.c: Boolean
    get() = throw UnsupportedOperationException()
    set(value) = throw UnsupportedOperationException()

class DestinationFields(val a: Int)

class GraphFields(val c: Int)
