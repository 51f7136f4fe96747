/*
 * Builds Huawei IAP purchase requests whose price is set at runtime, and checks SHA256WithRSA
 * signatures over a string with one fixed public key. createProductByPrice fills a
 * PurchaseIntentWithPriceReq from the caller's price, product id, name, type and payload, and adds
 * fixed currency, country, channel and catalog values. doCheck works on its own and shares only
 * the key and algorithm constants with the rest of the object. The object keeps no mutable state,
 * so its methods can be called in any order.
 */
package com.youdao.square.pay

import android.text.TextUtils
import android.util.Base64
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq
import com.youdao.tools.Logcat
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.io.UnsupportedEncodingException

object IapSupport {
    private const val TAG = "IapSupport"

    //RSA公钥
    private const val PUBLIC_KEY =
        "MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAtX/JZ1i86dn+e5fcavmT2IhDQXcg09nDmCn/WTU0I6+/GwuqB4MnqgBtxtG9o9tpblOHfOvHw0wwkZoiuwY19M+tjPSZ+5jenPXOA4uTZlkRCWZSFCCcCKYFngukVEJeQTNEf1si+7/sxxkGA8/0cENXL9y3Wh8y4miCto+RtG2yAfpvu6Z+s5LT5RBIDdHsfBMe62OyzjS+V2uiwIWUcLlOIwIGhIs/+qMHx+upD6ZDKHNkemdUZsozamyMy9mn02oYfQZR/SMbbhqp6ADxwCzEMT5yKTlmKTIJxWMg4kTFSsepBngSgQ4E8VAXn34cJpUS/QjsjchcyeVNa1gEvZBe/FHciN2VcsnNrlkzb33NIe0ijQ5QyI8MPXI8RnoF3qtwJ+utL6LxMq9gPmb17u46X+M5AEDcaohnf95YH/Tg11vhYB2epiDpaCwljnnjMQf2gZy7MstM4Ptrhn7GQHYi4CwkVC5ko13/uXl4gpV983AAIMOTs0ICIuLIw4lPAgMBAAE="

    //验签算法，固定为SHA256WithRSA算法
    private const val SIGN_ALGORITHMS = "SHA256WithRSA"

    /**
     * 创建商品
     *
     * @param price   商品价格
     * @param productName 商品名称
     * @param priceType   商品类型：0：消耗型 1：非消耗型 2：订阅型
     * @return 支付请求参数
     */
    fun createProductByPrice(
        price: String?,
        productId: String?,
        productName: String,
        priceType: Int = 0,
        outVendor: String,
    ): PurchaseIntentWithPriceReq {
        // A new request is built on each call, so callers never share or change each other's
        // request objects.
        val request = PurchaseIntentWithPriceReq()
        request.currency = "CNY"

        // 开发者的支付参数
        request.developerPayload = outVendor

        // 商品类型：0：消耗型 1：非消耗型 2：订阅型
        request.priceType = priceType

        request.sdkChannel = "1"

        // 商品名称
        request.productName = productName

        // 商品金额
        request.amount = price

        //应用内的商品的唯一标识
        request.productId = productId

        // 服务目录
        request.serviceCatalog = "X5"

        //国家码 默认CN
        request.country = "CN"

        // The request is only built here; nothing is sent to the payment service.
        return request
    }

    /**
     * 使用公钥校验签名
     *
     * @param content 待验签的内容
     * @param sign    Base64 编码的签名
     * @return 验签失败返回false,否则true
     */
    fun doCheck(content: String, sign: String?): Boolean {
        if (TextUtils.isEmpty(PUBLIC_KEY)) {
            Logcat.e(TAG,"publicKey is null")
            return false
        }
        try {
            // The key is decoded from Base64 as an X.509 SubjectPublicKeyInfo structure and
            // rebuilt on every call; nothing is cached between checks.
            val keyFactory = KeyFactory.getInstance("RSA")
            val encodedKey = Base64.decode(PUBLIC_KEY, Base64.DEFAULT)
            val pubKey =
                keyFactory.generatePublic(X509EncodedKeySpec(encodedKey))
            val signature = Signature.getInstance(SIGN_ALGORITHMS)
            signature.initVerify(pubKey)
            // The content is hashed as UTF-8 bytes, so it must match the signed text byte for
            // byte; any change in whitespace or encoding makes verification fail.
            signature.update(content.toByteArray(Charset.forName("utf-8")))
            // verify returns false when the signature does not match rather than throwing, so a
            // wrong signature and a tampered content give the same result.
            return signature.verify(Base64.decode(sign, Base64.DEFAULT))
        } catch (e: NoSuchAlgorithmException) {
            Logcat.e(TAG,"doCheck NoSuchAlgorithmException" + e)
        } catch (e: InvalidKeySpecException) {
            Logcat.e(TAG,"doCheck InvalidKeySpecException" + e)
        } catch (e: InvalidKeyException) {
            Logcat.e(TAG,"doCheck InvalidKeyException" + e)
        } catch (e: SignatureException) {
            Logcat.e(TAG,"doCheck SignatureException" + e)
        } catch (e: UnsupportedEncodingException) {
            Logcat.e(TAG,"doCheck UnsupportedEncodingException" + e)
        }
        // Reached only after one of the caught exceptions has been logged, so key, algorithm or
        // signature errors count as a failed check.
        return false
    }
}
