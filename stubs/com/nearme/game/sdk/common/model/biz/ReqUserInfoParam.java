package com.nearme.game.sdk.common.model.biz;

/** Stand-in for OPPO's game centre SDK, which no registry serves: a user-info request, which has no service to go to here. */
public class ReqUserInfoParam {
	public ReqUserInfoParam(String token, String ssoid) {
	}
}
