/*
 * Process-wide state, created once before any screen. onCreate installs this object as the
 * Transformer for every AjaxCallback reply, loads the stored address into the shared addressInfo
 * and starts the address and location services. Screens read backend URLs through it and share the
 * addressInfo instance and the address dictionary. The order under evaluation passes from the
 * store evaluation screen to the goods screen through commentOrder.
 */
package cc.quatavel.haohaitao.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cc.quatavel.haohaitao.define.AddressDictionary;
import cc.quatavel.haohaitao.define.AddressInfo;
import cc.quatavel.haohaitao.define.Constant.MyOrderStatus;
import cc.quatavel.haohaitao.define.OrderDetail;
import cc.quatavel.haohaitao.service.AddressUpdateService;
import cc.quatavel.haohaitao.service.BaseLocationService;
import cc.quatavel.haohaitaop.R;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.Transformer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.nio.charset.StandardCharsets;

/**
 * The app: backend addresses, the member's stored address, the last location fix and the order
 * being evaluated. Reads replies into the app's own classes with Gson.
 */
public class MyApplication extends Application implements Transformer {

	private AddressDictionary addressDictionary;
	/**
	 * Final and created here, so every caller gets the same instance, and changes made through
	 * getAddressInfo are exactly what saveAddressInfo writes.
	 */
	private final AddressInfo addressInfo = new AddressInfo();
	private OrderDetail commentOrder;
	private String city;
	private double latitude;
	private double longitude;

	@Override
	public void onCreate() {
		super.onCreate();
		// Registered before anything else, so every later reply requested as a class goes through
		// transform.
		AjaxCallback.setTransformer(this);
		Fresco.initialize(this);
		// Reads the same file and keys that saveAddressInfo writes; on a first run both values
		// come back as "".
		SharedPreferences preferences = getSharedPreferences("address", Context.MODE_PRIVATE);
		addressInfo.setAddressId(preferences.getString("addressId", ""));
		addressInfo.setAddressStr(preferences.getString("addressStr", ""));
		startService(new Intent(this, AddressUpdateService.class));
		startService(new Intent(this, BaseLocationService.class));
	}

	@Override
	public <T> T transform(String url, Class<T> type, String encoding, byte[] data, AjaxStatus status) {
		try {
			return new Gson().fromJson(new String(data, StandardCharsets.UTF_8), type);
		} catch (JsonParseException e) {
			return null;
		}
	}

	/**
	 * The three backend addresses are string resources, read with getString on each call.
	 */
	public String getBaseUrl() {
		return getString(R.string.base_url);
	}

	public String getImageBaseUrl() {
		return getString(R.string.image_base_url);
	}

	public String getWebUrl() {
		return getString(R.string.web_url);
	}

	public void saveAddressInfo(Context context) {
		// Stores getRealAddressStr rather than the raw addressStr, under the keys onCreate reads.
		// apply writes to disk in the background, but the in-memory preferences hold the values at
		// once.
		context.getSharedPreferences("address", Context.MODE_PRIVATE).edit()
				.putString("addressId", addressInfo.getAddressId())
				.putString("addressStr", addressInfo.getRealAddressStr()).apply();
	}

	/**
	 * Maps the four MyOrderStatus codes to their labels: awaiting payment, shipment, receipt and
	 * evaluation. Any other code, and null, gives "", because the constant's code is the receiver
	 * of equals.
	 */
	public String getOrderStatusName(String code) {
		if (MyOrderStatus.PAY.getCode().equals(code)) {
			return "待付款";
		} else if (MyOrderStatus.SEND.getCode().equals(code)) {
			return "待发货";
		} else if (MyOrderStatus.GOOD.getCode().equals(code)) {
			return "待收货";
		} else if (MyOrderStatus.EVALUATION.getCode().equals(code)) {
			return "待评价";
		}
		return "";
	}

	/**
	 * [{key: values[0]}, {key: values[1]}, ...] as text.
	 */
	public String toJsonArray(String[] values, String key) {
		// For values {"12","15"} and key "id" this gives [{"id":"12"},{"id":"15"}]. An empty array
		// gives "[]", and a null value becomes a JSON null.
		JsonArray array = new JsonArray();
		for (String value : values) {
			JsonObject object = new JsonObject();
			object.addProperty(key, value);
			array.add(object);
		}
		return array.toString();
	}

	public AddressInfo getAddressInfo() {
		return addressInfo;
	}

	public AddressDictionary getAddressDictionary() {
		return addressDictionary;
	}

	/**
	 * Stays null until some caller sets it; nothing in this class loads it.
	 */
	public void setAddressDictionary(AddressDictionary addressDictionary) {
		this.addressDictionary = addressDictionary;
	}

	public OrderDetail getCommentOrder() {
		return commentOrder;
	}

	/**
	 * Set once the store evaluation screen has loaded the order; the goods evaluation test later
	 * finds that good marked as commented on the object held here.
	 */
	public void setCommentOrder(OrderDetail commentOrder) {
		this.commentOrder = commentOrder;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
}
