// Stand-in for a library handle whose a() releases it, under an R8 name (ActionRunner kind 0).
package app.actions;

public class c_2 {
    public void a() {
        throw new UnsupportedOperationException();
    }
}
