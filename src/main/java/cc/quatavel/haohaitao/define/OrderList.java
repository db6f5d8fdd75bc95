/*
 * Holds one page of an order-list reply: the page number, the page size, the total count across
 * all pages and that page's OrderArray entries, all read-only.
 */
package cc.quatavel.haohaitao.define;

/**
 * One page of orders.
 */
public class OrderList {
	private int page;
	private int pageSize;
	private int totalCount;
	private OrderArray[] orderArray;

	public int getPage() {
		return page;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public OrderArray[] getOrderArray() {
		return orderArray;
	}
}
