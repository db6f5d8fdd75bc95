// Stand-in for the com.baidu.location service: one fix with its looked-up address.
package com.baidu.location;

public class BDLocation {
	/** The address of a fix; any part may be null. */
	public static class Address {
		public String province;
		public String city;
		public String district;
	}

	private final double latitude;
	private final double longitude;
	private final Address address;

	public BDLocation(double latitude, double longitude, Address address) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.address = address;
	}

	/** Null when the lookup found nothing. */
	public Address getAddress() {
		return address;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
