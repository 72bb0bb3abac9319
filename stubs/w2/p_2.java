// Stand-in for Compose UI text's OffsetMapping under its R8 name.
package w2;

public interface p_2 {
    int r(int offset);
}
