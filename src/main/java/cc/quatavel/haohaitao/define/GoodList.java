/*
 * One page of recommended goods. More pages remain while totalCount exceeds page times pageSize.
 */
package cc.quatavel.haohaitao.define;

/**
 * One page of recommended goods.
 */
public class GoodList {
	private int page;
	private int pageSize;
	private int totalCount;
	private GoodsArray[] goodsArray;

	public int getPage() {
		return page;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public GoodsArray[] getGoodsArray() {
		return goodsArray;
	}
}
