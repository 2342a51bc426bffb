/* Stand-in for the customer-service chat's socket.io server (https://im-server.example, not reachable here): a
 * socket.io server on 127.0.0.1 (netty-socketio, which speaks the protocol of the app's socket.io-client 1.0.x), its
 * state in memory, seeded with the shop's settings and agents from stubs/chat/chat-data.json (or the file named by the
 * system property "baoxin.chat.data"). The app's socket connects here when the system property "baoxin.chat" holds
 * this server's address (see org.support.socket.client.IO). Each request is a "message" event {"path":...,"value":{}}
 * (com.zaldarix.internet.SocketRequestParams), acknowledged with (null, result) or ({"message":reason}) on a refusal;
 * the server pushes "message" events {"path":"sdk.push","value":{"agent":...,"messages":[...]}}. Visitors are known
 * by the "uname" of the connection's query (the logged-in account), else by their connection.
 * A picture or voice file is first uploaded over HTTP: POST /upload, multipart/form-data with the file in the part
 * "file", answered {"token":...,"url":...}; the file is kept in memory, and a "chat.upload" request with that token
 * stores it as the visitor's message. A token that this server did not issue is refused.
 * Run: start() from code, or main([port]), which prints the address and keeps serving. */
package chat;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.corundumstudio.socketio.SocketIOChannelInitializer;

