// Stand-in for an R8-merged Scaffold slot lambda wrapping one composable (see app.ui.Scaffolds).
package app.ui;

public final class SlotWrapper {
    public SlotWrapper(Object content, int kind) {
    }
}
