/*
 * Drives the OPPO plugins under Robolectric against the local SdkFrameServer and the GameCenterSDK
 * stub. setUp plays the host: it seeds the config, starts the server, starts the application and
 * activity, then builds the plugins. Each test checks what reaches the stub's log, AkSDKConfig or
 * the result callback. Server replies come back through the main looper, so await polls a
 * condition while idling that looper.
 */
package cc.ak.sdk.oppo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Process;

import java.util.function.BooleanSupplier;

import cc.ak.sdk.AkSDK;
import cc.ak.sdk.AkSDKConfig;
import cc.ak.sdk.bean.AkPayParam;
import cc.ak.sdk.listener.IActivityListener;
import cc.ak.sdk.oppo.plugin.OppoApplicaiton;
import cc.ak.sdk.oppo.plugin.OppoPayPlugin;
import cc.ak.sdk.oppo.plugin.OppoUserPlugin;
import cc.ak.sdk.server.SdkFrameServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class OppoPluginTest {

	ActivityController<Activity> activity;
	OppoUserPlugin userPlugin;
	OppoPayPlugin payPlugin;
	/**
	 * Holds the latest result callback as code, a space and the JSON data. pay clears it so that
	 * await can detect a new one.
	 */
	String result;

	/** The start, run as README.md says. */
	@RunWith(RobolectricTestRunner.class)
	public static class Example {

		@Test
		public void run() throws Exception {
			AkSDKConfig config = AkSDKConfig.getInstance();
			// Builds the outer test by hand and runs setUp itself, because @Before only applies to
			// the outer class's own tests.
			OppoPluginTest game = new OppoPluginTest();
			game.setUp();
			// Waits until the server's init reply has supplied APPID.
			await(() -> !config.getConfig("APPID").isEmpty());
			System.out.println("init: " + config.getConfig("APPID") + " " + config.getConfig("APPKEY"));
			game.login();
			game.pay(new AkPayParam("cp-1", "gems", "60 gems", 6, "ext"));
			// The controller moves the activity, and the AkSDK listener is then called separately,
			// so the plugin sees pause before destroy.
			game.activity.pause();
			listener().onPause();
			game.activity.stop().destroy();
			listener().onDestroy();
			// Robolectric records killProcess instead of ending the JVM, and wasKilled reports
			// whether that happened for this pid.
			System.out.println("exit: process ended " + ShadowProcess.wasKilled(Process.myPid()));
		}
	}

	/** The host's part, as the SDK core and a game play it. */
	@Before
	public void setUp() throws Exception {
		// APPKEY is seeded before the application starts, so GameCenterSDK.init logs oppo-app-key.
		// sdkInitTakesAppIdAndKeyFromTheServer expects the init reply to replace it later.
		AkSDKConfig.getInstance().setConfig("APPKEY", "oppo-app-key");
		// Clears any uid left from an earlier run, so login's await waits for a fresh one.
		AkSDKConfig.sUid = null;
		// Only the first call binds the server; later setUp runs return early, keeping the first
		// appid and key.
		SdkFrameServer.start("1001", "server-app-key");
		OppoApplicaiton application = new OppoApplicaiton();
		// Attach comes before create, the order Android uses for an Application.
		application.onProxyAttachBaseContext(RuntimeEnvironment.getApplication());
		application.onProxyCreate();
		// setup() takes the activity through create, start and resume.
		activity = Robolectric.buildActivity(Activity.class).setup();
		AkSDK.getInstance().init(activity.get(), (code, data) -> System.out.println("result " + (result = code + " " + data)));
		userPlugin = new OppoUserPlugin(activity.get());
		payPlugin = new OppoPayPlugin(activity.get());
		// The listener is read only after the application and plugins exist; until something sets
		// it, listener() gives null.
		listener().onCreate(null);
		listener().onResume();
	}

	static IActivityListener listener() {
		return AkSDK.getInstance().getActivityListener();
	}

	/**
	 * Polls up to 100 times, 20 ms apart (about 2 s), idling the main looper each round so
	 * runOnUiThread work runs. Returns the final value instead of failing.
	 */
	static boolean await(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return done.getAsBoolean();
	}

	void login() throws Exception {
		userPlugin.login();
		assertTrue(await(() -> AkSDKConfig.sUid != null));
	}

	void pay(AkPayParam param) throws Exception {
		// Cleared so that the await below waits for this payment's callback rather than an earlier
		// one.
		result = null;
		payPlugin.pay(param);
		assertTrue(await(() -> result != null));
	}

	static boolean logged(String text) {
		// Checks whether text appears anywhere in the entries logged under the stub's
		// GameCenterSDK tag.
		return ShadowLog.getLogsForTag("GameCenterSDK").toString().contains(text);
	}

	@Test
	public void applicationStartInitialisesGameCenterWithTheSettings() {
		// The key logged is the one seeded in setUp, so the application read APPKEY before any
		// server reply.
		assertTrue(logged("init appKey=oppo-app-key appSecret=oppo-app-secret land=true"));
	}

	@Test
	public void sdkInitTakesAppIdAndKeyFromTheServer() throws Exception {
		assertTrue(await(() -> "server-app-key".equals(AkSDKConfig.getInstance().getConfig("APPKEY"))));
		assertEquals("1001", AkSDKConfig.getInstance().getConfig("APPID"));
	}

	@Test
	public void loginPublishesUidAndAccount() throws Exception {
		login();
		// Expects code 1 and data holding the same uid and account that were published to
		// AkSDKConfig.
		assertEquals("1 {\"uid\":\"" + AkSDKConfig.sUid + "\",\"account\":\"" + AkSDKConfig.sAccount + "\"}", result);
	}

	@Test
	public void payScalesThePriceAndReportsTheUnpaidPaymentAsFailed() throws Exception {
		AkPayParam param = new AkPayParam("cp-1", "gems", "60 gems", 6, "ext");
		login();
		pay(param);
		// The stub's doPay always fails, which must surface as code 11. The logged payment must
		// show amount 600 for price 6, and a callback of AK_URL with act=pnotify, type oppo, gid 1
		// and cid 1.
		assertEquals("11 {\"msg\":\"支付失败\"}", result);
		assertTrue(logged("doPay order=" + param.getOrderID() + " amount=600 callback=" + AkSDKConfig.AK_URL
				+ "sdkframe.php?act=pnotify&type=oppo&gid=1&cid=1"));
	}

	@Test
	public void lifecycleReachesGameCenterAndDestroyEndsTheProcess() {
		// onResume was already logged during setUp. wasKilled turning true shows that onDestroy
		// led to Process.killProcess.
		assertTrue(logged("onResume"));
		listener().onPause();
		assertTrue(logged("onPause"));
		activity.destroy();
		listener().onDestroy();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
