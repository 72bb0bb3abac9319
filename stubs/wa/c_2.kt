// Stand-in for kotlin.Function (the function marker interface) under its R8 name.
package wa

interface c_2 : Function<Any?>
