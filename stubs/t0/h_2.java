// Stand-in for Compose runtime's ComposeNodeLifecycleCallback under its R8 name.
package t0;

public interface h_2 {
}
