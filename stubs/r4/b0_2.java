// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package r4;

/** navigation Navigator (b = its NavigatorState: e.a = back stack flow, c = push). */
public class b0_2 {
    public State b() {
        throw new UnsupportedOperationException();
    }

    public static class State {
        public Holder e;

        public void c(Object entry) {
            throw new UnsupportedOperationException();
        }
    }

    public static class Holder {
        public kotlinx.coroutines.flow.StateFlow<Object> a;
    }
}
