/*
 * Declares an empty builder class with no members.
 */
package com.netease.loginapi.alpha;

public class URSdkBuilder {

}
