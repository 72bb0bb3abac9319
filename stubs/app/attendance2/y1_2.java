// Stand-in for Compose runtime's RememberObserverHolder under an invented name.
package app.attendance2;

public class y1_2 {
}
