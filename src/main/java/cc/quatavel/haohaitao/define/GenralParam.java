/*
 * The code and message common to every reply; other reply types extend this class.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

/**
 * The code and message every backend reply carries; "1" means success.
 */
public class GenralParam implements Serializable {
	private String code;
	private String message;

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
