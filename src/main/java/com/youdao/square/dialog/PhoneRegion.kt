/*
 * Holds one region's display name and dialing code, which are filled from JSON.
 */
package com.youdao.square.dialog

class PhoneRegion(val regionName: String, val regionCode: String)
