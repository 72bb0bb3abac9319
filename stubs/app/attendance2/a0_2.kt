// Stand-in for Compose runtime ProvidableCompositionLocal (a static composition local built from a default factory).
package app.attendance2

class a0_2(val defaultFactory: Function0<Any?>)
