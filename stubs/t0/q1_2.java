// Stand-in for Compose runtime's Recomposer.State under its R8 name.
package t0;

public enum q1_2 {
    ShutDown
}
