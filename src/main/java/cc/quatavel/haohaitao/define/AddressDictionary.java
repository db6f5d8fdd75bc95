/*
 * A backend reply holding the region dictionary, with provinces that contain cities.
 */
package cc.quatavel.haohaitao.define;

/**
 * The region dictionary: provinces, their cities and the cities' regions.
 */
public class AddressDictionary extends GenralParam {
	private ProvinceArray[] provinceArray;

	public ProvinceArray[] getProvinceArray() {
		return provinceArray;
	}
}
