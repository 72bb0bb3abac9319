// Stand-in for a protobuf GeneratedMessageLite.Builder under its R8 name (d = copyOnWrite, b = the instance).
package h9;

public class b0_2 {
    public Object b;

    public void d() {
        throw new UnsupportedOperationException();
    }
}
