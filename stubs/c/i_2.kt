// Stand-in for foundation's MouseSelectionObserver under its R8 name.
package c

interface i_2
