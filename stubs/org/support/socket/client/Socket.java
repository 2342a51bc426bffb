/* Stand-in for org.support.socket.client.Socket, a renamed copy of the socket.io client's Socket (not served):
 * hands every call on to an io.socket.client.Socket of socket.io-client 1.0.2. */
package org.support.socket.client;

import org.support.socket.emitter.Emitter;

public class Socket {

    private final io.socket.client.Socket socket;

    Socket(io.socket.client.Socket socket) {
        this.socket = socket;
    }

    public Socket on(String event, Emitter.Listener listener) {
        socket.on(event, listener);
        return this;
    }

    public Socket off(String event, Emitter.Listener listener) {
        socket.off(event, listener);
        return this;
    }

    public Socket connect() {
        socket.connect();
        return this;
    }

    public Socket disconnect() {
        socket.disconnect();
        return this;
    }

    public boolean connected() {
        return socket.connected();
    }

    /** 最后一个参数是 Ack 时，服务器确认后回调它 */
    public Socket emit(String event, Object... args) {
        socket.emit(event, args);
        return this;
    }

    public Socket emit(String event, Object[] args, Ack ack) {
        socket.emit(event, args, ack);
        return this;
    }
}
