/*
 * Carries one payment request. The constructor fixes every value except orderID, which starts as
 * null and can only be set afterwards.
 */
package cc.ak.sdk.bean;

public class AkPayParam {

	private String cpBill, productName, productDesc, extension, orderID;
	/**
	 * In the test, a price of 6 reaches the game-center payment as amount=600.
	 */
	private int price;

	public AkPayParam(String cpBill, String productName, String productDesc, int price, String extension) {
		this.cpBill = cpBill;
		this.productName = productName;
		this.productDesc = productDesc;
		this.price = price;
		this.extension = extension;
	}

	public String getCpBill() {
		return cpBill;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public int getPrice() {
		return price;
	}

	public String getExtension() {
		return extension;
	}

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}
}
