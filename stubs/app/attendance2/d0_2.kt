// Stand-in for Compose runtime's State under an invented name (the lazy-list intervals state ActionRunner k4 reads).
package app.attendance2

interface d0_2 : r2_2
