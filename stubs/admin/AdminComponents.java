// Stand-in for the admin screen's composables as the merged lambdas of app.update.ContentLambda call them.
package admin;

public final class AdminComponents {
    private AdminComponents() {
    }

    public static void AdminDialog(kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss, b1.k_2 content, t0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }

    public static void EntryRow(AdminEntry entry, kotlin.jvm.functions.Function0<kotlin.Unit> onClick, t0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }

    public static void TopBar(String title, r4.v_2 navController, boolean showBack, kotlin.jvm.functions.Function0<kotlin.Unit> onBack, t0.p_2 composer, int changed, int defaults) {
        throw new UnsupportedOperationException();
    }

    public static void RecordRow(AdminRecord record, kotlin.jvm.functions.Function0<kotlin.Unit> onClick, t0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
