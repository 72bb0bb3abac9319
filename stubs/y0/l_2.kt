// Stand-in for the trie-node values iterator of Compose's immutable collections.
package y0

class l_2(val kind: Int) : k_2()
