package com.nearme.game.sdk.common.model.biz;

/** Stand-in for the OPPO game-center SDK's settings. */
public class GameCenterSettings {

	private String text;

	public GameCenterSettings(boolean debug, String appKey, String appSecret, boolean flag, boolean landOrientation) {
		// Drops debug and the fourth flag; the OPPO class keeps them.
		text = "appKey=" + appKey + " appSecret=" + appSecret + " land=" + landOrientation;
	}

	@Override
	public String toString() {
		return text;
	}
}
