package at.hale.toolkit;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Process wide settings read once from the properties file, with DEFAULTS filling any key the file
 * does not set.
 */
public class Settings {
	
	/* constants */
	// changing these doesn't make any sense; for documentation purpose only
	// changeable settings
	public static final String MAX_RETRIES = "max_retries";
	public static final String TRY_INSECURE_CONNECTION_AFTER_X_RETRIES = "try_insecure_connection_after_x_retries";
	public static final String RETRY_WAIT = "retry_wait";
	public static final String POLLING_INTERVAL = "polling_interval";
	public static final String READ_COMMAND_TIMEOUT = "read_command_timeout";
	public static final String READ_DATA_TIMEOUT = "read_data_timeout";
	public static final String WATCH_INTERVAL = "watch_interval";
	public static final String STOPPED_TIMEOUT  =  "stopped_timeout";
	public static final String TAXIMETER_READ_TRIP_IN_FOR_HIRE = "taximeter_read_trip_in_for_hire";
	public static final String TAXIMETER_EPS_INCOMPLETE_TRIPS = "taximeter_eps_incomplete_trips";
	public static final String PRINTER_XON_TIMEOUT = "printer_xon_timeout";
	public static final String TRIP_CURRENCY_RESOLUTION = "trip_currency_resolution";
	public static final String TRIP_AUTO_SANITIZE = "trip_auto_sanitize";
	public static final String LOG_LEVEL = "log_level";
	
	// unchangeable
	protected static final String FILENAME = "assets/hale-toolkit.properties";
	
	/* fields */
	
	private static Settings sInstance;
	private final Properties mProp = new Properties();
	protected static final Map<String, Object> DEFAULTS = new HashMap<String, Object>() {
		
		private static final long serialVersionUID = 8100929552854219222L;
		
		{
			put(MAX_RETRIES, 3);
			put(TRY_INSECURE_CONNECTION_AFTER_X_RETRIES, 666);
			put(RETRY_WAIT, 500);
			put(POLLING_INTERVAL, 2000);
			put(READ_COMMAND_TIMEOUT, 1000);
			put(READ_DATA_TIMEOUT, 450);
			put(WATCH_INTERVAL, 1000);
			put(STOPPED_TIMEOUT, 240000);
			put(TAXIMETER_READ_TRIP_IN_FOR_HIRE, true);
			put(TAXIMETER_EPS_INCOMPLETE_TRIPS, false);
			put(PRINTER_XON_TIMEOUT, 20000);
			put(TRIP_CURRENCY_RESOLUTION, 0.01d);
			put(TRIP_AUTO_SANITIZE, Boolean.FALSE);
			put(LOG_LEVEL, 3);
		}
		
	};
	
	/* public methods */
	
	private Settings() {
		// try to load properties
		final ClassLoader[] classLoaders = new ClassLoader[] {getClass().getClassLoader(), ClassLoader.getSystemClassLoader()};
		// The system class loader is tried only when the first loader yields no properties.
		for (ClassLoader classLoader : classLoaders) {
			InputStream in = classLoader.getResourceAsStream(FILENAME); 
			if (in != null) {
				try {
					mProp.load(in);
				} catch (IOException e) {}
				try {
					in.close();
				} catch (IOException e) {}
				if (!this.mProp.isEmpty()) {
					break;
				}
			}
		}
		
		// Runs after loading so values from the file win over defaults.
		setDefaults();
	}
	
	/**
	 * get a string setting as identified by key
	 * @param key the key identifying the setting
	 * @return the value identified by key as string
	 */
	public static String getString(String key) {
		// All values are stored as strings, so the typed getters parse on each call.
		return getInstance().mProp.getProperty(key);
	}
	
	/**
	 * get a double setting as identified by key
	 * @param key the key identifying the setting
	 * @return the value identified by key as double
	 */
	public static double getDouble(String key) {
		return Double.valueOf(getString(key));
	}
	
	/**
	 * get an integer setting as identified by key
	 * @param key the key identifying the setting
	 * @return the value identified by key as integer
	 */
	public static int getInt(String key) {
		// Throws NumberFormatException when the value is not an integer.
		return Integer.valueOf(getString(key));
	}
	
	/**
	 * get a long setting as identified by key
	 * @param key the key identifying the setting
	 * @return the value identified by key as long
	 */
	public static long getLong(String key) {
		return Long.valueOf(getString(key));
	}
	
	/**
	 * get a boolean setting as identified by key
	 * @param key the key identifying the setting
	 * @return the value identified by key as boolean
	 */
	public static boolean getBoolean(String key) {
		// Any value other than "true", ignoring case, reads as false.
		return Boolean.valueOf(getString(key));
	}
	
	/**
	 * set a setting at runtime, not persistant at shutdown
	 * @param key key of the setting
	 * @param value value of the setting
	 */
	public static void set(String key, Object value) {
		// Stored through String.valueOf, so the typed getters must be able to parse that form
		// back.
		getInstance().mProp.setProperty(key, String.valueOf(value));
	}
	
	/* protected methods */
	
	protected void setDefaults() {
		for (String key : DEFAULTS.keySet()) {
			if (!mProp.containsKey(key)) {
				mProp.setProperty(key, String.valueOf(DEFAULTS.get(key)));
			}
		}
	}
	
	/* private methods */
	
	private static Settings getInstance() {
		if (sInstance == null) {
			sInstance = new Settings();
		}
		return sInstance;
	}

}
