// Stand-in for a foundation interaction-collecting node under its R8 name (u.a = the interaction source's flow).
package n;

public class z_2 {
    public Source u;

    /** The interaction source (a = its interactions flow). */
    public static class Source {
        public Object a;
    }
}
