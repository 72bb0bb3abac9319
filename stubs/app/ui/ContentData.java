// Stand-in for material3's ListItemColors (see app.ui.ContentRenderer).
package app.ui;

public final class ContentData {
}
