// Stand-in for material3's Scaffold FAB-placement holder (see app.ui.IndicatorDrawer).
package app.ui;

public final class IndicatorHolder {
}
