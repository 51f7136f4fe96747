/*
 * Exposes JavaScript-bridge handlers for the mock-exam fragment. Each annotated method returns a
 * BaseJsHandler that reads the fragment from getMRef and checks isFragmentValid. It then posts the
 * work to the UI thread with runOnUiThread, where message.data is parsed and a fragment method is
 * called. When the fragment is not valid, the handler does nothing further, so the page gets no
 * reply from it. Several handlers read required keys directly, so a missing key makes the runnable
 * throw on the UI thread.
 */
package com.youdao.ydtiku.ydk;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.youdao.jssdk.common.util.JsonUtils;
import com.youdao.jssdk.common.util.YDKMsgUtils;
import com.youdao.jssdk.jsbridge.JsBridgeInterface;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler;
import com.youdao.ydtiku.common.TikuConsts;
import com.youdao.ydtiku.fragment.MockExamFragment;
import com.youdao.ydtiku.model.PaymentCartJsonModel;
import com.youdao.ydtiku.model.QrCodeModel;
import com.youdao.ydtiku.model.UploadModel;
import com.youdao.ydtiku.ydk.base.BaseExtraApi;

import java.util.ArrayList;

public class MockExamExtraApi extends BaseExtraApi<MockExamFragment> {

    public MockExamExtraApi(MockExamFragment fragment) {
        super(fragment);
    }

    @JsBridgeInterface
    public BaseJsHandler configImgUpload() {
        return new BaseJsHandler() {

            @Override
            public void handle(final Message message) {
                // The fragment is read once before the validity check and captured for the
                // runnable, which runs later on the UI thread.
                final MockExamFragment fragment = getMRef().get();
                if (isFragmentValid()) {
                    fragment.getActivity().runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // isEssay must be present. True shows the upload view built from the
                            // whole data object; false hides it.
                            if (message.data.get("isEssay").getAsBoolean()) {
                                UploadModel uploadModel = new Gson().fromJson(message.data, UploadModel.class);
                                int bottom = 0;
                                // The bottom offset is used only when it is present and positive;
                                // a missing value or something like -5 gives 0.
                                if(message.data.has("bottom") && message.data.get("bottom").getAsInt() > 0){
                                    bottom = message.data.get("bottom").getAsInt();
                                }
                                fragment.showUploadView(uploadModel.getId(), uploadModel.getStoreId(), uploadModel.getImgList(),bottom);
                            } else {
                                fragment.dismissUploadView();
                            }
                        }
                    });
                }
            }

        };
    }

    @JsBridgeInterface
    public BaseJsHandler batchPay() {
        return new BaseJsHandler() {

            @Override
            public void handle(final Message message) {
                final MockExamFragment fragment = getMRef().get();
                if (isFragmentValid()) {
                    fragment.getActivity().runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // courseIds must be present, because the default is null and the loop
                            // iterates it directly. For example, [12, 34] becomes a cart of 12 and
                            // 34, which Gson serializes with type "plain" and passes as a JSON
                            // string to the payment flow.
                            JsonArray courseIdsJsonArray = YDKMsgUtils.optJsonArray(message, "courseIds", null);
                            ArrayList<Integer> cartItems = new ArrayList<Integer>();
                            for (JsonElement json : courseIdsJsonArray) {
                                cartItems.add(json.getAsInt());
                            }
                            PaymentCartJsonModel model = new PaymentCartJsonModel();
                            model.setType("plain");
                            model.setCourses(cartItems);
                            fragment.startPowFundPayment(new Gson().toJson(model));
                        }
                    });
                }
            }
        };
    }

    @JsBridgeInterface
    public BaseJsHandler dealPaymentQr() {
        return new BaseJsHandler() {

            @Override
            public void handle(final Message message) {
                final MockExamFragment fragment = getMRef().get();
                if (isFragmentValid()) {
                    fragment.getActivity().runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // The whole data object is mapped onto QrCodeModel by Gson and handed
                            // to the fragment.
                            QrCodeModel qrCodeModel = new Gson().fromJson(message.data, QrCodeModel.class);
                            fragment.jumpToTeacher(qrCodeModel);
                        }
                    });
                }
            }
        };
    }

    @JsBridgeInterface
    public BaseJsHandler openCourseDetail() {
        return new BaseJsHandler() {

            @Override
            public void handle(final Message message) {
                final MockExamFragment fragment = getMRef().get();
                if (isFragmentValid()) {
                    fragment.getActivity().runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // courseId and purchased are both required; a missing key throws on
                            // the UI thread.
                            String courseId = message.data.get("courseId").getAsString();
                            Boolean purchased = message.data.get("purchased").getAsBoolean();
                            fragment.openCourseDetail(courseId, purchased);
                        }
                    });
                }
            }
        };
    }

    /**
     * 摄像头进行OCR识别
     */
    @JsBridgeInterface
    public BaseJsHandler ocr() {
        return new BaseJsHandler() {

            @Override
            public void handle(final Message message) {
                final MockExamFragment fragment = getMRef().get();
                if (isFragmentValid()) {
                    fragment.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // When fragment is null, the page receives the standard error object
                            // through the inherited manager instead of a camera OCR result.
                            if (fragment != null) {
                                fragment.cameraToOCRIdentify(message);
                            } else {
                                mYdkManager.response(message, JsonUtils.makeErrorJsonObject());
                            }
                        }
                    });
                }
            }
        };
    }

    /**
     * 进入手写页面
     */
    @JsBridgeInterface
    public BaseJsHandler write() {
        return new BaseJsHandler() {

            @Override
            public void handle(final Message message) {
                final MockExamFragment fragment = getMRef().get();
                if (isFragmentValid()) {
                    fragment.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A message without data gets an error reply. Otherwise defaultValue
                            // is optional and defaults to null, and the correction view opens in
                            // handwriting mode.
                            if (message.data != null) {
                                String defaultValue = YDKMsgUtils.optString(message, "defaultValue", null);
                                fragment.showCorrectionFragment(message, defaultValue, null, TikuConsts.HAND_WRITE);
                            } else {
                                mYdkManager.response(message, JsonUtils.makeErrorJsonObject());
                            }
                        }
                    });
                }
            }
        };
    }

    @JsBridgeInterface
    public BaseJsHandler openCamera() {
        return new BaseJsHandler() {
            @Override
            public void handle(final Message message) {
                final MockExamFragment fragment = getMRef().get();
                if (isFragmentValid()) {
                    fragment.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The fragment gets both the manager and the message and takes over
                            // the request from here.
                            fragment.requestCameraPermission(mYdkManager, message);
                        }
                    });
                }
            }
        };
    }

    /**
     * 关闭摄像头
     */
    @JsBridgeInterface
    public BaseJsHandler closeCamera() {
        return new BaseJsHandler() {
            @Override
            public void handle(final Message message) {
                final MockExamFragment fragment = getMRef().get();
                if (isFragmentValid()) {
                    fragment.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The "share" menu is hidden before the camera is released. Release
                            // failures are printed and swallowed, so nothing is thrown out of the
                            // runnable.
                            fragment.toggleMenu(false, "share");
                            try {
                                fragment.releaseCamera(true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        };
    }

}
