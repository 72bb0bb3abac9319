// Stand-in for lifecycle's ViewModelProvider.Factory under its R8 name.
package androidx.lifecycle

interface y0_2
