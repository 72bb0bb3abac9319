// Plain stand-in for a marker interface that the library copy in src/main/java/firestore/Helpers.kt implements.
package base

interface Marker
