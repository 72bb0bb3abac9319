// Stand-in for Compose UI's SubcomposeMeasureScope under its R8 name (e0 = subcompose).
package e2;

public interface q1_2 {
    java.util.List e0(Object slotId, Object content);
}
