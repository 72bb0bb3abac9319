// Stand-in for the owner of ActionRunner kind 0's counter under an R8 name (d = the counter).
package app.actions;

public class d_2 {
    public Object d;
}
