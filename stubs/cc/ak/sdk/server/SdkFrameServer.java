package cc.ak.sdk.server;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import cc.ak.sdk.AkSDKConfig;

import org.json.JSONObject;

/** Stand-in for the SDK's server script sdkframe.php, at the address AK_URL names. */
public class SdkFrameServer {

	private static HttpServer server;
	private static final Map<String, String> uidBySsoid = new HashMap<>();

	public static synchronized void start(String appid, String appkey) throws Exception {
		if (server != null) {
			return;
		}
		URL url = new URL(AkSDKConfig.AK_URL);
		server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
		server.createContext(url.getPath() + "sdkframe.php", exchange -> {
			Map<String, Object> query = new HashMap<>(), data = new HashMap<>(), reply = new HashMap<>();
			for (String pair : exchange.getRequestURI().getQuery().split("&")) {
				query.put(pair.split("=")[0], pair.replaceFirst(".*?=", ""));
			}
			Object act = query.get("act");
			String[] ssoidAndToken = (query.get("token") + "|").split("\\|");
			if ("init".equals(act)) {
				data.put("appid", appid);
				data.put("appkey", appkey);
			} else if ("login".equals(act) && ssoidAndToken.length == 2 && !ssoidAndToken[0].isEmpty()) {
				uidBySsoid.putIfAbsent(ssoidAndToken[0], "" + (10001 + uidBySsoid.size()));
				data.put("uid", uidBySsoid.get(ssoidAndToken[0]));
				data.put("account", "oppo_" + ssoidAndToken[0]);
			} else if ("pay".equals(act) && uidBySsoid.containsValue(query.get("uid"))
					&& Integer.parseInt("" + query.get("price")) > 0) {
				data.put("orderid", UUID.randomUUID().toString());
			} else {
				reply.put("msg", act + " refused");
			}
			reply.put("code", data.isEmpty() ? 1 : 0);
			reply.put("data", data);
			byte[] body = new JSONObject(reply).toString().getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}
}
