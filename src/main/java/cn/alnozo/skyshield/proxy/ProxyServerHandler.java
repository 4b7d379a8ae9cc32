/*
 * Handles one client connection of the proxy. Each aggregated request is stored, classified by its
 * URI and headers, and sent over a fresh outbound connection to targetHost on the client channel's
 * event loop. URIs that look like Socket.IO are rewritten into a WebSocket upgrade request with a
 * heartbeat, plain upgrades go through a Netty handshaker, and everything else is copied and
 * forwarded with a new Host header. Each outbound pipeline ends in an HttpProxyBackendHandler,
 * which writes replies back to the client and calls retryConnect on 418 or 5xx responses;
 * retryConnect is also called when a connect fails. The stored request, context, retry counter and
 * start time are shared by these paths.
 */
package cn.alnozo.skyshield.proxy;

import android.os.Build;
import android.util.Base64;

import cn.alnozo.skyshield.SkyShield;
import cn.alnozo.skyshield.SkyShieldResultCallBack;
import cn.alnozo.skyshield.SkyShieldTool;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.DefaultHttpHeaders;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.HttpClientCodec;
import io.netty.handler.codec.http.HttpHeaders;
import io.netty.handler.codec.http.HttpMessage;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshakerFactory;
import io.netty.handler.codec.http.websocketx.WebSocketVersion;
import io.netty.util.CharsetUtil;
import io.netty.util.concurrent.ScheduledFuture;

import java.net.URI;
import java.net.URISyntaxException;
import java.security.SecureRandom;
import java.util.Objects;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

public class ProxyServerHandler extends ChannelInboundHandlerAdapter {
    /**
     * Parsed with java.net.URI on every use; its host and port name the upstream server, and port
     * 80 is used when it gives none.
     */
    public final String targetHost;
    /**
     * The outbound channel of the most recent request or retry; each new connect overwrites it.
     */
    public Channel remoteChannel;
    public WebSocketClientHandshaker handshaker;
    /**
     * The client's latest request. This handler owns one reference to it until it is replaced in
     * channelRead or released in channelInactive, and retryConnect resends it.
     */
    public FullHttpRequest request;
    public ChannelHandlerContext context;
    /**
     * Counts retries for the current request; it is reset when a new request arrives and capped by
     * MAX_RETRY_COUNT.
     */
    public int retryCount = 0;
    /**
     * Set when a request arrives, not on retries, so the retry time limit covers all attempts
     * together.
     */
    public long requestStartTime;
    private static final int MAX_RETRY_COUNT = 3;
    /**
     * Started at most once per handler by startHeartbeat and cancelled in channelInactive.
     */
    public ScheduledFuture<?> heartbeatTask;
    public final boolean heartbeatEnabled ;
    public final int heartbeatInterval ;

    /**
     * Rejects null or blank targets up front; the heartbeat is always enabled, with a 15000 ms
     * period.
     */
    public ProxyServerHandler(String targetHost) {
        if (targetHost == null || targetHost.trim().isEmpty()) {
            throw new IllegalArgumentException("targetHost cannot be null or empty");
        }
        this.targetHost = targetHost;
        this.heartbeatEnabled = true;
        this.heartbeatInterval = 15000;
    }

