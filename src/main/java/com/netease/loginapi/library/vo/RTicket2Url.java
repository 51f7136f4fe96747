/*
 * Declares an empty class with no fields or methods.
 */
package com.netease.loginapi.library.vo;

public class RTicket2Url {
}
