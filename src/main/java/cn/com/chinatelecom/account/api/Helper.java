package cn.com.chinatelecom.account.api;

/**
 * Native helpers of the carrier SDK; their library is not in the tree, so a call throws
 * UnsatisfiedLinkError.
 */
public final class Helper {

    private Helper() {
    }

    /**
     * Value of the signed device header sent with each request.
     */
    public static native String dnprecohdjs();
}
