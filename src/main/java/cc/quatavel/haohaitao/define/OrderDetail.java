/*
 * Holds one order's full record on top of the list fields inherited from OrderArray: receiver name
 * and address, store name, payment number, send and deal times, and the logistics name, code and
 * number. With no setters or constructor of its own, its values can only arrive reflectively, for
 * example through the Gson reading in MyApplication.transform.
 */
package cc.quatavel.haohaitao.define;

/**
 * An order with its receiver, store, logistics and times; times other than the list's are text,
 * "" when not reached.
 */
public class OrderDetail extends OrderArray {
	private String name;
	private String address;
	private String storeName;
	private String payNo;
	private String sendTime;
	private String dealTime;
	private String logiName;
	private String logiCode;
	private String logiNo;

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public String getStoreName() {
		return storeName;
	}

	public String getPayNo() {
		return payNo;
	}

	public String getSendTime() {
		return sendTime;
	}

	public String getDealTime() {
		return dealTime;
	}

	public String getLogiName() {
		return logiName;
	}

	public String getLogiCode() {
		return logiCode;
	}

	public String getLogiNo() {
		return logiNo;
	}
}
