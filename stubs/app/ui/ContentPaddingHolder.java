// Stand-in for the content padding that material3's Scaffold layout measures and its body content reads (see app.ui.Scaffolds).
package app.ui;

public final class ContentPaddingHolder {
}
