// Stand-in for the Flutter engine (add-to-app embedding, not served): no Dart runs here.
// Messages travel between the platform and the (absent) Dart side by channel name, as objects
// rather than encoded bytes.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Sends a message to the Dart side of the channel; the reply comes back through callback. */
    void send(String channel, Object message, BinaryReply callback);

    /** Handles the messages that the Dart side sends on the channel (null removes the handler). */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(Object reply);
    }
}
