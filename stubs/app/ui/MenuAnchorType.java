// Stand-in for material3's MenuAnchorType value that ExposedDropdownMenuBox stores (see app.ui.ToggleAction).
package app.ui;

public final class MenuAnchorType {
}
