/*
 * Static helpers for the crash and ANR reports: a throwable as its printed text, a walk of the
 * cause chain for OutOfMemoryError, one thread's frames as text, and every other live thread's
 * name and stack as a JSON array.
 */
package app.monitor;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;

/** Stack traces as text and JSON for the crash and ANR reports. */
final class StackTraces {

    private StackTraces() {
    }

    static String toDebugString(Throwable throwable) {
        if (throwable == null) {
            // A null throwable gives an empty string, not an exception.
            return "";
        }
        StringWriter text = new StringWriter();
        throwable.printStackTrace(new PrintWriter(text));
        return text.toString();
    }

    static boolean isOutOfMemory(Throwable throwable) {
        // Walks from the throwable through its causes, so an OutOfMemoryError wrapped at any depth
        // counts.
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            if (t instanceof OutOfMemoryError) {
                return true;
            }
            // Stops at a throwable that names itself as its cause, which would otherwise loop
            // forever.
            if (t.getCause() == t) {
                break;
            }
        }
        return false;
    }

    static String formatStackTrace(StackTraceElement[] trace) {
        StringBuilder text = new StringBuilder();
        if (trace != null) {
            for (StackTraceElement element : trace) {
                // Each frame becomes a tab, "at ", the frame and a newline; a null array gives an
                // empty string.
                text.append("\tat ").append(element).append('\n');
            }
        }
        return text.toString();
    }

    /** Every live thread but the one named {@code skipThreadName}, with its stack. */
    static JSONArray getAllThreadsJson(String skipThreadName) {
        JSONArray threads = new JSONArray();
        // Skipping compares names, so every thread carrying that name is left out; a null name
        // skips none.
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            String name = entry.getKey().getName();
            if (name.equals(skipThreadName)) {
                continue;
            }
            try {
                JSONObject thread = new JSONObject();
                thread.put("thread_name", name);
                thread.put("thread_stack", formatStackTrace(entry.getValue()));
                threads.put(thread);
            } catch (Exception e) {
                Logger2.warn(e);
            }
        }
        return threads;
    }
}
