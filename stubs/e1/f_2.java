// Stand-in for Compose runtime-saveable's SaveableStateRegistry under its R8 name.
package e1;

public interface f_2 {
}
