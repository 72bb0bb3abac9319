// Stand-in for Compose UI's KeyEvent_androidKt file class (owner of isCtrlPressed).
package y1

class d_2 private constructor()
