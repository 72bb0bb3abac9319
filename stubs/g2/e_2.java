// Stand-in for Compose UI's ComposeUiNode constructor type (() -> ComposeUiNode) under its R8 name.
package g2;

public interface e_2 extends kb.a_2 {
}
