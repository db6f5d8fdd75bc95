/*
 * One city of the region dictionary: a numeric id, a name and its regions. It has getters only, so
 * its values come from the backend reply.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

public class CityArray implements Serializable {
	private int cityId;
	private String cityName;
	private RegoinArray[] regoinArray;

	public int getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public RegoinArray[] getRegoinArray() {
		return regoinArray;
	}
}
