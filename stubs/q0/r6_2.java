// Stand-in for a material3 interaction-collecting node under its R8 name (u.a = the interaction source's flow).
package q0;

public class r6_2 {
    public Source u;

    /** The interaction source (a = its interactions flow). */
    public static class Source {
        public Object a;
    }
}
