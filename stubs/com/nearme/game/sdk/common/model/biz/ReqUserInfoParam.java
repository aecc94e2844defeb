package com.nearme.game.sdk.common.model.biz;

/** Stand-in for the OPPO game-center SDK's user info request. */
public class ReqUserInfoParam {

	public ReqUserInfoParam(String token, String ssoid) {
	}
}
