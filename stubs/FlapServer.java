// Stands in for the app's server on localhost:8188 and prints the usage events POSTed to it.
// Run: java stubs/FlapServer.java
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.stream.Stream;

public class FlapServer {
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8188), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String sent = new String(exchange.getRequestBody().readAllBytes());
            byte[] body = (switch (exchange.getRequestURI().getPath()) {
                case "/config.json" -> "{UsageV2Host:'http://localhost:8188/usage',WebViewRefererString:'app %@'}";
                case "/mentions" -> "[" + String.join(",", Stream.of("john", "joanna", "mary").filter(user -> user.startsWith(query.substring(2).toLowerCase())).toList()) + "]";
                case "/magazines" -> "[{title:Tech,remoteid:'sid/1',service:flipboard},{title:Drafts,isDummyMagazine:true}]";
                case "/feed" -> "[{title:News,remoteid:'sid/2',service:rss}]";
                default -> "";
            }).getBytes();
            if (!sent.isEmpty()) {
                System.out.println(sent);
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
