/*
 * A role parameter type with no fields, so it carries no data.
 */
package cc.ak.sdk.bean;

public class AkRoleParam {
}
