// Stand-in for a foundation text-field interface that supplies one Long (app.core2.LongValueHolder).
package m0

interface n_2 {
    fun a(): Long
}
