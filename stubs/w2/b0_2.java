// Stand-in for Compose UI text's TextInputSession under its R8 name (a = the text input service, b = the platform service).
package w2;

import java.util.concurrent.atomic.AtomicReference;

public class b0_2 {
    public Service a;
    public Platform b;

    public b0_2() {
    }

    public b0_2(x_2 service, Platform platform) {
    }

    /** The text input service (b = the current session). */
    public static class Service {
        public AtomicReference<Object> b;
    }

    /** The platform text input service (b = updateTextLayoutResult, d = startInput). */
    public static class Platform {
        public void d(Object value, Object imeOptions, Object onEditCommand, Object onImeActionPerformed) {
            throw new UnsupportedOperationException();
        }

        public void b(Object value, Object offsetMapping, Object textLayoutResult, Object textFieldToRootTransform,
                Object innerTextFieldBounds, Object decorationBoxBounds) {
            throw new UnsupportedOperationException();
        }
    }
}
