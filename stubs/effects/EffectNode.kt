// Stand-in for foundation's overscroll effect node (its configuration and effect).
package effects

class EffectNode {
    var config: EffectConfig? = null
    var effect: Effect? = null
}
