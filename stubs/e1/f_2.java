// Stand-in for runtime-saveable's SaveableStateRegistry under its R8 name.
package e1;

public class f_2 {
}
