/*
 * Holds a province name with its CityArray entries; it is read-only and Serializable, so it can be
 * carried whole in an Intent or Bundle.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

public class ProvinceArray implements Serializable {
	private String provinceName;
	private CityArray[] cityArray;

	public String getProvinceName() {
		return provinceName;
	}

	public CityArray[] getCityArray() {
		return cityArray;
	}
}
