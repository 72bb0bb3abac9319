// Stand-in for the arguments of a Compose Dialog host (b = onDismissRequest, d = DialogProperties).
package w5;

public class i_2 {
    public Object b;
    public Object d;
}
