// Stand-in for the colors of a material3 switch-like control (see app.ui.SwitchAction).
package app.ui;

public final class SwitchStyle {
}
