// Stand-in for material3's text-field colors used by OutlinedTextFieldLayout (see app.ui.ListRenderer).
package app.ui;

public final class ListStyle {
}
