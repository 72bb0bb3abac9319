// Stand-in for an R8-merged slot lambda holding content and a companion value (see app.ui.Scaffolds).
package app.ui;

public final class PairedContent {
    public PairedContent(int kind, Object content, Object holder) {
    }
}
