/* Stand-in for org.support.socket.client.IO, a renamed copy of the socket.io client's IO (not served): hands on
 * to io.socket.client.IO of socket.io-client 1.0.2. When the Java system property "baoxin.chat" holds an address
 * (e.g. http://127.0.0.1:9092, the chat server replacement in stubs/chat), every socket connects there instead of
 * the address the app names, keeping the options (the query names the visitor). */
package org.support.socket.client;

import java.net.URISyntaxException;

public class IO {

    /** 聊天服务器地址的系统属性 */
    public static final String CHAT_PROPERTY = "baoxin.chat";

    public static class Options extends io.socket.client.IO.Options {
    }

    public static Socket socket(String uri) throws URISyntaxException {
        return new Socket(io.socket.client.IO.socket(address(uri)));
    }

    public static Socket socket(String uri, Options opts) throws URISyntaxException {
        return new Socket(io.socket.client.IO.socket(address(uri), opts));
    }

    private static String address(String uri) {
        String chat = System.getProperty(CHAT_PROPERTY);
        return chat == null || chat.trim().isEmpty() ? uri : chat.trim();
    }
}
