/*
 * Exposes the JS bridge calls for the CSW page, one BaseJsHandler per annotated method. Each
 * handler reads fields from the incoming message through YDKMsgUtils, with a default for each
 * missing field. It then takes the CSWFragment from the weak reference returned by getMRef and
 * forwards the values to a fragment method. Most fragment calls are posted to the UI thread with
 * runOnUiThread. Some handlers answer through mYdkManager.response with an ok or error object, and
 * others return without replying. voiceComment and startQuiz first send a logged-out user to login
 * with REQUEST_LOGIN_COMMENT and then stop.
 */
package com.youdao.ydtiku.ydk;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.jssdk.common.util.JsonUtils;
import com.youdao.jssdk.common.util.YDKMsgUtils;
import com.youdao.jssdk.jsbridge.JsBridgeInterface;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler;
import com.youdao.ydaudioplayer.AudioPlayer;
import com.youdao.ydtiku.common.TikuConsts;
import com.youdao.ydtiku.fragment.CSWFragment;
import com.youdao.ydtiku.interfaces.CswListener;
import com.youdao.ydtiku.interfaces.ReplyEditorAction;
import com.youdao.ydtiku.util.IntentUtils;
import com.youdao.ydtiku.ydk.base.BaseExtraApi;

import java.util.HashMap;

/**
 * CSW页面的JSApi, 依赖CSWFragment
 */


public class CSWExtraApi extends BaseExtraApi<CSWFragment> {
    /**
     * Request code that voiceComment and startQuiz pass to loginForResult, so the login result
     * comes back to the activity under this value.
     */
    protected static final int REQUEST_LOGIN_COMMENT = 30004;

    public CSWExtraApi(CSWFragment reference) {
        super(reference);
    }

