/*
 * Travels to the payment screen as a Serializable Intent extra. Callers set the id, serial number,
 * prices and meno. orderAmount has no setter, so it comes only from a deserialized reply. For a
 * merged payment, orderSn holds several serial numbers joined by commas, for example HT102,HT101
 * in the list test.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

/**
 * What the payment screen is given; the merged-payment reply fills orderId, orderSn and
 * orderAmount.
 */
public class Pay implements Serializable {
	private String orderId;
	private String orderSn;
	private String price;
	private String orderPrice;
	private String meno;
	private double orderAmount;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderSn() {
		return orderSn;
	}

	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setOrderPrice(String orderPrice) {
		this.orderPrice = orderPrice;
	}

	public void setMeno(String meno) {
		this.meno = meno;
	}

	public double getOrderAmount() {
		return orderAmount;
	}
}
