// Stand-in for foundation's lazy grid measured item provider under its R8 name (e = the span layout, a = child constraints).
package w;

public class m_2 {
    public s_2 e;

    public long a(int startSlot, int span) {
        throw new UnsupportedOperationException();
    }
}
