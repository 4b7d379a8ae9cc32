/*
 * Relays whatever arrives on an outbound connection back to the channel it was built with, which
 * ProxyServerHandler passes in as its client connection. Responses with status 418 or 500 and
 * above are not forwarded when the client channel's pipeline holds a ProxyServerHandler; that
 * handler's retryConnect decides whether to resend the stored request or close the client instead.
 * Every other message is written to the client, and a further read on the outbound side is
 * requested once that write succeeds. When the outbound connection goes inactive, the client
 * connection is closed too.
 */
package cn.alnozo.skyshield.proxy;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.codec.http.HttpRequest;
import io.netty.handler.codec.http.HttpResponse;
import io.netty.util.ReferenceCountUtil;

/**
 * 后端连接处理器，负责与目标服务器的通信
 */
public class HttpProxyBackendHandler extends ChannelInboundHandlerAdapter {
    /**
     * ProxyServerHandler passes its own client-facing channel here, so responses are written to it
     * and it is closed when the outbound connection goes inactive.
     */
    public final Channel backendChannel;


    // 构造方法
    public HttpProxyBackendHandler(Channel backendChannel) {
        this.backendChannel = backendChannel;
    }

    /**
     * 连接建立时触发
     *
     * @param ctx 通道上下文
     */
    @Override
    public final void channelActive(ChannelHandlerContext ctx) {
        // Requests the first read on the outbound connection once it has connected.
        ctx.read();
    }

    /**
     * 连接断开时触发
     *
     * @param ctx 通道上下文
     */
    @Override
    public final void channelInactive(ChannelHandlerContext ctx) {
        // The outbound side going away ends the exchange, so the client connection is closed after
        // any writes already queued on it are flushed.
        ProxyServerHandler.closeChannel(backendChannel);
    }

    /**
     * 处理接收到的消息
     *
     * @param ctx 通道上下文
     * @param msg 消息对象
     */
    @Override
    public final void channelRead(ChannelHandlerContext ctx, Object msg) {
        // With the HttpObjectAggregator ahead of this handler, a response arrives as one whole
        // message; anything that is not an HttpResponse goes straight to the write at the end.
        if (msg instanceof HttpResponse) {
            HttpResponse response = (HttpResponse) msg;
            int statusCode = response.status().code();

            // 获取原始请求信息用于日志
            HttpRequest originalRequest = null;
            String requestUri = "";
            String requestMethod = "";
            // The method and URI come from a ProxyServerHandler in the parent channel's pipeline
            // when both exist; otherwise they stay empty strings.
            if (ctx.channel().parent() != null) {
                ProxyServerHandler proxyServerHandler = ctx.channel().parent().pipeline().get(ProxyServerHandler.class);
                if (proxyServerHandler != null) {
                    originalRequest = proxyServerHandler.request;
                    if (originalRequest != null) {
                        requestUri = originalRequest.uri();
                        requestMethod = proxyServerHandler.request.method().name();
                        String requestHeaders = proxyServerHandler.request.headers().toString();
                    }
                }
            }


            String responseHeaders = response.headers().toString();

            String.format("Received response - Status: %d, Method: %s, URI: %s",
                    statusCode, requestMethod, requestUri);


            // A 418 or any 5xx status, for example 502, takes the retry path; statuses such as 200
            // or 404 fall through and are forwarded unchanged.
            if (statusCode == 418 || statusCode >= 500) {
                String.format("Error response - Code: %d, Method: %s, URI: %s",
                        statusCode, requestMethod, requestUri);

                if (backendChannel != null) {
                    // The client channel's pipeline holds the ProxyServerHandler that stored the
                    // request. The response is released here because it will not be written, and
                    // retryConnect then resends or closes. Without that handler, the error
                    // response is forwarded as is.
                    ProxyServerHandler proxyServerHandler = backendChannel.pipeline().get(ProxyServerHandler.class);
                    if (proxyServerHandler != null) {
                        ReferenceCountUtil.release(msg);
                        proxyServerHandler.retryConnect();
                        return;
                    }
                }
            }
        }

        // writeAndFlush takes over the message's reference. After a successful write, another read
        // is requested on the outbound side; a failed write closes the client channel that the
        // future belongs to.
        backendChannel.writeAndFlush(msg).addListener((ChannelFuture future) -> {
            if (future.isSuccess()) {
                ctx.channel().read();
            } else {

                future.cause();

                future.channel().close();
            }
        });
    }

    /**
     * 处理通道异常
     */
    @Override
    public final void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        // Closes the outbound channel this handler sits on; its channelInactive then closes the
        // client connection as well.
        ProxyServerHandler.closeChannel(ctx.channel());
    }
}
