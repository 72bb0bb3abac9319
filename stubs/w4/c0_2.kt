// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package w4

/** A library request object. */
class c0_2
