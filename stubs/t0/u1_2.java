// Stand-in for Compose runtime's Recomposer under its R8 name (c = the state lock, e = the close cause, u = the state flow).
package t0;

public class u1_2 {
    public final Object c = new Object();
    public Throwable e;
    public kotlinx.coroutines.flow.MutableStateFlow<q1_2> u;
}
