// Stand-in for gRPC's SynchronizationContext under its R8 name.
package la;

public class p1_2 implements java.util.concurrent.Executor {
    @Override
    public void execute(Runnable command) {
        throw new UnsupportedOperationException();
    }
}
