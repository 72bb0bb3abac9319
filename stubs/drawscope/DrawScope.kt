// Stand-in for Compose graphics' DrawScope (its draw context).
package drawscope

import support.DrawContext

interface DrawScope {
    fun drawContext(): DrawContext
}
