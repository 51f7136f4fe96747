/*
 * Declares an empty public class in this package, with no members.
 */
package com.youdao.blitz;

public class ACME {
}
