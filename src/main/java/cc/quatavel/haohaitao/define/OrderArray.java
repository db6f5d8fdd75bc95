/*
 * One order as the backend lists it. isPayEnable decides payability from the status and the
 * creation time, using the server time at fetch plus the seconds elapsed since then. The amount
 * getters format the raw strings through string resources.
 */
package cc.quatavel.haohaitao.define;

import android.content.Context;

import cc.quatavel.haohaitaop.R;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * One order of a list. nowTime, paymentTime and remindTime are server milliseconds; createTime is
 * server text "yyyy-MM-dd HH:mm:ss".
 */
public class OrderArray implements Serializable {
	private String orderId;
	private String orderSn;
	private String status;
	private String orderType;
	private String orderAmount;
	private String shipAmount;
	private String tariffAmount;
	private String storeId;
	private String depotName;
	private String groupId;
	private String remark;
	private String createTime;
	private long nowTime;
	private long paymentTime;
	private long remindTime;
	private GoodsArray[] goodsArray;
	private boolean select;

	/**
	 * The same rule as the order list: a NEW order can be paid for 30 minutes after creation,
	 * counted in estimated server time.
	 */
	public boolean isPayEnable(int elapsedSeconds) {
		// Payable means status NEW and less than 1,800,000 ms since creation. If nowTime is
		// creation plus 25 min, 240 s elapsed gives 29 min, which is payable; 360 s gives 31 min,
		// which is not. The multiply by 1000L keeps the math in long.
		return status.equals(Constant.ReturnOrderStatus.NEW.getCode())
				&& (nowTime + elapsedSeconds * 1000L) - getCreateTimeInLong() < 1000 * 60 * 30;
	}

	public long getCreateTimeInLong() {
		try {
			// Parsed in the device's default time zone; text that does not parse gives 0, so the
			// order counts as created long ago and is not payable.
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createTime).getTime();
		} catch (ParseException e) {
			return 0;
		}
	}

	public String getShipAmount(Context context) {
		// Inserts the raw amount string into the ship_amount resource text.
		return context.getString(R.string.ship_amount, shipAmount);
	}

	public String getTariffAmount(Context context) {
		return context.getString(R.string.tariff_amount, tariffAmount);
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderSn() {
		return orderSn;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getOrderType() {
		return orderType;
	}

	public String getOrderAmount() {
		return orderAmount;
	}

	public String getStoreId() {
		return storeId;
	}

	public String getDepotName() {
		return depotName;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getRemark() {
		return remark;
	}

	public String getCreateTime() {
		return createTime;
	}

	public long getNowTime() {
		return nowTime;
	}

	public void setNowTime(long nowTime) {
		this.nowTime = nowTime;
	}

	public long getPaymentTime() {
		return paymentTime;
	}

	public long getRemindTime() {
		return remindTime;
	}

	public void setRemindTime(long remindTime) {
		this.remindTime = remindTime;
	}

	public GoodsArray[] getGoodsArray() {
		return goodsArray;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
