// Stand-in for foundation's ScrollScope (its scrolling logic).
package scrolling

class ScrollScope {
    lateinit var logic: ScrollLogic
}
