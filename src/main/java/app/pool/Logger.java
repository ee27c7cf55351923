/*
 * Holds logging switches and a tag trimmer; DEBUG_ENABLED is read by ReleaseGuard.create.
 */
package app.pool;

// Logging is disabled; the log methods do nothing.
public final class Logger {
  public static final boolean DEBUG_ENABLED = false;
  public static final int MAX_TAG_LENGTH = 127;

  /**
   * A 130-character tag becomes its first 127 characters; a null tag throws NullPointerException
   * from length.
   */
  public static String truncateTag(String tag) {
    return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH) : tag;
  }

  public static void logMessage(String message) {
  }

  public static void logWithArg(String message, Object arg) {
  }

  public static void logWithTwoArgs(String message, Object arg1, Object arg2) {
  }

  public static void logWithThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
  }

  public static void logEmpty() {
  }
}
