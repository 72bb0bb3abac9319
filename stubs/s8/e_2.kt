// Stand-in for the Firestore SDK's IndexManager under its R8 name.
package s8

interface e_2 {
    fun a(collectionId: String?): List<Any?>

    fun b(path: t8.m_2?)

    fun d(collectionGroup: String?, offset: t8.b_2?)

    fun f(target: q8.d0_2?): List<Any?>?

    fun h(documents: k8.c_2?)

    fun i(collectionGroup: String?): t8.b_2

    fun j(target: q8.d0_2?): t8.b_2

    fun n(target: q8.d0_2?): Int

    fun p(): String?

    fun start()
}
