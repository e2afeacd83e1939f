/*
 * Serves files from a folder over loopback HTTP and points this JVM's http.proxyHost and
 * http.proxyPort at it. Each start redirects every plain http request of the process.
 */
package blog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;

/**
 * Stand-in for the blog site, which can't be reached here: a small HTTP server on this machine
 * that serves the files of a site folder by request path (/page/N, /ID, images, audio) and
 * answers 404 for what the folder lacks. It is reached as this JVM's HTTP proxy, so the app's
 * http://blog.example/... URLs stay as they are.
 */
public class BlogSite {

    /**
     * Serves root on a free loopback port and points http.proxyHost/http.proxyPort at it.
     */
    public static HttpServer start(final File root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File file = new File(root, exchange.getRequestURI().getPath());
                byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
                // Pages have no file ending: they are HTML.
                String type = URLConnection.guessContentTypeFromName(file.getName());
                exchange.getResponseHeaders().set("Content-Type", type != null ? type : "text/html; charset=UTF-8");
                exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length > 0 ? body.length : -1);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }
}
