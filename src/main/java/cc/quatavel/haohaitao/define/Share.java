/*
 * Plain holder for a shared link. ShareDialog sends title as the subject and content followed by
 * url as the text, and does not read imgUrl. Every field is null until set.
 */
package cc.quatavel.haohaitao.define;

public class Share {
	private String url;
	private String title;
	private String content;
	private String imgUrl;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
}
