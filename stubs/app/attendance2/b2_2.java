// Stand-in for a Compose runtime slot object type under an invented name (ReusableRememberObserver).
package app.attendance2;

public interface b2_2 {
}
