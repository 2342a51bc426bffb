/* Stand-in for org.support.socket.client.IO, a renamed copy of the socket.io client's IO (not served): hands on
 * to io.socket.client.IO of socket.io-client 1.0.2. */
package org.support.socket.client;

import java.net.URISyntaxException;

public class IO {

    public static class Options extends io.socket.client.IO.Options {
    }

    public static Socket socket(String uri) throws URISyntaxException {
        return new Socket(io.socket.client.IO.socket(uri));
    }

    public static Socket socket(String uri, Options opts) throws URISyntaxException {
        return new Socket(io.socket.client.IO.socket(uri, opts));
    }
}
