/*
 * Each field starts as "" in its initializer. A reader that skips absent keys, such as Gson
 * building the object through the no-argument constructor, therefore leaves "" rather than null;
 * the getters add no defaults of their own.
 */
package cc.quatavel.haohaitao.define;

/**
 * The custom payload of a push notification; an absent key reads as "".
 */
public class Push {
	private String type = "";
	private String orderId = "";
	private String goodsId = "";
	private String id = "";
	private String url = "";

	public String getType() {
		return type;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public String getId() {
		return id;
	}

	public String getUrl() {
		return url;
	}
}
