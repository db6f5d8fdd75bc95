/*
 * Receives JPush broadcasts and logs each one with its extras. When a notification is tapped, it
 * also turns the JSON extra into a Push object and starts a screen chosen by the payload's type.
 * The Gson parse runs for every action before the branching, but only the opened-notification
 * branch reads its result. Each Intent started here carries FLAG_ACTIVITY_NEW_TASK, because a
 * receiver's context has no task of its own to start an activity in.
 */
package cc.quatavel.haohaitao.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cc.quatavel.haohaitao.WebActivity;
import cc.quatavel.haohaitao.activity.good.GoodsDetailActivity;
import cc.quatavel.haohaitao.activity.group.GroupThemeActivity;
import cc.quatavel.haohaitao.activity.home.TabActivity;
import cc.quatavel.haohaitao.activity.order.OrderDetailActivity;
import cc.quatavel.haohaitao.activity.order.OrderSilidingActivity;
import cc.quatavel.haohaitao.activity.person.CouponsSilidingActivity;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.Push;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;

public class MyReceiver extends BroadcastReceiver {

	 /**
	  * Builds one "key:..., value:..." line per extra for the log. The notification id is read as
	  * an int and the connection flag as a boolean, because reading those keys with getString
	  * would give null instead of their value.
	  */
	 private static String formatExtras(Bundle bundle) {
	        StringBuilder sb = new StringBuilder();
	        for (String key : bundle.keySet()) {
	            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)){
	                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
	            }else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)){
	                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
	            } else {
	                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
	            }
	        }
	        return sb.toString();
	    }
	 
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
        Log.d("JPush", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + formatExtras(bundle));
        // The custom JSON payload travels in EXTRA_EXTRA. When it is absent, Gson returns null for
        // the null string, and push stays null.
        String str = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Gson gson = new Gson();
        Push push =gson.fromJson(str, Push.class); 
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
            
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 接收到推送下来的通知");
         
            Log.d("JPush", "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
            
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
        	 Intent i;
        	// Any type other than 1 to 7, a missing payload or a type that is no decimal integer
        	// opens the home tab.
        	int type = 0;
        	try {
        		// Beyond the cases already noted, a getType() of " 4" (with a leading space) also
        		// fails parseInt, so it lands on 0 and the default branch.
        		type = Integer.parseInt(push == null ? "" : push.getType());
        	} catch (NumberFormatException e) {
        		// type stays 0
        	}
        	// Cases 1 to 6 each test one id or URL field against the empty string and fall back to
        	// TabActivity when it is empty. Case 7 reads no field.
        	switch (type) {
			case  1:
	        	// Type 1 opens the order list filtered to TOSEND status. The order id only decides
	        	// which screen opens and is not passed on.
	        	if (!push.getOrderId().equals("")) {
					i = new Intent(context, OrderSilidingActivity.class);

					i.putExtra("cc.quatavel.haohaitaotype",
							Constant.OrderStatus.TOSEND.getCode());
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				} else {
					i = new Intent(context, TabActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
	        	break;
			case  2:
			// Types 2 and 3 share one path: the detail screen of the pushed order, keyed by its
			// id.
			case  3:
	        	if (!push.getOrderId().equals("")) {
						i = new Intent(context, OrderDetailActivity.class);
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						i.putExtra("cc.quatavel.haohaitaoorder.id", push.getOrderId());
	
					} else {
						i = new Intent(context, TabActivity.class);
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					}
	        	break;
			case  4:
				

				// Type 4 opens the goods detail screen for the pushed goods id.
				if (!push.getGoodsId().equals("")) {
					i = new Intent(context, GoodsDetailActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					i.putExtra("cc.quatavel.haohaitaogood.id", push.getGoodsId());

				} else {
					i = new Intent(context, TabActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				
				break;
			case  5:
				
				// Type 5 hands the pushed id to GroupThemeActivity under the
				// "cc.quatavel.haohaitaovalue" key.
				if (!push.getId().equals("")) {
					i = new Intent(context, GroupThemeActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					i.putExtra("cc.quatavel.haohaitaovalue", push.getId());

				} else {
					i = new Intent(context, TabActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				
				break;
				
			case  6:
				
				// Type 6 passes the URL under the same "cc.quatavel.haohaitaovalue" key that type
				// 5 uses for its id.
				if (!push.getUrl().equals("")) {
					i = new Intent(context, WebActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					i.putExtra("cc.quatavel.haohaitaovalue", push.getUrl());

				} else {
					i = new Intent(context, TabActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				
				break;
				
				
			case  7:
				i = new Intent(context, CouponsSilidingActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				break;
				
				
			default:
				 i = new Intent(context, TabActivity.class);
	             i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				  break;
			
			}

			// Every case, including default, assigns i, so it is definitely set here.
			context.startActivity(i);

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // A missing connection flag reads as false, so it is logged as disconnected.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w("JPush", "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
        } else {
            Log.d("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
        }

	}

}
