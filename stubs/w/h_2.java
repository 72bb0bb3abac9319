// Stand-in for foundation's lazy grid interval content under its R8 name.
package w;

public class h_2 {
}
