// Stand-in for Compose UI's Placeable under its R8 name (a = width, b = height).
package e2;

public abstract class d1_2 {
    public int a;
    public int b;
}
