/*
 * Parses text into a JSONObject, turning the checked JSONException into an unchecked
 * IllegalArgumentException.
 */
package cc.ak.sdk.util;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtil {

	public static JSONObject toJSON(String text) {
		try {
			return new JSONObject(text);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
