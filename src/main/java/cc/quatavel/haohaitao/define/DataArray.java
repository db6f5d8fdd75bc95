/*
 * One trace entry of a parcel: its text and its time, both as strings.
 */
package cc.quatavel.haohaitao.define;

/**
 * One trace entry of a parcel.
 */
public class DataArray {
	private String content;
	private String time;

	public String getContent() {
		return content;
	}

	public String getTime() {
		return time;
	}
}
