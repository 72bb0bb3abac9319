// Stand-in for a foundation lazy layout job holder under its R8 name (b = the job).
package x;

public class d_2 {
    public Job b;

    /** The job (I = complete). */
    public static class Job {
        public void I(Object value) {
            throw new UnsupportedOperationException();
        }
    }
}
