/*
 * One named label of a good.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

public class Label implements Serializable {
	private String name;

	public String getName() {
		return name;
	}
}
