package ru.jalmerix.shaderforminecraft.appwall;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads streams whole.
 */
public class StreamUtils {
    /**
     * Reads the stream to its end as UTF-8 text.
     */
    public static String streamToString(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // All bytes are joined before decoding, so a UTF-8 character split across two reads still
        // decodes whole.
        byte[] buffer = new byte[4096];
        int count;
        // read returns -1 only at the end; the stream is left open for the caller.
        while ((count = is.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toString("UTF-8");
    }
}
