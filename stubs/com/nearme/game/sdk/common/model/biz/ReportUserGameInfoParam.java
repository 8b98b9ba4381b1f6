package com.nearme.game.sdk.common.model.biz;

import java.util.Map;

/** Stand-in for OPPO's game centre SDK, which no registry serves: a role report, which has no service to go to here. */
public class ReportUserGameInfoParam {
	public ReportUserGameInfoParam(String gameId, String service, int roleLevel, String roleId, String roleName, String chapter, Map<String, Number> extra) {
	}
}
