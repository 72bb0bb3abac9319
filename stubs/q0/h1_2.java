// Stand-in for material3's ColorScheme under its R8 name (w = error).
package q0;

public class h1_2 {
    public long w;
}
