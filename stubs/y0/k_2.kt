// Stand-in for the trie-node base iterator of Compose's immutable collections.
package y0

open class k_2
