// Stand-in for Compose runtime's Composer under an invented name (the same class as t0.p_2).
package app.attendance2;

public class p_2 extends t0.p_2 {
}
