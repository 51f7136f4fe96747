/*
 * Class with no fields or methods, so its instances carry no data.
 */
package com.youdao.ydliveaddtion.model

class InteractiveEmoModelEnd {

}
