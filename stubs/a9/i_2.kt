// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package a9

/** A merged lambda class of a library (text input edit command). */
class i_2 : kb.c_2 {
    constructor()

    constructor(first: Any?, second: Any?, third: Any?, kind: Int)

    override fun invoke(p1: Any?): Any? = throw UnsupportedOperationException()
}
