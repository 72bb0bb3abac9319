// Stand-in for an R8-merged Scaffold slot lambda (see app.ui.Scaffolds).
package app.ui;

public final class SlotContent {
    public SlotContent(int kind, Object content) {
    }
}
