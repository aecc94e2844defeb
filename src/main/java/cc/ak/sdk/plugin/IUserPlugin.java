/*
 * Account and role operations; createRole and enterGame take the fieldless AkRoleParam.
 */
package cc.ak.sdk.plugin;

import cc.ak.sdk.bean.AkRoleParam;

public interface IUserPlugin {

	void login();

	void logout();

	void createRole(AkRoleParam param);

	void enterGame(AkRoleParam param);
}
