// Stand-in for an R8-merged Scaffold slot lambda (see app.ui.IndicatorDrawer).
package app.ui;

public final class SlotContent {
    public SlotContent(int kind, Object content) {
    }
}
