package ru.jalmerix.shaderforminecraft.appwall;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams without throwing.
 */
public class Close {
    /**
     * Closes the stream if there is one; a failure to close is ignored.
     */
    public static void safeClose(Closeable closeable) {
        // Null is allowed, so a caller can pass a stream that was never opened.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // The failure is only printed, and the caller carries on.
                e.printStackTrace();
            }
        }
    }
}
