// Stand-in for Compose runtime's Composer under the invented name app.attendance2.Composer (shouldExecute, skipToGroupEnd).
package app.attendance2;

public class Composer {
    public boolean shouldExecute(int flags, boolean changed) {
        throw new UnsupportedOperationException();
    }

    public void skipToGroupEnd() {
        throw new UnsupportedOperationException();
    }
}
