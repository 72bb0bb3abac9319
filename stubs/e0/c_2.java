// Stand-in for foundation's TextContextMenuData under its R8 name.
package e0;

public class c_2 {
}
