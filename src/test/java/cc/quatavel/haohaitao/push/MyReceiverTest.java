package cc.quatavel.haohaitao.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import cc.quatavel.haohaitao.activity.home.TabActivity;
import cc.quatavel.haohaitaop.R;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

	private Intent open(String payload) {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
		intent.putExtra(JPushInterface.EXTRA_EXTRA, payload);
		new MyReceiver().onReceive(app, intent);
		return shadowOf(app).getNextStartedActivity();
	}

	private void assertOpens(String payload, String screen, String key, String value) {
		Intent started = open(payload);
		assertEquals(screen, started.getComponent().getClassName());
		if (key != null) {
			assertEquals(value, started.getStringExtra(key));
		}
	}

	@Test
	public void openedNotificationsRouteByType() {
		assertOpens("{type:'1',orderId:'7'}", "cc.quatavel.haohaitao.activity.order.OrderSilidingActivity",
				"cc.quatavel.haohaitaotype", "1");
		assertOpens("{type:'3',orderId:'7'}", "cc.quatavel.haohaitao.activity.order.OrderDetailActivity",
				"cc.quatavel.haohaitaoorder.id", "7");
		assertOpens("{type:'4',goodsId:'9'}", "cc.quatavel.haohaitao.activity.good.GoodsDetailActivity",
				"cc.quatavel.haohaitaogood.id", "9");
		assertOpens("{type:'5',id:'3'}", "cc.quatavel.haohaitao.activity.group.GroupThemeActivity",
				"cc.quatavel.haohaitaovalue", "3");
		assertOpens("{type:'6',url:'http://x/'}", "cc.quatavel.haohaitao.WebActivity", "cc.quatavel.haohaitaovalue",
				"http://x/");
		assertOpens("{type:'7'}", "cc.quatavel.haohaitao.activity.person.CouponsSilidingActivity", null, null);
		assertOpens("{type:'2',orderId:''}", "cc.quatavel.haohaitao.activity.home.TabActivity", null, null);
		assertOpens("{type:'9'}", "cc.quatavel.haohaitao.activity.home.TabActivity", null, null);
		assertOpens("{orderId:'7'}", "cc.quatavel.haohaitao.activity.home.TabActivity", null, null);
		assertOpens(null, "cc.quatavel.haohaitao.activity.home.TabActivity", null, null);
	}

	@Test
	public void otherActionsOpenNothing() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
		intent.putExtra(JPushInterface.EXTRA_EXTRA, "{type:'2',orderId:'7'}");
		new MyReceiver().onReceive(app, intent);
		assertEquals(null, shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void launcherEntriesOpenTheOrderScreens() {
		TabActivity activity = Robolectric.setupActivity(TabActivity.class);
		LinearLayout entries = (LinearLayout) activity.findViewById(R.id.l_entries);
		entries.getChildAt(0).performClick();
		assertEquals("cc.quatavel.haohaitao.activity.order.OrderSilidingActivity",
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		Button pay = (Button) entries.getChildAt(1);
		assertEquals("待付款", pay.getText().toString());
		pay.performClick();
		assertEquals("pay", shadowOf(activity).getNextStartedActivity().getStringExtra("cc.quatavel.haohaitaoorder.type"));
	}
}
