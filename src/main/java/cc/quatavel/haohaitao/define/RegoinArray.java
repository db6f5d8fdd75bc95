/*
 * Holds one region name; read-only and Serializable, like ProvinceArray.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

public class RegoinArray implements Serializable {
	private String regionName;

	public String getRegionName() {
		return regionName;
	}
}
