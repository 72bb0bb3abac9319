// Stand-in for Compose ui-graphics GraphicsLayerScope under an invented name.
package app.graphics

class GraphicsScope
