// Stand-in for a second protobuf GeneratedMessageLite.Builder under its R8 name (d = copyOnWrite, b = the instance).
package h9;

public class m0_2 {
    public Object b;

    public void d() {
        throw new UnsupportedOperationException();
    }
}
