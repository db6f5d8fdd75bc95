// Stand-in for the com.baidu.location service: the options a client is started with.
package com.baidu.location;

public class LocationClientOption {
	public boolean openGps;
	public String coorType;
	public int scanSpan;
	public boolean needLocationDescribe;
	public boolean needLocationPoiList;
	public boolean needAddress;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public int getScanSpan() {
		return scanSpan;
	}

	public void setIsNeedLocationDescribe(boolean need) {
		needLocationDescribe = need;
	}

	public void setIsNeedLocationPoiList(boolean need) {
		needLocationPoiList = need;
	}

	public void setIsNeedAddress(boolean need) {
		needAddress = need;
	}
}
