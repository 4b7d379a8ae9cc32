/*
 * Runs the listening side of the proxy. start() builds a Netty server in which every accepted
 * connection gets an HTTP codec, a request aggregator and its own ProxyServerHandler aimed at
 * host. The port is fixed at construction or chosen at random, then probed with a plain
 * ServerSocket and swapped for another random port if busy. The port actually bound is written
 * back to port. stop() releases the server channel and both event loop groups, and it also runs
 * when start fails.
 */
package cn.alnozo.skyshield.proxy;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.WriteBufferWaterMark;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.HttpServerCodec;

public class ProxyServer {
    /**
     * host target host
     */
    public final String host;
    /**
     * The requested port; after start() it holds the port that was really bound, which differs
     * when the requested one was busy.
     */
    public int port;
    /**
     * Set by start() and reset to null by stop(), as are both groups below.
     */
    public Channel serverChannel;
    public NioEventLoopGroup bossGroup;
    public NioEventLoopGroup workerGroup;

    public ProxyServer(String host,int port) {
        this.host = host;
        if(port > 0){
            this.port = port;
        }else {
            // A non-positive port means pick one at random: Math.random() times 55535 truncates to
            // 0..55534, giving a port in 10000..65534.
            this.port = (int)(Math.random()*(65535-10000)) + 10000;
        }
    }

    public void start() throws Exception {
        // A single boss thread accepts connections. The worker group, at Netty's default size,
        // runs each accepted channel and, through ProxyServerHandler's bootstraps, that channel's
        // outbound connections too.
        bossGroup = new NioEventLoopGroup(1);
        workerGroup = new NioEventLoopGroup();

        try {
            // Allows up to 1024 pending connections. The water mark makes a child channel report
            // itself unwritable once more than 16 MiB is queued, and writable again below 8 MiB.
            ServerBootstrap bootstrap = new ServerBootstrap()
                    .group(bossGroup, workerGroup)
                    .channel(NioServerSocketChannel.class)
                    .option(ChannelOption.SO_BACKLOG, 1024)
                    .option(ChannelOption.SO_RCVBUF, 32 * 1024)
                    .option(ChannelOption.SO_SNDBUF, 32 * 1024)
                    .childOption(ChannelOption.SO_KEEPALIVE, true)
                    .childOption(ChannelOption.TCP_NODELAY, true)
                    .childOption(ChannelOption.SO_RCVBUF, 32 * 1024)
                    .childOption(ChannelOption.SO_SNDBUF, 32 * 1024)
                    .childOption(ChannelOption.WRITE_BUFFER_WATER_MARK,
                            new WriteBufferWaterMark(8 * 1024 * 1024, 16 * 1024 * 1024))
                    .childHandler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        public void initChannel(SocketChannel ch) {
                            // A new ProxyServerHandler is created per connection because it keeps
                            // per-connection request and retry state. The aggregator hands it each
                            // request as one FullHttpRequest, with content limited to 1048576
                            // bytes.
                            ch.pipeline()
                                    .addLast(new HttpServerCodec())  // 处理HTTP和WebSocket的编解码
                                    .addLast(new io.netty.handler.codec.http.HttpObjectAggregator(1048576))
                                    .addLast(new ProxyServerHandler(host));
                        }
                    });

            // Probes the requested port by opening and closing a ServerSocket. If that throws, up
            // to 50 random ports in 10000..65534 are tried, and the first that opens is kept.
            int bindPort = port;
            try {
                // 尝试绑定默认端口
                new java.net.ServerSocket(port).close();
            } catch (Exception e) {
                // 如果主端口被占用，尝试其他端口
                java.util.Random random = new java.util.Random();
                for (int i = 0; i < 50; i++) {  // 最多尝试50次
                    bindPort = random.nextInt(65535 - 10000) + 10000;  // 10000-65535之间随机端口
                    try {
                        new java.net.ServerSocket(bindPort).close();
                        break;
                    } catch (Exception ignored) {
                        // After the fiftieth failed probe the search gives up; the outer catch
                        // then stops the server and rethrows.
                        if (i == 49) {
                            throw new RuntimeException("无法找到可用的端口");
                        }
                    }
                }
            }
            port = bindPort;

            if (bindPort > 0) {
                // sync() blocks until the bind completes and rethrows its failure, which also
                // reaches the outer catch.
                this.serverChannel = bootstrap.bind(bindPort).sync().channel();
            } else {
                throw new Exception("Failed to find available port");
            }

        } catch (Exception e) {
            // Releases whatever was created before the failure, so no event loop threads are left
            // running.
            stop();
            throw e;
        }
    }

    /**
     * Tolerates partly started or already stopped state: each resource is checked for null,
     * failures are swallowed, and the fields are cleared so a second call does nothing. Closing
     * the server channel is awaited, while the groups' graceful shutdown is only started.
     */
    public void stop() {
        try {
            if (serverChannel != null) {
                serverChannel.close().sync();
            }
            if (bossGroup != null) {
                bossGroup.shutdownGracefully();
            }
            if (workerGroup != null) {
                workerGroup.shutdownGracefully();
            }
        } catch (Exception e) {
        } finally {
            serverChannel = null;
            bossGroup = null;
            workerGroup = null;
        }
    }
}
