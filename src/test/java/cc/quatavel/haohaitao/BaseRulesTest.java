/*
 * Checks rules that need no server: the thirty-minute payment window, the JSON array helper, a
 * non-JSON reply, the failure path when nothing answers, and that onCreate reads the stored
 * address back.
 */
package cc.quatavel.haohaitao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cc.quatavel.haohaitao.activity.home.TabActivity;
import cc.quatavel.haohaitao.define.OrderArray;
import cc.quatavel.haohaitao.util.MyApplication;

import com.androidquery.callback.AjaxStatus;
import com.google.gson.Gson;
import com.insark.mylibrary.net.NetCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {

	/**
	 * Builds an OrderArray from hand-written JSON with single quotes and unquoted keys, which
	 * Gson's lenient parsing in fromJson accepts; nowTime is a number, the other values are
	 * strings.
	 */
	private static OrderArray order(String status, String createTime, long nowTime) {
		return new Gson().fromJson("{status:'" + status + "',createTime:'" + createTime + "',nowTime:" + nowTime + "}",
				OrderArray.class);
	}

	@Test
	public void anUnpaidOrderIsPayableForThirtyMinutes() throws Exception {
		// Parsed in the default time zone, the same zone getCreateTimeInLong must use for the
		// first assert to hold.
		long created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-12-01 10:00:00").getTime();
		assertEquals(created, order("0", "2026-12-01 10:00:00", 0).getCreateTimeInLong());
		// Thirty minutes is 1,800,000 ms. With nowTime 1001 ms before the limit the order is still
		// payable, and at 1000 ms before it is not, so the window closes one second short of the
		// full thirty minutes.
		long limit = created + 30 * 60 * 1000;
		assertTrue(order("0", "2026-12-01 10:00:00", limit - 1001).isPayEnable(1));
		assertFalse(order("0", "2026-12-01 10:00:00", limit - 1000).isPayEnable(1));
		// Status "1" is not payable, even at the instant of creation.
		assertFalse(order("1", "2026-12-01 10:00:00", created).isPayEnable(0));
	}

	@Test
	public void valuesBecomeAJsonArrayOfOneKeyObjects() {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		assertEquals("[{\"id\":\"12\"},{\"id\":\"15\"}]", app.toJsonArray(new String[] { "12", "15" }, "id"));
	}

	@Test
	public void aReplyThatIsNotJsonReadsAsNone() {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		// The null status is never read by transform; "<html>" cannot become an OrderArray, so the
		// result is null.
		assertNull(app.transform("u", OrderArray.class, "utf-8", "<html>".getBytes(), null));
	}

	@Test
	public void anUnreachableBackendCallsFailure() {
		// This class declares no Backend rule, so no server is started and the request cannot
		// connect.
		TabActivity activity = Robolectric.setupActivity(TabActivity.class);
		final String[] result = new String[1];
		// A raw, empty HashMap, so no parameters are sent. The callback records which branch ran,
		// and waitFor drives the looper until one of them has.
		activity.ajax("mobileMember!orderList.do", new HashMap(), true, OrderArray.class, new NetCallback() {
			@Override
			public boolean success(String url, Object object, AjaxStatus status) {
				result[0] = "success";
				return false;
			}

			@Override
			public boolean failure(String url, Object object, AjaxStatus status) {
				result[0] = "failure";
				return false;
			}
		});
		Backend.waitFor(() -> result[0] != null);
		assertEquals("failure", result[0]);
	}

	@Test
	public void theStoredAddressSurvivesARestart() {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		// The '>'-separated value is saved, then blanked in memory, and a second onCreate must
		// load it back from preferences.
		app.getAddressInfo().setAddressStr("广东省>深圳市>南山区");
		app.saveAddressInfo(app);
		app.getAddressInfo().setAddressStr("");
		app.onCreate();
		assertEquals("广东省>深圳市>南山区", app.getAddressInfo().getRealAddressStr());
	}
}