    public final void handleWebSocketUpgrade(ChannelHandlerContext ctx, FullHttpRequest request) {
        if (ctx == null || request == null) {
            return;
        }

        try {
            // A request URI that java.net.URI cannot parse lands in the catch below, which closes
            // the client.
            URI requestUri = new URI(request.uri());
            URI target = new URI(targetHost);
            if (target.getHost() == null) {
                ctx.close();
                return;
            }
            // The target's scheme and authority are joined with the client's raw path and query; a
            // request for '/ws?x=1' keeps '/ws?x=1' after the authority, and an empty path becomes
            // '/'.
            String path = requestUri.getRawPath();
            if (path == null || path.isEmpty()) {
                path = "/";
            }
            if (requestUri.getRawQuery() != null) {
                path += "?" + requestUri.getRawQuery();
            }
            URI uri = new URI(target.getScheme() + "://" + target.getRawAuthority() + path);
            HttpHeaders headers = request.headers();

            // The client's request headers are passed as custom headers, so they go out with the
            // upgrade request the handshaker builds itself.
            this.handshaker = WebSocketClientHandshakerFactory.newHandshaker(
                    uri, WebSocketVersion.V13, null, true, headers);

            Bootstrap bootstrap = new Bootstrap();
            bootstrap.group(ctx.channel().eventLoop())
                    .channel(NioSocketChannel.class)
                    .option(ChannelOption.SO_KEEPALIVE, true)
                    .handler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel ch) {
                            ch.pipeline()
                                    .addLast(new HttpClientCodec())
                                    .addLast(new io.netty.handler.codec.http.HttpObjectAggregator(1048576))
                                    .addLast(new HttpProxyBackendHandler(ctx.channel()));
                        }
                    });

            // Connects on the client channel's event loop, so the listener and the backend handler
            // run on the same thread as this handler; port 80 is used when the target has none.
            ChannelFuture connectFuture = bootstrap.connect(target.getHost(),
                    target.getPort() != -1 ? target.getPort() : 80);
            remoteChannel = connectFuture.channel();

            connectFuture.addListener((ChannelFutureListener) future -> {
                if (future.isSuccess()) {
                    // Once connected, the handshaker sends its own upgrade request; a failed
                    // connect closes the client.
                    handshaker.handshake(remoteChannel);
                } else {
                    ctx.channel().close();
                }
            });
        } catch (URISyntaxException e) {
            ctx.close();
        }
    }


    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        try {
            if (msg instanceof FullHttpRequest) {
                FullHttpRequest request = (FullHttpRequest) msg;
                // Drops the previous request's reference before the new one takes its place; the
                // incoming message's reference now belongs to this handler.
                if (this.request != null) {
                    this.request.release();
                }
                this.request = request;
                this.context = ctx;

                // 记录请求开始时间
                requestStartTime = System.currentTimeMillis();
                retryCount = 0; // 重置重试计数

                // Routing example: '/socket.io/?EIO=4&transport=polling' takes the Socket.IO path
                // even though it is not an upgrade, and any URI containing both 'transport=' and
                // 'sid=' does too.
                String uri = request.uri();

                // 检查是否是socket.io请求
                if (uri.contains("/socket.io/") || uri.contains("/engine.io/") ||
                        (uri.contains("transport=") && uri.contains("sid="))) {
                    handleSocketIoRequest(ctx, request);
                }
                // 检查是否是WebSocket连接请求
                else {
                    HttpHeaders headers = request.headers();
                    // Netty looks up header names case-insensitively, but the Connection value
                    // must equal 'Upgrade' ignoring case, so a value such as 'keep-alive, Upgrade'
                    // goes to forwardHttpRequest.
                    if ("Upgrade".equalsIgnoreCase(headers.get("Connection")) &&
                            "WebSocket".equalsIgnoreCase(headers.get("Upgrade"))) {
                        // 处理WebSocket连接
                        handleWebSocketUpgrade(ctx, request);
                    } else {
                        // 处理普通HTTP请求
                        forwardHttpRequest(ctx, request);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from the routing answers the client with 500, and sendErrorResponse
            // closes the connection after writing it.
            if (ctx != null) {
                sendErrorResponse(ctx, HttpResponseStatus.INTERNAL_SERVER_ERROR, "Internal server error");
            }
        }
    }

    /**
     * Also the resend path: retryConnect passes the stored request and context back in here,
     * whichever path first handled that request.
     */
    public final void forwardHttpRequest(ChannelHandlerContext ctx, FullHttpRequest request) {
        // 目标主机检查
        if (targetHost == null || targetHost.trim().isEmpty()) {
            sendErrorResponse(ctx, HttpResponseStatus.BAD_REQUEST, "Invalid target host");
            return;
        }

        // 请求前日志
        String method = request.method().name();
        String requestUri = request.uri();
        String headers = request.headers().toString();

        // 请求大小检查
        String contentLength = request.headers().get("Content-Length");
        // A declared length over 52428800 bytes is refused with 413 before any connection is made.
        // A Content-Length that is not a number is ignored, leaving only the actual body size
        // check below.
        if (contentLength != null) {
            try {
                long length = Long.parseLong(contentLength);
                if (length > 50 * 1024 * 1024) { // 50MB限制
                    sendErrorResponse(ctx, HttpResponseStatus.REQUEST_ENTITY_TOO_LARGE,
                            "Request too large, max allowed size is " + 50 * 1024 * 1024 + " bytes");
                    return;
                }
            } catch (NumberFormatException ignored) {
            }
        }

        // 检查实际内容大小
        if (request.content().readableBytes() > 50 * 1024 * 1024) {
            sendErrorResponse(ctx, HttpResponseStatus.REQUEST_ENTITY_TOO_LARGE,
                    "Request too large, max allowed size is " + 50 * 1024 * 1024 + " bytes");
            return;
        }

        final HttpHeaders requestHeaders = request.headers();

        Bootstrap bootstrap = new Bootstrap();
        // Each call opens a new outbound connection with a 60 s connect timeout; AUTO_READ lets
        // replies flow to HttpProxyBackendHandler without explicit reads.
        bootstrap.group(ctx.channel().eventLoop())
                .channel(NioSocketChannel.class)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 60000)
                .option(ChannelOption.SO_SNDBUF, 1024 * 1024)
                .option(ChannelOption.SO_RCVBUF, 1024 * 1024)
                .option(ChannelOption.TCP_NODELAY, true)
                .option(ChannelOption.AUTO_READ, true)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline()
                                .addLast(new HttpClientCodec())
                                .addLast(new io.netty.handler.codec.http.HttpObjectAggregator(1048576))
                                .addLast(new HttpProxyBackendHandler(ctx.channel()));
                    }
                });

        try {
            URI uri = new URI(targetHost);
            // 验证URI
            if (uri.getHost() == null) {
                sendErrorResponse(ctx, HttpResponseStatus.BAD_REQUEST, "Invalid target host URL");
                return;
            }

            String host = uri.getHost();
            // Port 80 applies whenever targetHost has no explicit port, whatever its scheme.
            int port = uri.getPort() != -1 ? uri.getPort() : 80;

            // 连接前日志
            String connectLog = String.format("Connecting to %s:%d for request: %s %s",
                    host, port, method, requestUri);
            Objects.toString(bootstrap.config().options().get(ChannelOption.TCP_NODELAY));
            Objects.toString(bootstrap.config().options().get(ChannelOption.CONNECT_TIMEOUT_MILLIS));

            ChannelFuture connectFuture = bootstrap.connect(host, port);
            remoteChannel = connectFuture.channel();

            request.headers().toString();

            // The listener runs after channelRead returns, so an extra reference keeps the request
            // usable until then. It is released again once the copy is written or the connect
            // fails; the stored request keeps one reference for retryConnect until it is replaced
            // or the client connection closes.
            request.retain();
            connectFuture.addListener((ChannelFutureListener) future -> {
                if (future.isSuccess()) {

                    // Only records a handshaker when the client asked for a WebSocket upgrade; the
                    // copied request is still what gets written.
                    if (request.headers().contains("Upgrade", "websocket", true)) {
                        this.handshaker = WebSocketClientHandshakerFactory.newHandshaker(
                                uri, WebSocketVersion.V13, null, true, requestHeaders);
                    }

                    // 连接成功日志
                    String successLog = String.format("Connected successfully to %s:%d, writing request",
                            uri.getHost(), uri.getPort() != -1 ? uri.getPort() : 80);

                    // The copy has its own headers and content, so setting Host below leaves the
                    // stored request, which retries resend, untouched; writeAndFlush then owns the
                    // copy's reference.
                    HttpMessage httpMessage = request.copy();

                    // Host becomes the target host, with ':port' added only when targetHost names
                    // one; a target on port 8080 yields 'host:8080'.
                    httpMessage.headers().set("Host", uri.getHost() + (uri.getPort() != -1 ? ":" + uri.getPort() : ""));
                    httpMessage.headers().toString();

                    remoteChannel.writeAndFlush(httpMessage);
                    // Drops the extra reference taken before connecting, while the stored
                    // reference remains.
                    request.release();
                } else {

                    request.release();


                    // 连接失败日志
                    future.cause().getMessage();

                    // A connect failure, including the 60 s timeout, goes through the same retry
                    // limits as 418 and 5xx responses.
                    retryConnect();
                }
            });
        } catch (URISyntaxException e) {
            sendErrorResponse(ctx, HttpResponseStatus.BAD_REQUEST, "Invalid target URL");
        }
    }

    /**
     * On Android below API level 24 (N), where Iterable.forEach is not available, an empty set is
     * returned, so handleSocketIoRequest is left with only the headers it sets itself.
     */
    public final DefaultHttpHeaders copyHeaders(HttpHeaders sourceHeaders) {
        DefaultHttpHeaders targetHeaders = new DefaultHttpHeaders();
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
            return targetHeaders;
        }


        sourceHeaders.forEach((entry) -> {
            String key = entry.getKey();
            String value = entry.getValue();

            // 忽略空值
            if (value == null || value.isEmpty()) {
                return;
            }

            // 移除回车换行符和其他控制字符
            value = value.replace('\r', ' ')
                    .replace('\n', ' ')
                    .replaceAll("[\\p{Cntrl}&&[^\r\n\t]]", "") // 控制字符但保留回车换行和制表符
                    .replaceAll("\\s+", " ") // 将多个空格替换为单个空格
                    .trim();

            // 确保值不为空
            if (value != null && !value.isEmpty()) {
                // Example: 'a\r\n\tb' becomes 'a b'. CR and LF turn into spaces, other control
                // characters except tab are dropped, whitespace runs collapse and the ends are
                // trimmed; a value left empty is not copied.
                targetHeaders.add(key, value);
            }
        });
        return targetHeaders;
    }

    /**
     * Needs a stored request and context, otherwise it does nothing; it is called from the
     * connect-failure listeners here and from HttpProxyBackendHandler.
     */
    public final void retryConnect() {
        // 安全检查
        if (request == null || context == null) {
            return;
        }

        // Because requestStartTime is set per request, this limit counts from the first attempt;
        // SkyShieldTool.timeOut is compared with a millisecond difference.
        if (System.currentTimeMillis() - requestStartTime > SkyShieldTool.timeOut) {
            // 超过固定超时时间，直接失败
            closeChannel(context.channel());
            return;
        }

        // With MAX_RETRY_COUNT of 3, the fourth call for one request closes the client instead of
        // retrying.
        if (retryCount >= MAX_RETRY_COUNT) {
            closeChannel(context.channel());
            return;
        }

        retryCount++;

        // The resend waits for SkyShieldTool's check; any result other than SKY_RESULT_OK closes
        // the client connection.
        SkyShieldTool.getInstance().scheduleCheck(null, new SkyShieldResultCallBack() {
            @Override
            public void onResult(int resultCode, String errorMsg) {
                if(resultCode == SkyShield.SKY_RESULT_OK){
                    // The delay doubles with the count read when the callback runs: 1 gives 200
                    // ms, 2 gives 400 ms and 3 gives 800 ms, so the 5000 ms cap is not reached
                    // within three retries.
                    long retryDelay = Math.min((1L << retryCount) * 100, 5000);
                    try {
                        if (!context.executor().isShutdown() &&
                                !context.executor().isTerminated()) {
                            // Scheduling on the context's executor runs the resend on the client
                            // channel's event loop. A shut-down or rejecting executor closes the
                            // client instead.
                            context.executor().schedule(() -> {
                                forwardHttpRequest(context, request);
                            }, retryDelay, TimeUnit.MILLISECONDS);
                        } else {
                            closeChannel(context.channel());
                        }
                    } catch (RejectedExecutionException e) {
                        closeChannel(context.channel());
                    } catch (Exception e) {
                        closeChannel(context.channel());
                    }
                }else {
                    try{
                        closeChannel(context.channel());
                    }catch (Exception ignor){
                    }
                }
            }
        }, null);


    }

    // 关闭通道
    public static void closeChannel(Channel channel) {
        // Writing an empty buffer and closing in its listener lets writes already queued on the
        // channel go out first. Null or inactive channels are skipped, and any exception is
        // swallowed.
        try {
            if (channel != null && channel.isActive()) {
                channel.writeAndFlush(channel.alloc().buffer(0))
                        .addListener(ChannelFutureListener.CLOSE);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) {
        // 清理心跳任务
        if (heartbeatTask != null) {
            // cancel(false) does not interrupt a heartbeat run that is already in progress.
            heartbeatTask.cancel(false);
            heartbeatTask = null;
        }

        // 关闭远程通道
        if (remoteChannel != null) {
            // Only the most recent outbound channel is tracked, so that is the one closed here.
            closeChannel(remoteChannel);
        }
        if (request != null) {
            // Releases the reference held since channelRead; nulling it also makes any later
            // retryConnect return at once.
            request.release();
            request = null;
        }
    }


    /**
     * Returns the text after the first 'transport=' up to the next '&' or the end, e.g.
     * '/x?EIO=4&transport=polling&t=1' gives 'polling'. An empty value gives '' rather than null.
     */
    public static String parseTransport(String uri) {
        if (uri.contains("transport=")) {
            int start = uri.indexOf("transport=") + 10;
            int end = uri.indexOf("&", start);
            return uri.substring(start, end == -1 ? uri.length() : end);
        }
        return null;
    }

    /**
     * Works the same way for 'EIO=' with an offset of 4, e.g. '?EIO=4&transport=polling' gives
     * '4'.
     */
    public static String parseEio(String uri) {
        if (uri.contains("EIO=")) {
            int start = uri.indexOf("EIO=") + 4;
            int end = uri.indexOf("&", start);
            return uri.substring(start, end == -1 ? uri.length() : end);
        }
        return null;
    }

    /**
     * Rewrites the stored request in place into a WebSocket upgrade and sends that same object to
     * the target.
     */
    public final void handleSocketIoRequest(ChannelHandlerContext ctx, FullHttpRequest request) {
        try {
            // 验证目标主机
            if (targetHost == null || targetHost.trim().isEmpty()) {
                sendErrorResponse(ctx, HttpResponseStatus.BAD_REQUEST, "Invalid target host");
                return;
            }

            URI uri = new URI(targetHost);
            String path = request.uri();

            // 解析参数
            String eio = parseEio(path);
            String transport = parseTransport(path);

            // 确保必要参数存在
            if (eio == null) {
                // Missing parameters are appended with the right separator, e.g.
                // '/socket.io/?sid=abc' becomes '/socket.io/?sid=abc&EIO=3&transport=websocket'.
                // Values already present, even empty ones, are kept.
                path += (path.contains("?") ? "&" : "?") + "EIO=3";
            }
            if (transport == null) {
                path += (path.contains("?") ? "&" : "?") + "transport=websocket";
            }
            // setUri changes the stored request itself, so a later retry through
            // forwardHttpRequest resends the rewritten URI and headers.
            request.setUri(path);

            // 安全地复制原始请求头
            DefaultHttpHeaders originalHeaders = copyHeaders(request.headers());

            // 清空现有头部并添加安全的头部
            request.headers().clear();
            // Headers are replaced by the sanitised copy; the upgrade headers set next override
            // whatever the client sent for those names.
            request.headers().add(originalHeaders);

            // 设置 WebSocket 头部
            request.headers().set("Connection", "Upgrade");
            request.headers().set("Upgrade", "websocket");
            request.headers().set("Sec-WebSocket-Version", "13");

            // 生成安全的 key
            if (!request.headers().contains("Sec-WebSocket-Key")) {
                // Only runs when the client sent no key: 16 random bytes in Base64 without line
                // breaks give a 24-character key.
                byte[] nonce = new byte[16];
                new SecureRandom().nextBytes(nonce);
                String key = Base64.encodeToString(nonce, Base64.NO_WRAP);
                request.headers().set("Sec-WebSocket-Key", key);
            }

            // 设置必要的头部，如果还没有的话
            if (!request.headers().contains("Origin")) {
                // Origin defaults to the full targetHost string.
                request.headers().set("Origin", targetHost);
            }

            // 设置 Host 头
            request.headers().set("Host",
                    uri.getHost() + (uri.getPort() != -1 ? ":" + uri.getPort() : ""));

            // 建立连接
            Bootstrap bootstrap = new Bootstrap();
            bootstrap.group(ctx.channel().eventLoop())
                    .channel(NioSocketChannel.class)
                    .option(ChannelOption.SO_KEEPALIVE, true)
                    .option(ChannelOption.TCP_NODELAY, true)
                    .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 30000)
                    .handler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel ch) {
                            ch.pipeline()
                                    .addLast(new HttpClientCodec())
                                    .addLast(new io.netty.handler.codec.http.HttpObjectAggregator(1048576))
                                    .addLast(new HttpProxyBackendHandler(ctx.channel()));
                        }
                    });

            // Uses a 30 s connect timeout here, against 60 s for plain forwarding.
            ChannelFuture future = bootstrap.connect(uri.getHost(),
                    uri.getPort() != -1 ? uri.getPort() : 80);
            remoteChannel = future.channel();

            // The extra reference is consumed by writeAndFlush on success and released by hand on
            // failure, so the stored reference survives either way.
            request.retain();

            future.addListener((ChannelFutureListener) f -> {
                if (f.isSuccess()) {
                    remoteChannel.writeAndFlush(request);
                    // The heartbeat starts only after a successful connect, and startHeartbeat
                    // starts it at most once per handler.
                    startHeartbeat(ctx);
                } else {
                    // 连接失败
                    request.release();
                    // 连接失败日志
                    f.cause().getMessage();
                    retryConnect();
                }
            });

        } catch (URISyntaxException e) {
            sendErrorResponse(ctx, HttpResponseStatus.BAD_REQUEST, "Invalid target host URI");
        } catch (Exception e) {
            sendErrorResponse(ctx, HttpResponseStatus.INTERNAL_SERVER_ERROR, "Error handling Socket.IO request");
        }
    }

    public final void startHeartbeat(ChannelHandlerContext ctx) {
        if (heartbeatEnabled && heartbeatTask == null) {
            // The first run comes after one interval, then every 15000 ms, on the client channel's
            // executor. A run while the outbound channel is inactive does nothing, but the task
            // stays scheduled.
            heartbeatTask = ctx.executor().scheduleAtFixedRate(() -> {
                if (remoteChannel != null && remoteChannel.isActive()) {
                    try {
                        // 发送心跳包
                        String pingMessage = "2";
                        remoteChannel.writeAndFlush(new TextWebSocketFrame(pingMessage));
                    } catch (Exception e) {
                        // 忽略异常
                    }
                }
            }, heartbeatInterval, heartbeatInterval, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        try {
            // Any pipeline exception closes the client connection.
            if (ctx != null) {
                ctx.close();
            }
        } catch (Exception e) {
            if (ctx != null) {
                // Fallback used only if close() itself throws.
                closeChannel(ctx.channel());
            }
        }
    }

    // 发送错误响应
    public static void sendErrorResponse(ChannelHandlerContext ctx, HttpResponseStatus status, String message) {
        // Content-Length is the UTF-8 byte count of the message, e.g. 19 for 'Invalid target
        // host'. The temporary buffer is released after its bytes are copied, and the connection
        // closes once the response is flushed.
        DefaultFullHttpResponse response = new DefaultFullHttpResponse(
                HttpVersion.HTTP_1_1, status);
        response.headers().set("Content-Type", "text/plain; charset=UTF-8");

        ByteBuf body = Unpooled.copiedBuffer(message, CharsetUtil.UTF_8);
        response.content().writeBytes(body);
        response.headers().set("Content-Length", response.content().readableBytes());
        body.release();
        ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE);
    }
}
