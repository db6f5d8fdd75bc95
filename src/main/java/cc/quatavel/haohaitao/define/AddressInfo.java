/*
 * Holds the address the member chose. Both fields start as empty strings, so the getters return
 * null only after a null is set.
 */
package cc.quatavel.haohaitao.define;

/**
 * The member's chosen address: the city id and the text "province>city>region".
 */
public class AddressInfo {
	private String addressId = "";
	private String addressStr = "";

	public String getAddressId() {
		return addressId;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public String getRealAddressStr() {
		return addressStr;
	}

	public void setAddressStr(String addressStr) {
		this.addressStr = addressStr;
	}
}
