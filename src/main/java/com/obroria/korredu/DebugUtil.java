/*
 * Appends to one debug log file in the app's private storage, which the receivers write and the
 * tests read back.
 */
package com.obroria.korredu;

import android.content.Context;

import java.io.FileOutputStream;

public class DebugUtil {

    private static final String DEBUG_FILE = "debug.txt";

    /**
     * Appends text as one line to debug.txt in the app's private files folder. Never throws.
     */
    public static void writedebug(Context context, String text) {
        // MODE_APPEND keeps earlier lines across calls and creates the file on first use.
        try (FileOutputStream out = context.openFileOutput(DEBUG_FILE, Context.MODE_APPEND)) {
            out.write((text + "\n").getBytes("UTF-8"));
        }
        catch (Exception ex)
        {
            // An I/O failure is dropped: callers log from their own catch blocks.
        }
    }
}
