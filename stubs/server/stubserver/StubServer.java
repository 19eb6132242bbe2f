package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server stand-in: a small plain-Java HTTP server (the JDK's com.sun.net.httpserver) that
 * takes the place of the app's web server, which can't be had. It is not part of the app: it is
 * compiled with the tests (test source root stubs/server). It listens on 127.0.0.1 only, keeps
 * what the app posts in memory (Store) and answers from it in the formats the app parses.
 *
 * Start: java -cp <test classes> stubserver.StubServer [port]  (port also from -Dstubserver.port,
 * default 8089), then run the app with -Dcattle.server=http://127.0.0.1:<port>; HttpHandler1 and
 * MultipartUtility then send every request here, keeping the path as the app writes it.
 * In tests: StubServer server = StubServer.start(0); ... server.url(); ... server.stop().
 *
 * The app posts form fields (see HttpHandler1): Request.param reads them, Request.decoded those
 * that the app URL-encoded itself. Replies are built with Reply.json from maps and lists.
 *
 * Adding an endpoint group: write one class implementing Endpoint in this package (its paths()
 * exactly as the app's URLs write them, e.g. "/vivasayam/cow_post/cow_seller_buyer.php"; its
 * handle() answering from store.table(...)), and add one line "new YourEndpoint()," to the list
 * in endpoints(). Keep it to the JDK, so the start command needs only the test classes.
 */
public final class StubServer {

    private static List<Endpoint> endpoints() {
        return Arrays.asList(
                new AccountsEndpoint(),
                new MarketplaceEndpoint(),
                new TradersEndpoint(),
                new SmsImagesEndpoint(),
                new ForumEndpoint(),
                new NoticesEndpoint(),
                new OldPostsEndpoint(),
                new WeatherEndpoint(),
                new TrainingEndpoint(),
                new VideosEndpoint(),
                new FeedbackEndpoint()
        );
    }

    public static final String PORT_PROPERTY = "stubserver.port";
    public static final int DEFAULT_PORT = 8089;

    private final HttpServer server;
    private final Store store = new Store();
    private final Map<String, Endpoint> routes = new LinkedHashMap<>();

    private StubServer(int port) throws IOException {
        for (Endpoint endpoint : endpoints()) {
            for (String path : endpoint.paths()) {
                routes.put(path, endpoint);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
    }

    /** Starts a server on 127.0.0.1 at the port (0: any free port). */
    public static StubServer start(int port) throws IOException {
        StubServer stub = new StubServer(port);
        stub.server.start();
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for -Dcattle.server, e.g. http://127.0.0.1:8089 */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public Store store() {
        return store;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        String path = exchange.getRequestURI().getPath();
        Endpoint endpoint = routes.get(path);
        try {
            if (endpoint == null) {
                reply = Reply.json(404, List.of(Map.of("status", "no such path")));
            } else {
                reply = endpoint.handle(new Request(exchange), store);
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            reply = Reply.json(500, List.of(Map.of("status", "error")));
        }
        System.out.println("[stub server] " + exchange.getRequestMethod() + " " + path + " -> " + reply.status);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.parseInt(System.getProperty(PORT_PROPERTY, String.valueOf(DEFAULT_PORT)));
        StubServer stub = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println("[stub server] listening on " + stub.url()
                + " (run the app with -D" + "cattle.server=" + stub.url() + ")");
    }
}