    /**
     * 编辑评论内容
     *
     * @return
     */
    @JsBridgeInterface
    public BaseJsHandler editComment() {
        return new BaseJsHandler() {
            @Override
            public void handle(final Message message) {
                // The fragment is fetched once and captured by the runnable, so the UI thread
                // works on this same instance. The ok reply at the end of the branch is sent right
                // after posting, before showCommentInput has run.
                final CSWFragment reference = getMRef().get();
                if (reference != null) {
                    reference.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String user = YDKMsgUtils.optString(message, "user", null);
                            // floor falls back to 0 and user to null when the page omits them.
                            int floor = YDKMsgUtils.optInt(message, "floor", 0);
                            reference.showCommentInput(user, floor, message);
                        }
                    });
                    mYdkManager.response(message, JsonUtils.makeOkJsonObject());
                } else {
                    mYdkManager.response(message, JsonUtils.makeErrorJsonObject());
                }
            }
        };
    }

    /**
     * 配置评论信息
     *
     * @return
     */
    @JsBridgeInterface
    public BaseJsHandler configComment() {
        return new BaseJsHandler() {
            @Override
            public void handle(Message message) {
                // When the fragment has been collected there is no listener, and configuration is
                // skipped, but the ok reply below is still sent.
                CswListener listener = getCswListener();
                if (listener != null) {
                    String item = YDKMsgUtils.optString(message, "item", null);
                    String product = YDKMsgUtils.optString(message, "product", "sw");
                    String url = YDKMsgUtils.optString(message, "url", "http://school.example/pinglun/add");
                    // The reply URL is stored on the fragment before the listener is told, so both
                    // hold the same value, whether it came from the page or from the default.
                    if (getMRef().get() != null) {
                        getMRef().get().setmReplyUrl(url);
                    }
                    listener.configComment(item, product, url);
                }
                mYdkManager.response(message, JsonUtils.makeOkJsonObject());
            }
        };
    }

    @JsBridgeInterface
    public BaseJsHandler toggleAD() {
        return new BaseJsHandler() {
            @Override
            public void handle(Message message) {
                // Acknowledges with ok and does nothing else.
                mYdkManager.response(message, JsonUtils.makeOkJsonObject());
            }
        };
    }

    /**
     * 展开式输入框
     *
     * @return
     */
    @JsBridgeInterface
    public BaseJsHandler showReplyEditor() {
        return new BaseJsHandler() {
            @Override
            public void handle(Message message) {
                // The fragment is used only through its ReplyEditorAction interface. The boolean
                // that showReplyEditor returns picks an ok or error reply, and if the fragment is
                // gone the handler returns without replying.
                ReplyEditorAction reference = getMRef().get();
                if (reference != null) {
                    boolean result = reference.showReplyEditor(YDKMsgUtils.optString(message, "url", null), YDKMsgUtils.optString(message, "user", null));
                    if (result) {
                        mYdkManager.response(message, JsonUtils.makeOkJsonObject());
                    } else {
                        mYdkManager.response(message, JsonUtils.makeErrorJsonObject());
                    }
                }
            }
        };
    }

    /**
     * 配置回答问题的信息
     *
     * @return
     */
    @JsBridgeInterface
    public BaseJsHandler configAnswer() {
        return new BaseJsHandler() {
            @Override
            public void handle(Message message) {
                if (!isFragmentValid() || message==null) {
                    return;
                }

                String url = YDKMsgUtils.optString(message, "url", null);
                int type = YDKMsgUtils.optInt(message, "type", 0);
                JsonObject paramObject = YDKMsgUtils.optJsonObject(message, "param", null);
                // id is 0 unless "param" is present and holds "id". For example,
                // {"url":"u","type":1,"param":{"id":5}} becomes setConfig("u", 1, 5). No reply is
                // sent to the page.
                int id = paramObject != null && paramObject.has("id") ? paramObject.get("id").getAsInt() : 0;
                getMRef().get().setConfig(url, type, id);
            }
        };
    }

    /**
     * 编辑回答问题的内容
     *
     * @return
     */
    @JsBridgeInterface
    public BaseJsHandler editAnswer() {
        return new BaseJsHandler() {
            @Override
            public void handle(Message message) {
                if (!isFragmentValid()) {
                    return;
                }

                // The message content is not read; only the fragment's state decides what the
                // record screen shows.
                getMRef().get().showStudentRecordFragment();
            }
        };
    }

    /**
     * 展示或隐藏回复的工具条
     *
     * @return
     */
    @JsBridgeInterface
    public BaseJsHandler commentToolbar() {
        return new BaseJsHandler() {
            @Override
            public void handle(Message message) {
                if (message == null) {
                    return;
                }
                // hidden defaults to true, so a message with no "hidden" field hides the reply
                // view. Only "hidden": false shows it. Each branch checks isFragmentValid before
                // touching the fragment.
                boolean hidden = YDKMsgUtils.optBoolean(message, "hidden", true);
                if (hidden) {
                    if (isFragmentValid()) {
                        getMRef().get().hideRelpyView();
                    }
                } else {
                    if (isFragmentValid()) {
                        getMRef().get().showSWReplyView();
                    }
                }
            }
        };
    }

    /**
     * Returns null when the fragment has been collected, which configComment treats as "nothing to
     * configure".
     */
    private CswListener getCswListener() {
        if (getMRef().get() != null) {
            return getMRef().get().getCswListener();
        }
        return null;
    }

    /**
     * 编辑新评论的内容
     *
     * @return
     */
    @Override
    @JsBridgeInterface
    public BaseJsHandler addComment() {
        return new BaseJsHandler() {
            @Override
            public void handle(final Message message) {
                // Delegates all work to the inherited addCommentAlt, passing true as its flag.
                addCommentAlt(message, true);
            }
        };
    }

    /**
     * 编辑问答题的录音, 未登录时先跳转登录
     *
     * @return
     */
    @Override
    @JsBridgeInterface
    public BaseJsHandler voiceComment() {
        return new BaseJsHandler() {
            @Override
            public void handle(final Message message) {
                if (message == null || getMRef().get() == null) {
                    return;
                }
                // A logged-out user is sent to the login screen and the handler returns without
                // recording or replying. If no activity is attached, it returns without even
                // opening login.
                if (!YDAccountInfoManager.getInstance().isLogin()) {
                    if (getMRef().get().getActivity() != null) {
                        YDAccountInfoManager.getInstance().loginForResult(getMRef().get().getActivity(), REQUEST_LOGIN_COMMENT);
                    }
                    return;
                }
                String articleId = YDKMsgUtils.optString(message, "articleId", null);
                // Reuses the setConfig entry point that configAnswer fills. Here the article id
                // takes the first argument, the type is fixed at 2 and the id at 0, and the record
                // screen is opened straight afterwards.
                getMRef().get().setConfig(articleId, 2, 0);
                getMRef().get().showStudentRecordFragment();
                // The event is logged only when a log manager instance exists. It carries the
                // article id and the fragment's course id.
                if (YDCommonLogManager.getInstance() != null) {
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("articleId", articleId);
                    params.put("courseId", getMRef().get().getCourseId());
                    YDCommonLogManager.getInstance().logWithActionName(getMRef().get().getContext(), "article_cmtAudioRec", params);
                }

            }
        };
    }

    @JsBridgeInterface
    public BaseJsHandler startQuiz() {
        return new BaseJsHandler() {
            @Override
            public void handle(final Message message) {
                if (message == null || getMRef().get() == null) {
                    return;
                }
                if (!YDAccountInfoManager.getInstance().isLogin()) {
                    if (getMRef().get().getActivity() != null) {
                        YDAccountInfoManager.getInstance().loginForResult(getMRef().get().getActivity(), REQUEST_LOGIN_COMMENT);
                    }
                    return;
                }
                final CSWFragment cswFragment = getMRef().get();
                // A message without data gets no reply at all; only the isFragmentValid branch
                // decides between ok and error.
                if (message.data != null) {
                    String quizId = YDKMsgUtils.optString(message, "quizId", null);
                    final String articleId = YDKMsgUtils.optString(message, "articleId", null);
                    final String articleTitle = YDKMsgUtils.optString(message, "articleTitle", null);
                    final String lessonId = YDKMsgUtils.optString(message, "lessonId", null);

                    if (isFragmentValid()) {
                        // quizId is not final, so it is copied into a final local that the
                        // anonymous Runnable can capture.
                        final String finalQuizId = quizId;

                        cswFragment.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Playback speed is reset and audio is stopped before the quiz
                                // page opens, so the article audio does not keep playing behind
                                // it.
                                AudioPlayer.getInstance(cswFragment.getActivity()).clearSpeed();
                                AudioPlayer.getInstance(cswFragment.getActivity()).stop();
                                String url = TikuConsts.buildTikuUrlWithArticlId(finalQuizId, cswFragment.getCourseId(), articleId, articleTitle, lessonId);
                                // The quiz URL is built from the quiz, course, article, title and
                                // lesson ids. The activity result returns under request code 829.
                                IntentUtils.startTikuActivityForResult(cswFragment.getActivity(), url, 829);
                                // This reply is sent once the quiz activity has been started.
                                mYdkManager.response(message, JsonUtils.makeOkJsonObject());
                            }
                        });
                    } else {
                        mYdkManager.response(message, JsonUtils.makeErrorJsonObject());
                    }
                }
            }
        };
    }

    @JsBridgeInterface
    public BaseJsHandler isDownloaded() {
        return new BaseJsHandler() {
            @Override
            public void handle(final Message message) {
                final CSWFragment cswFragment = getMRef().get();
                JsonObject response = JsonUtils.makeOkJsonObject();
                // downloaded is false whenever isFragmentValid fails, so cswFragment is read only
                // on the valid path. A reply is sent in every case.
                response.addProperty("downloaded", (isFragmentValid() ? cswFragment.isDownloaded() : false));
                mYdkManager.response(message, response);
            }
        };
    }

    @JsBridgeInterface
    public BaseJsHandler clock() {
        return new BaseJsHandler() {
            @Override
            public void handle(final Message message) {
                final CSWFragment cswFragment = getMRef().get();
                // Ids are read on the bridge's calling thread and only the openClock call is
                // posted to the UI thread. Nothing is sent back to the page.
                if (message.data != null) {
                    final String articleId = YDKMsgUtils.optString(message, "articleId", null);
                    final String seriesId = YDKMsgUtils.optString(message, "seriesId", null);

                    if (isFragmentValid()) {
                        cswFragment.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cswFragment.openClock(articleId, seriesId);
                            }
                        });
                    }
                }
            }
        };
    }

    @JsBridgeInterface
    public BaseJsHandler shareImage() {
        return new BaseJsHandler() {
            @Override
            public void handle(final Message message) {
                final CSWFragment cswFragment = getMRef().get();
                if (message.data != null) {
                    // The nested "data" object is passed to the fragment as is, together with the
                    // share URL and the article and series ids. A missing field is passed as null.
                    final JsonObject data = YDKMsgUtils.optJsonObject(message, "data", null);
                    final String url = YDKMsgUtils.optString(message, "shareUrl", null);
                    final String articleId = YDKMsgUtils.optString(message, "articleId", null);
                    final String seriesId = YDKMsgUtils.optString(message, "seriesId", null);

                    if (isFragmentValid()) {
                        cswFragment.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cswFragment.shareImage(data, url, articleId, seriesId);
                            }
                        });
                    }
                }
            }
        };
    }

    @Override
    @JsBridgeInterface
    public BaseJsHandler hideLoading() {
        return new BaseJsHandler() {
            @Override
            public void handle(final Message message) {
                final CSWFragment cswFragment = getMRef().get();
                // Requires message data even though no field of it is read.
                if (message.data != null) {

                    if (isFragmentValid()) {
                        cswFragment.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                cswFragment.hideLoadingDialog();

                                // Both steps run in order on the UI thread, so jsLoaded turns true
                                // only after the loading dialog has been asked to hide.
                                cswFragment.jsLoaded = true; // 标记页面已加载完
                            }
                        });
                    }
                }
            }
        };
    }

    /**
     * 播放栏出现
     *
     * @return
     */
    @JsBridgeInterface
    public BaseJsHandler setupPlayer() {
        return new BaseJsHandler() {
            @Override
            public void handle(final Message message) {
                final CSWFragment cswFragment = getMRef().get();
                if (message.data != null) {
                    final String src = YDKMsgUtils.optString(message, "src", null);
                    final String title = YDKMsgUtils.optString(message, "title", null);
                    String rawSubTitle = YDKMsgUtils.optString(message, "subTitle", null);
                    // A missing or empty subtitle is replaced by fixed default text. For example,
                    // "" shows that default, while "Lesson 1" is kept as sent.
                    final String subTitle = TextUtils.isEmpty(rawSubTitle) ? "示例精品课" : rawSubTitle;
                    if (isFragmentValid()) {
                        cswFragment.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cswFragment.showVoiceBar(src, title, subTitle);
                            }
                        });
                    }
                }
            }
        };
    }

    /**
     * 折叠播放栏
     *
     * @return
     */
    @JsBridgeInterface
    public BaseJsHandler foldPlayer() {
        return new BaseJsHandler() {
            @Override
            public void handle(final Message message) {
                final CSWFragment cswFragment = getMRef().get();
                // The message is ignored; only fragment validity decides whether the voice bar is
                // folded.
                if (isFragmentValid()) {
                    cswFragment.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            cswFragment.foldVoiceBar();
                        }
                    });
                }
            }
        };
    }

    /**
     * 设置页面的参数
     *
     * @return
     */
    @JsBridgeInterface
    public BaseJsHandler pageParams() {
        return new BaseJsHandler() {
            @Override
            public void handle(final Message message) {
                final CSWFragment cswFragment = getMRef().get();
                if (message.data != null) {

                    if (isFragmentValid()) {
                        cswFragment.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Fields are read inside the runnable, on the UI thread.
                                String articleId = YDKMsgUtils.optString(message, "articleId", null);
                                String seriesId = YDKMsgUtils.optString(message, "seriesId", null);
                                int channelId = YDKMsgUtils.optInt(message, "channelId", 0);
                                boolean showLine = YDKMsgUtils.optBoolean(message, "showLine", true);
                                boolean showShare = YDKMsgUtils.optBoolean(message, "showShare", true);
                                //还没用
                                cswFragment.setPageParams(articleId, seriesId, channelId == 96);
                                cswFragment.setShowShare(showShare);
                            }
                        });
                    }
                }
            }
        };
    }

    /**
     * 跳转到当前口语的start页面
     *
     * @return
     */
    @JsBridgeInterface
    public BaseJsHandler videoGoStart() {
        return new BaseJsHandler() {
            @Override
            public void handle(final Message message) {
                final CSWFragment cswFragment = getMRef().get();
                // Both the data check and fragment validity are tested before anything is posted.
                // The message is parsed later, on the UI thread.
                if (message.data != null && isFragmentValid()) {
                    cswFragment.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final String scriptId = YDKMsgUtils.optString(message, "scriptId", null);
                            final String commentId = YDKMsgUtils.optString(message, "commentId", null);
                            final boolean finish = YDKMsgUtils.optBoolean(message, "finish", false);
                            // goStartVideo takes the finish flag before the comment id.
                            // oralConversation below takes the same values in a different order.
                            cswFragment.goStartVideo(scriptId, finish, commentId);
                        }
                    });
                }
            }
        };
    }

    /**
     * 以评论内容展示结果页面
     *
     * @return
     */
    @JsBridgeInterface
    public BaseJsHandler videoGoShow() {
        return new BaseJsHandler() {
            @Override
            public void handle(final Message message) {
                final CSWFragment cswFragment = getMRef().get();
                if (message.data != null && isFragmentValid()) {
                    cswFragment.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The comment must be a JSON object. It is passed to the fragment as
                            // its serialized JSON text, and a missing comment does nothing.
                            final JsonObject comment = YDKMsgUtils.optJsonObject(message, "comment",null);
                            if (comment == null) {
                                return;
                            }
                            final String commentString = comment.toString();
                            cswFragment.videoGoShow(commentString);
                        }
                    });
                }
            }
        };
    }

    /**
     * 开始口语对话
     *
     * @return
     */
    @JsBridgeInterface
    public BaseJsHandler linkVideoDialogue() {
        return new BaseJsHandler() {
            @Override
            public void handle(final Message message) {
                final CSWFragment cswFragment = getMRef().get();
                if (message.data != null) {
                    final String scriptId = YDKMsgUtils.optString(message, "scriptId", null);
                    // Unlike videoGoShow, this passes the commentId string itself, not a
                    // serialized comment object. finish defaults to false.
                    final String commentString = YDKMsgUtils.optString(message, "commentId", null);
                    final boolean finish = YDKMsgUtils.optBoolean(message, "finish", false);
                    if (isFragmentValid()) {
                        cswFragment.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cswFragment.oralConversation(scriptId, commentString, finish);
                            }
                        });
                    }
                }
            }
        };
    }
}
