// Stand-in for material3's text-field label-animation value under its R8 name.
package r0;

public class c0_2 {
}
