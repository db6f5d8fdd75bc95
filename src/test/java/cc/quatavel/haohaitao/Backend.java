/*
 * A JUnit rule that starts a ShopServer on port 18080 before every test and stops it afterwards,
 * so each test begins from freshly started data. waitFor lets asynchronous replies reach the
 * paused main looper.
 */
package cc.quatavel.haohaitao;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.ShopServer;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

/**
 * Starts a fresh stand-in backend for each test and waits for its replies on the main looper.
 */
public class Backend extends ExternalResource {

	public ShopServer server;

	@Override
	protected void before() {
		server = ShopServer.start(18080);
	}

	@Override
	protected void after() {
		server.stop();
	}

	/** Runs the main looper until the condition holds; fails after ten seconds. */
	public static void waitFor(BooleanSupplier condition) {
		// Checks the condition first, so one that already holds returns without idling. Each round
		// runs every task queued on the main looper, then sleeps 10 ms of real time so background
		// threads can progress. The 10000 ms deadline is also real time.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Reads the status field of the server's stored order as a string, for example "5" after a
	 * cancel in these tests.
	 */
	public String status(String orderId) {
		return server.order(orderId).get("status").getAsString();
	}
}
