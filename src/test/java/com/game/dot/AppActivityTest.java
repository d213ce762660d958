/*
 * Starts AppActivity under Robolectric with the stubs and checks its immersive view, music volume
 * stream, Tapjoy user id, purchase results, tap-point syncing, install referrer and crash dump
 * uploads.
 */
package com.game.dot;

import static android.view.View.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.media.AudioManager;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;
import com.tapjoy.TapjoyConnect;

import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	@Test
	public void start() {
		AppActivity activity = Robolectric.setupActivity(AppActivity.class);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertNotEquals(0, content.getChildAt(0).getSystemUiVisibility() & SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
		TapjoyHelper.setUserID("player1");
		assertEquals("player1", TapjoyConnect.getTapjoyConnectInstance().getUserID());
	}

	@Test
	public void purchase() {
		AppActivity activity = Robolectric.setupActivity(AppActivity.class);
		Intent known = new Intent().putExtra("sku", "gems").putExtra("orderId", "12999763169054705758.1");
		AppActivity.setPaid(false);
		// While unpaid, the stub's onActivityResult returns at once, so this call reaches no
		// purchase code.
		activity.onActivityResult(10000, AppActivity.RESULT_OK, known);
		AppActivity.setPaid(true);
		activity.onActivityResult(10000, AppActivity.RESULT_OK, new Intent(known).putExtra("orderId", "GPA.42"));
		// Once paid, the "GPA.42" order returns normally, but the first order id reaches the
		// native nativeBuyItemFinished, which has no native code linked under Robolectric and so
		// raises UnsatisfiedLinkError.
		assertTrue(assertThrows(UnsatisfiedLinkError.class, () -> activity.onActivityResult(10000, AppActivity.RESULT_OK, known))
				.getMessage().contains("nativeBuyItemFinished"));
	}

	@Test
	public void tapPointsReward() {
		TapjoyConnect.setBalance(0);
		var controller = Robolectric.buildActivity(AppActivity.class).setup();
		// Setup already resumed once with a balance of 0, yet nothing was stored or queued, so a
		// zero balance leaves no record.
		assertEquals(-1, PreferencesHelper.getIntForKey("local_tap_points", -1));
		assertTrue(controller.get().mGLQueue.isEmpty());
		for (int balance : new int[] {5, 8, 8}) {
			TapjoyConnect.setBalance(balance);
			controller.pause().resume();
			assertEquals(balance, PreferencesHelper.getIntForKey("local_tap_points", -1));
		}
		// Balances 5, 8 and 8 each get stored, but only the 5 and the first 8 queue a GL task, and
		// the repeated 8 adds none.
		assertEquals(2, controller.get().mGLQueue.size());
	}

	@Test
	public void referrer() {
		Robolectric.setupActivity(AppActivity.class);
		assertEquals("", ReferrerHelper.getReferrerString());
		RuntimeEnvironment.getApplication().sendBroadcast(
				new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=test"));
		// The broadcast is delivered only once the main looper runs.
		ShadowLooper.idleMainLooper();
		assertEquals("utm_source=test", ReferrerHelper.getReferrerString());
	}

	@Test
	public void crashDumps() throws Exception {
		var bodies = new StringBuffer();
		var server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			bodies.append(new String(exchange.getRequestBody().readAllBytes()));
			// Answers 500 until more than two bytes have arrived. In round one, "a" and "b" bring
			// the total to 1 and then 2, so both dumps stay. In round two, the totals reach 3 and
			// 4, both uploads get 200 and both dumps are deleted.
			exchange.sendResponseHeaders(bodies.length() > 2 ? 200 : 500, -1);
			exchange.close();
		});
		server.start();
		System.setProperty("crash.upload.url", "http://127.0.0.1:" + server.getAddress().getPort());
		var dir = RuntimeEnvironment.getApplication().getFilesDir();
		Files.writeString(dir.toPath().resolve("a.dmp"), "a");
		Files.writeString(dir.toPath().resolve("b.dmp"), "b");
		for (int round = 0; round < 2; round++) {
			assertEquals(2, dir.list().length);
			Robolectric.setupActivity(AppActivity.class);
			// Waits for the uploader thread by its name, so each round's uploads end before the
			// files are counted.
			for (Thread thread : Thread.getAllStackTraces().keySet()) {
				if (thread.getName().equals("CrashDumpUploader")) {
					thread.join();
				}
			}
		}
		server.stop(0);
		assertEquals(0, dir.list().length);
		assertTrue(bodies.toString().matches("abab|baba"));
	}
}
