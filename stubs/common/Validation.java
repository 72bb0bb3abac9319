// Stand-in for play-services Preconditions.checkArgument, with the message first as auth.CredentialRequest calls it.
package common;

public final class Validation {
    private Validation() {
    }

    public static void checkArgument(Object message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