import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelPipeline;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.handler.codec.http.multipart.FileUpload;
import io.netty.handler.codec.http.multipart.HttpPostRequestDecoder;
import io.netty.handler.codec.http.multipart.InterfaceHttpData;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ChatServer {

    /** 应用的 socket 从这个系统属性读聊天服务器地址 */
    public static final String CHAT_PROPERTY = "baoxin.chat";
    public static final String DATA_PROPERTY = "baoxin.chat.data";
    public static final String DEFAULT_DATA = "stubs/chat/chat-data.json";

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final Object LOCK = new Object();

    private static SocketIOServer server;
    private static String baseUrl;
    /** 商家配置 */
    private static JsonNode settings;
    /** 客服: id, display_name, max_chats, welcome_msg */
    private static JsonNode agents;
    /** 访客名 -> 访客 */
    private static final Map<String, Visitor> visitors = new HashMap<>();
    /** 等待客服的访客, 先来的在前 */
    private static final List<Visitor> queue = new ArrayList<>();
    private static int lastMessageId;
    /** 上传的文件: token -> 文件 */
    private static final Map<String, Upload> uploads = new HashMap<>();

    private static final class Visitor {
        SocketIOClient client;
        /** 接待的客服, 没有时为 null */
        JsonNode agent;
        /** 会话中的消息 */
        final List<ObjectNode> messages = new ArrayList<>();
        /** 排队时发的消息, 分配到客服时转给客服 */
        final List<ObjectNode> queued = new ArrayList<>();
        int rating;
    }

    /** 上传的文件: 类型 (扩展名)、地址和内容 */
    private static final class Upload {
        final String type;
        final String url;
        final byte[] content;

        Upload(String type, String url, byte[] content) {
            this.type = type;
            this.url = url;
            this.content = content;
        }
    }

    private static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refusal(String message) {
            super(message);
        }
    }

    private ChatServer() {
    }

    /** 在空闲端口上启动 (只启动一次), 返回地址如 http://127.0.0.1:PORT, 并写进系统属性 baoxin.chat */
    public static String start() {
        return start(0);
    }

    public static synchronized String start(int port) {
        if (server != null) {
            return baseUrl;
        }
        reset();
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port > 0 ? port : freePort());
        config.setAllowCustomRequests(true);
        config.setMaxHttpContentLength(10 * 1024 * 1024);
        server = new SocketIOServer(config);
        server.setPipelineFactory(new SocketIOChannelInitializer() {
            @Override
            protected void addSocketioHandlers(ChannelPipeline pipeline) {
                super.addSocketioHandlers(pipeline);
                pipeline.addBefore(WRONG_URL_HANDLER, "upload", new UploadHandler());
            }
        });
        server.addEventListener("message", Object.class, ChatServer::onRequest);
        server.start();
        baseUrl = "http://127.0.0.1:" + config.getPort();
        System.setProperty(CHAT_PROPERTY, baseUrl);
        return baseUrl;
    }

    /** 重新读数据文件, 丢掉所有访客、消息和排队 */
    public static void reset() {
        synchronized (LOCK) {
            try {
                JsonNode data = JSON.readTree(new File(System.getProperty(DATA_PROPERTY, DEFAULT_DATA)));
                settings = data.get("settings");
                agents = data.get("agents");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            visitors.clear();
            queue.clear();
            uploads.clear();
            lastMessageId = 0;
        }
    }

    /** 服务器存下的该访客的消息文字 */
    public static List<String> messagesOf(String visitor) {
        synchronized (LOCK) {
            List<String> texts = new ArrayList<>();
            if (visitors.containsKey(visitor)) {
                for (JsonNode message : visitors.get(visitor).messages) {
                    texts.add(message.get("message").asText());
                }
            }
            return texts;
        }
    }

    private static void onRequest(SocketIOClient client, Object data, AckRequest ack) throws IOException {
        JsonNode request = data instanceof String ? JSON.readTree((String) data) : JSON.valueToTree(data);
        JsonNode value = request.path("value");
        synchronized (LOCK) {
            String name = client.getHandshakeData().getSingleUrlParam("uname");
            if (name == null || name.isEmpty()) {
                name = client.getSessionId().toString();
            }
            Visitor visitor = visitors.get(name);
            if (visitor == null) {
                visitor = new Visitor();
                visitors.put(name, visitor);
            }
            visitor.client = client;
            try {
                ack.sendAckData(null, handle(visitor, request.path("path").asText(), value));
            } catch (Refusal refusal) {
                ack.sendAckData(JSON.createObjectNode().put("message", refusal.getMessage()));
            }
        }
    }

    private static JsonNode handle(Visitor visitor, String path, JsonNode value) {
        ObjectNode result = JSON.createObjectNode();
        switch (path) {
            case "chat.setting":
                return settings;
            case "chat.message":
                result.set("message", message(visitor.messages, value));
                return result;
            case "chat.queue.message":
                if (!queue.contains(visitor)) {
                    throw new Refusal("您不在排队中");
                }
                result.set("message", message(visitor.queued, value));
                return result;
            case "chat.agent.assign":
                return result.put("index", assign(visitor, value));
            case "chat.queue.cancel":
                if (!queue.remove(visitor)) {
                    throw new Refusal("您不在排队中");
                }
                visitor.queued.clear();
                return result;
            case "chat.history":
                return result.set("history", history(visitor, value));
            case "chat.rating":
                if (visitor.agent == null) {
                    throw new Refusal("还没有客服接待您，无法评价");
                }
                visitor.rating = value.path("rating").asInt();
                return result.put("rating", visitor.rating);
            case "chat.offline":
                queue.remove(visitor);
                visitor.queued.clear();
                release(visitor);
                return result;
            case "chat.upload":
                result.set("message", attachment(visitor.messages, value));
                return result;
            case "chat.robot":
                throw new Refusal("暂未开通机器人客服");
            default:
                throw new Refusal("未知的请求：" + path);
        }
    }

    /** 存下访客发来的文本消息 */
    private static ObjectNode message(List<ObjectNode> into, JsonNode value) {
        String text = value.path("message").asText();
        if (text.trim().isEmpty()) {
            throw new Refusal("消息不能为空");
        }
        return store(into, "chat.msg", text, value);
    }

    /** 存下访客发来的附件消息 (图片或语音): token 须是上传时本服务发出的 */
    private static ObjectNode attachment(List<ObjectNode> into, JsonNode value) {
        Upload upload = uploads.get(value.path("token").asText());
        if (upload == null) {
            throw new Refusal("上传的文件不存在");
        }
        ObjectNode message = store(into, "chat.upload", upload.url, value);
        message.putObject("upload").put("type", upload.type).put("url", upload.url);
        return message;
    }

    private static ObjectNode store(List<ObjectNode> into, String type, String text, JsonNode value) {
        ObjectNode message = JSON.createObjectNode()
                .put("id", ++lastMessageId)
                .put("type", type)
                .put("message", text)
                .put("created", System.currentTimeMillis() / 1000)
                .put("from", "visitor")
                .put("tag", value.path("tag").asText());
        into.add(message);
        return message;
    }

    /** 收下 POST /upload 的文件 (multipart 的 file 部分), 应答 {"token":...,"url":...}; 其他请求交给 socket.io */
    private static final class UploadHandler extends ChannelInboundHandlerAdapter {
        @Override
        public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
            if (!(msg instanceof FullHttpRequest)
                    || !"/upload".equals(new QueryStringDecoder(((FullHttpRequest) msg).uri()).path())) {
                ctx.fireChannelRead(msg);
                return;
            }
            FullHttpRequest request = (FullHttpRequest) msg;
            HttpResponseStatus status = HttpResponseStatus.OK;
            ObjectNode answer = JSON.createObjectNode();
            HttpPostRequestDecoder decoder = null;
            try {
                decoder = new HttpPostRequestDecoder(request);
                InterfaceHttpData part = decoder.getBodyHttpData("file");
                if (!(part instanceof FileUpload)) {
                    throw new Refusal("没有上传的文件");
                }
                String name = ((FileUpload) part).getFilename();
                String token = UUID.randomUUID().toString();
                String url = baseUrl + "/upload/" + token;
                synchronized (LOCK) {
                    uploads.put(token, new Upload(name.substring(name.lastIndexOf('.') + 1).toLowerCase(), url,
                            ((FileUpload) part).get()));
                }
                answer.put("token", token).put("url", url);
            } catch (Refusal | HttpPostRequestDecoder.ErrorDataDecoderException e) {
                status = HttpResponseStatus.BAD_REQUEST;
                answer.put("message", e instanceof Refusal ? e.getMessage() : "没有上传的文件");
            } finally {
                if (decoder != null) {
                    decoder.destroy();
                }
                request.release();
            }
            FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, status,
                    Unpooled.wrappedBuffer(JSON.writeValueAsBytes(answer)));
            response.headers().set(HttpHeaderNames.CONTENT_TYPE, "application/json; charset=UTF-8")
                    .setInt(HttpHeaderNames.CONTENT_LENGTH, response.content().readableBytes());
            ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE);
        }
    }

    /** 分配客服: 有空闲的客服就接待并推送给访客, 返回 0; 否则排队, 返回排在第几位 */
    private static int assign(Visitor visitor, JsonNode value) {
        if (visitor.agent != null && !value.path("force").asBoolean()) {
            push(visitor, JSON.createObjectNode().set("agent", visitor.agent));
            return 0;
        }
        JsonNode ids = value.path("agent_ids");
        for (JsonNode agent : agents) {
            if (wanted(ids, agent) && agent != visitor.agent && load(agent) < agent.get("max_chats").asInt()) {
                release(visitor);
                queue.remove(visitor);
                visitor.agent = agent;
                push(visitor, JSON.createObjectNode().set("agent", agent));
                return 0;
            }
        }
        if (!queue.contains(visitor)) {
            queue.add(visitor);
        }
        return queue.indexOf(visitor) + 1;
    }

    /** 请求没有限定客服 (agent_ids), 或限定的客服中有这一位 */
    private static boolean wanted(JsonNode ids, JsonNode agent) {
        if (!ids.isArray()) {
            return true;
        }
        for (JsonNode id : ids) {
            if (id.asInt() == agent.get("id").asInt()) {
                return true;
            }
        }
        return false;
    }

    /** 访客离开客服: 客服接待排在最前的访客, 连同其排队时发的消息推送给他 */
    private static void release(Visitor visitor) {
        JsonNode agent = visitor.agent;
        visitor.agent = null;
        if (agent == null || queue.isEmpty()) {
            return;
        }
        Visitor next = queue.remove(0);
        next.agent = agent;
        next.messages.addAll(next.queued);
        ObjectNode body = JSON.createObjectNode();
        body.set("agent", agent);
        body.set("messages", JSON.valueToTree(next.queued));
        next.queued.clear();
        push(next, body);
    }

    /** 推送给访客 (连着时) */
    private static void push(Visitor visitor, JsonNode body) {
        if (visitor.client != null) {
            visitor.client.sendEvent("message", JSON.createObjectNode().put("path", "sdk.push").set("value", body));
        }
    }

    private static int load(JsonNode agent) {
        int load = 0;
        for (Visitor visitor : visitors.values()) {
            if (visitor.agent == agent) {
                load++;
            }
        }
        return load;
    }

    /** 编号在 offset 之后 (after) 或之前 (before) 的消息, 最多 count 条 */
    private static ArrayNode history(Visitor visitor, JsonNode value) {
        int offset = value.path("offset").asInt();
        boolean before = "before".equals(value.path("period").asText());
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode message : visitor.messages) {
            int id = message.get("id").asInt();
            if (before ? id < offset : id > offset) {
                found.add(message);
            }
        }
        int count = Math.min(value.path("count").asInt(found.size()), found.size());
        return JSON.valueToTree(before ? found.subList(found.size() - count, found.size()) : found.subList(0, count));
    }

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** 参数: 可选的端口号。打印地址后一直服务 */
    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }
}
