// Stand-in for foundation's lazy grid item provider under its R8 name (constructor: state, content, key map).
package w;

public class i_2 {
    public i_2(u_2 state, h_2 content, c6.b_2 keyIndexMap) {
    }
}
