// Stand-in for Compose runtime's snapshot-backed MutableState under an invented name.
package app.attendance2

interface d1_2 : t0.u0_2
