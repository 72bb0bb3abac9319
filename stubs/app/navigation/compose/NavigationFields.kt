// Stand-in for navigation's options-builder internal that MappingFunction sets by its R8 name (c = an options flag).
package app.navigation.compose

import androidx.navigation.NavOptionsBuilder

var NavOptionsBuilder.c: Boolean
    get() = throw UnsupportedOperationException()
    set(value) = throw UnsupportedOperationException()
