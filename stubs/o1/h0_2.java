// Stand-in for Compose UI's Shape under its R8 name.
package o1;

public interface h0_2 extends androidx.compose.ui.graphics.Shape {
    default Object a(Object size, Object layoutDirection, Object density) {
        return null;
    }
}
