// Stand-in for runtime-saveable's SaveableStateHolder under its R8 name.
package e1;

public interface c_2 {
}
