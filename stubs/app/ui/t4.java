// Stand-in for material3's OutlinedTextField / TextField under its R8 name (a = the composable, label at parameter 6).
package app.ui;

public final class t4 {
    private t4() {
    }

    public static void a(String value, kotlin.jvm.functions.Function1<?, ?> onValueChange, Object modifier, boolean enabled,
            boolean readOnly, Object textStyle, Object label, Object placeholder, Object leadingIcon, Object trailingIcon,
            Object prefix, Object suffix, boolean isError, int maxLines, int minLines, Object keyboardOptions, Object colors,
            t0.p_2 composer, int changed, int changed1, int defaults) {
        throw new UnsupportedOperationException();
    }
}
