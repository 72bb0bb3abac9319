// Stand-in for Compose ui-graphics Brush under its R8 name.
package o1

class m_2
