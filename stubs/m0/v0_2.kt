// Stand-in for foundation's TextDragObserver under its R8 name.
package m0

interface v0_2
