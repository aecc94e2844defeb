package com.nearme.game.sdk.common.model.biz;

/** Stand-in for the OPPO game-center SDK's payment; amount in fen. */
public class PayInfo {

	private String text;

	public PayInfo(String order, String attach, int amount) {
		text = "order=" + order + " amount=" + amount;
	}

	public void setProductName(String productName) {
	}

	public void setProductDesc(String productDesc) {
	}

	public void setCallbackUrl(String callbackUrl) {
		text += " callback=" + callbackUrl;
	}

	@Override
	public String toString() {
		return text;
	}
}
