/*
 * Loads ak_sdk.properties from the classpath once, when the class is first used, and serves its
 * keys through getConfig and setConfig. AK_URL, AK_CTYPE, AK_GID and AK_CID are copied out at
 * class load, so a later setConfig does not change them.
 */
package cc.ak.sdk;

import java.io.IOException;
import java.util.Properties;

/** The settings of ak_sdk.properties. */
public class AkSDKConfig {

	private static final AkSDKConfig instance = new AkSDKConfig();
	private final Properties config = new Properties();

	public static String sUid, sAccount;
	/**
	 * These initialisers read instance, so they must stay below its declaration; above it,
	 * instance would still be null.
	 */
	public static String AK_URL = instance.getConfig("AK_URL"), AK_CTYPE = instance.getConfig("AK_CTYPE"),
			AK_GID = instance.getConfig("AK_GID"), AK_CID = instance.getConfig("AK_CID");

	private AkSDKConfig() {
		try {
			config.load(getClass().getResourceAsStream("/ak_sdk.properties"));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static AkSDKConfig getInstance() {
		return instance;
	}

	public String getConfig(String key) {
		return config.getProperty(key);
	}

	public void setConfig(String key, String value) {
		config.setProperty(key, value);
	}
}
