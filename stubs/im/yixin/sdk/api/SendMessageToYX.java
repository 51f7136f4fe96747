// Stand-in for the Yixin share SDK (im.yixin.sdk.api, the maker's, not fetched): a request to share a message to Yixin.
package im.yixin.sdk.api;

public final class SendMessageToYX {

    private SendMessageToYX() {
    }

    public static class Req extends BaseReq {
        public static final int YXSceneSession = 0;
        public static final int YXSceneTimeline = 1;

        public String title;
        public String description;
        public String url;
        public int scene;
    }

    public static class Resp extends BaseResp {
    }
}
