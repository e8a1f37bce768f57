package at.hale.toolkit;

/**
 * Toolkit logging: passes messages at or above the "log_level" setting (android.util.Log
 * priorities, 2 is verbose) on to android.util.Log. Arguments, if any, are formatted into the
 * message with String.format.
 */
public class Log {

	static final String TAG = "HaleToolkit";

	/**
	 * Called on every log call, so the setting is read each time.
	 */
	public static int getLogLevel() {
		return Settings.getInt(Settings.LOG_LEVEL);
	}

	public static void v(String message, Object... args) {
		log(android.util.Log.VERBOSE, message, args);
	}

	public static void d(String message, Object... args) {
		log(android.util.Log.DEBUG, message, args);
	}

	public static void i(String message, Object... args) {
		log(android.util.Log.INFO, message, args);
	}

	public static void w(Throwable t) {
		// A log_level of 5 (WARN) lets w and e through and drops v, d and i.
		if (getLogLevel() <= android.util.Log.WARN) {
			android.util.Log.w(TAG, t);
		}
	}

	public static void e(String message, Object... args) {
		log(android.util.Log.ERROR, message, args);
	}

	public static void e(Throwable t) {
		if (getLogLevel() <= android.util.Log.ERROR) {
			// A throwable without a message is logged with the text "null".
			android.util.Log.e(TAG, String.valueOf(t.getMessage()), t);
		}
	}

	private static void log(int priority, String message, Object... args) {
		if (getLogLevel() <= priority) {
			// A message without arguments is not formatted, so a '%' in it is printed as it is.
			android.util.Log.println(priority, TAG, args.length > 0 ? String.format(message, args) : message);
		}
	}

}
