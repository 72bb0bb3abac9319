// Stand-in for a material3 value class under an R8 name, passed to app.ui.v1_2.
package app.ui;

public class v5_2 {
}
