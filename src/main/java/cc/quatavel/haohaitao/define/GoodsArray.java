/*
 * Price, quantity and spec are kept as strings and shown as received. goodsCommented is the only
 * field with a setter, so screens can mark a good as commented locally.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

/**
 * One goods entry of an order, or one recommended good.
 */
public class GoodsArray implements Serializable {
	private String goodsId;
	private String name;
	private String image;
	private String price;
	private String mktPrice;
	private String num;
	private String addonStr;
	private Label[] label;
	private String goodsCommented;

	public String getGoodsId() {
		return goodsId;
	}

	public String getName() {
		return name;
	}

	public String getImage() {
		return image;
	}

	public String getPrice() {
		return price;
	}

	public String getMktPrice() {
		return mktPrice;
	}

	public String getNum() {
		return num;
	}

	public String getAddonStr() {
		return addonStr;
	}

	public Label[] getLabel() {
		return label;
	}

	public String getGoodsCommented() {
		return goodsCommented;
	}

	public void setGoodsCommented(String goodsCommented) {
		this.goodsCommented = goodsCommented;
	}
}
