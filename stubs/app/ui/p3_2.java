// Stand-in for the trailing-content lambda of an admin employee row under an R8 name (constructor: its captured values, then kind).
package app.ui;

public class p3_2 {
    public p3_2(Object employee, Object viewModel, Object inProgress, Object selectedId, Object store, int kind) {
    }
}
