// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package x

/** Compose foundation lazy layout prefetch handle. */
class h0_2
