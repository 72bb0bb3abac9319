// Stand-in for Compose UI's WindowInfo under its R8 name.
package h2

interface n2_2
