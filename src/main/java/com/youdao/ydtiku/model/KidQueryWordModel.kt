/*
 * Builds a dictionary query URL from one or four strings, fetches it as a string through
 * VolleyManager and reads the JSON envelope with YJson. A non-200 code, an empty result, a parse
 * exception or a network error each end in listener.onFail. With several types in the reply, the
 * query is sent again for the first type; with exactly one, the single result is re-parsed by Gson
 * and passed to onSuccess, possibly as null.
 */
package com.youdao.ydtiku.model

import com.google.gson.GsonBuilder
import com.youdao.ydinternet.BaseRequest
import com.youdao.ydinternet.VolleyManager
import com.youdao.ydvolley.VolleyError
import com.youdao.yjson.YJson
import java.net.URLEncoder

class KidQueryWordModel(private val listener: QueryKidWordListener?) {

    fun buildUseCaseSingle(vararg params: String) {
        // Any count above one must be at least four, since indices 0 to 3 are read; only params[0]
        // is used otherwise.
        val url = if (params.size > 1) {
            String.format(
                "http://kiddict.example/query?q=%s&type=%s&id=%s&lang=%s",
                URLEncoder.encode(params[0], "UTF-8"), URLEncoder.encode(params[1], "UTF-8"),
                URLEncoder.encode(params[2], "UTF-8"), URLEncoder.encode(params[3], "UTF-8")
            )
        } else {
            String.format(
                "http://kiddict.example/query?q=%s",
                URLEncoder.encode(params[0], "UTF-8")
            )
        }
        getQueryData(url)
    }

    private fun getQueryData(url: String) {
        VolleyManager.getInstance().doStringRequest(object : BaseRequest() {
            override fun getURL(): String {
                return url
            }
        }, object : VolleyManager.Listener<String> {
            override fun onSuccess(detailDataRaw: String?) {
                try {
                    val detailData = YJson.getObj(detailDataRaw, DetailShellData::class.java)
                    // Only a code of exactly 200 counts as success.
                    if (detailData.code != 200) {
                        listener?.onFail()
                    } else {
                        if (detailData.detailData.result.isEmpty()) {
                            listener?.onFail()
                        } else {
                            judgeData(detailData)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    listener?.onFail()
                }

            }

            override fun onError(error: VolleyError) {
                listener?.onFail()
            }
        })
    }

    private fun judgeData(t: DetailShellData) {
        if (t.detailData.type.size > 1) {
            // For type ["EN_WORD", "X"] this requests q=query&type=EN_WORD&id=&lang=, and that
            // reply runs through this same path again.
            buildUseCaseSingle(t.detailData.query, t.detailData.type[0], "", "")

        } else if (t.detailData.type.size == 1) {
            var oldData: EnWordData? = null
            try {
                oldData = getTypeDetailData(t.detailData)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // oldData stays null when parsing throws or the type is not EN_WORD, yet onSuccess
            // still fires; with no types, neither callback does.
            listener?.onSuccess(oldData)
        }
    }


    private fun getTypeDetailData(detailData: DetailData): EnWordData? {
        val gson = GsonBuilder()
            .setLenient()// json宽松
            .serializeNulls() //智能null
            .create()
        // Needs exactly one type and one result; the result is turned back into a string so Gson
        // can map it onto EnWordData.
        if (detailData.type.size == 1 && detailData.result.size == 1) {
            return when (detailData.type[0]) {
                "EN_WORD" -> {
                    gson.fromJson(
                        detailData.result[0].toString(),
                        EnWordData::class.java
                    )
                }

              else -> null
            }
        }
        return null
    }

    interface QueryKidWordListener {
        fun onSuccess(enWordData: EnWordData?)

        fun onFail()
    }
}
