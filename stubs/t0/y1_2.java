// Stand-in for Compose runtime's RememberObserverHolder under its R8 name (a = the wrapped observer).
package t0;

public class y1_2 {
    public Object a;
}
