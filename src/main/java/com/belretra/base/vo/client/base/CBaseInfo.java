/*
 * Device and client descriptor sent along with requests. Apart from user_id, every field has only
 * a setter, so values leave the object only through serialization. All fields start as null or 0
 * until set.
 */
package com.belretra.base.vo.client.base;

public class CBaseInfo extends CAbstractModel {
	/**
	 * Fixed version tag for Java serialization; changing it makes previously serialized forms
	 * unreadable.
	 */
	private static final long serialVersionUID = 3581205938451906874L;
	private String imei;
	private String changshang;
	private String version;
	private String model;
	private String client;
	private String source;
	private String qudao;
	private String product;
	private String packageName;
	private int imageWidth;
	private int imageHeight;
	/**
	 * The only field that can be read back in code; it stays 0 until setUser_id is called.
	 */
	private int user_id;

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setChangshang(String changshang) {
		this.changshang = changshang;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setClient(String client) {
		this.client = client;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setQudao(String qudao) {
		this.qudao = qudao;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setImageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}

	public void setImageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}
}
