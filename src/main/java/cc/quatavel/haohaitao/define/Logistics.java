/*
 * A parcel's trace entries.
 */
package cc.quatavel.haohaitao.define;

/**
 * A parcel's trace, newest entry first.
 */
public class Logistics {
	private DataArray[] dataArray;

	public DataArray[] getDataArray() {
		return dataArray;
	}
}
