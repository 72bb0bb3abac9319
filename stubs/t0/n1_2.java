// Stand-in for Compose runtime's RecomposeScopeImpl (d = the update block set through updateScope).
package t0;

public class n1_2 {
    public kb.e_2 d;
}
