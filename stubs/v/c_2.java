// Stand-in for foundation's LazyItemScope implementation under its R8 name.
package v;

public class c_2 {
}
