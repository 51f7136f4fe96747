// Stand-in for the Flutter engine (add-to-app embedding, not served): no Dart runs here.
// A named channel of method calls over a BinaryMessenger. A reply is one of three envelopes:
// Success(result), Error(code, message, details), or null for "not implemented".
package io.flutter.plugin.common;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        if (messenger == null) {
            throw new NullPointerException("MethodChannel " + name + " needs a messenger");
        }
        this.messenger = messenger;
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    /** Calls a method on the Dart side; the callback gets its answer. */
    public void invokeMethod(String method, Object arguments, final Result callback) {
        messenger.send(name, new MethodCall(method, arguments), callback == null ? null : new BinaryMessenger.BinaryReply() {
            @Override
            public void reply(Object reply) {
                deliver(reply, callback);
            }
        });
    }

    /** Handles the calls that the Dart side makes on this channel; null stops handling them. */
    public void setMethodCallHandler(final MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : new BinaryMessenger.BinaryMessageHandler() {
            @Override
            public void onMessage(Object message, final BinaryMessenger.BinaryReply reply) {
                final MethodCall call = (MethodCall) message;
                try {
                    handler.onMethodCall(call, new Result() {
                        @Override
                        public void success(Object result) {
                            reply.reply(new Success(result));
                        }

                        @Override
                        public void error(String errorCode, String errorMessage, Object errorDetails) {
                            reply.reply(new Error(errorCode, errorMessage, errorDetails));
                        }

                        @Override
                        public void notImplemented() {
                            reply.reply(null);
                        }
                    });
                } catch (RuntimeException e) {
                    reply.reply(new Error("error", e.getMessage(), null));
                }
            }
        });
    }

    /** Hands a reply envelope to a Result. */
    public static void deliver(Object reply, Result result) {
        if (reply instanceof Success) {
            result.success(((Success) reply).result);
        } else if (reply instanceof Error) {
            Error error = (Error) reply;
            result.error(error.code, error.message, error.details);
        } else {
            result.notImplemented();
        }
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    /** The envelope of a successful answer. */
    public static final class Success {
        public final Object result;

        Success(Object result) {
            this.result = result;
        }
    }

    /** The envelope of an error answer. */
    public static final class Error {
        public final String code;
        public final String message;
        public final Object details;

        Error(String code, String message, Object details) {
            this.code = code;
            this.message = message;
            this.details = details;
        }
    }
}
