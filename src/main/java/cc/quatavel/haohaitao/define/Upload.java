/*
 * Adds the uploaded image's url to the fields inherited from GenralParam; read-only.
 */
package cc.quatavel.haohaitao.define;

/**
 * Reply to an image upload: the new image's URL.
 */
public class Upload extends GenralParam {
	private String url;

	public String getUrl() {
		return url;
	}
}
