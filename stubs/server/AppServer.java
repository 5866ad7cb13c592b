/*
 * Stand-in for the app's server, on loopback: serves the files of its folder (pages, splash.json), stores
 * uploads there and answers their status, and signs in any non-empty name and password as that name.
 * Usage: java -cp target/classes server.AppServer PORT FOLDER
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AppServer {

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("serving " + args[1] + " on port " + args[0]);
    }

    public static HttpServer start(int port, File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        File uploads = new File(folder, "uploads");
        server.createContext("/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath().substring(1));
            if (file.isDirectory()) {
                file = new File(file, "index.html");
            }
            boolean inside = file.getCanonicalPath().startsWith(folder.getCanonicalPath());
            reply(exchange, inside && file.isFile() ? 200 : 404, inside && file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0]);
        });
        server.createContext("/upload", exchange -> {
            Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
            String vid = UUID.randomUUID().toString();
            String name = vid + "_" + new File(query.getOrDefault("name", "file")).getName();
            uploads.mkdirs();
            Files.write(new File(uploads, name).toPath(), exchange.getRequestBody().readAllBytes());
            String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/uploads/" + name;
            reply(exchange, 200, json("vid", vid, "url", url));
        });
        server.createContext("/status", exchange -> {
            String id = params(exchange.getRequestURI().getRawQuery()).getOrDefault("id", "");
            String[] names = uploads.list();
            boolean known = false;
            for (int i = 0; names != null && i < names.length; i++) {
                known |= !id.isEmpty() && names[i].startsWith(id + "_");
            }
            reply(exchange, 200, json("id", id, "status", known ? "complete" : "unknown"));
        });
        server.createContext("/login", exchange -> {
            Map<String, String> form = params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String name = form.getOrDefault("name", "");
            boolean ok = !name.isEmpty() && !form.getOrDefault("password", "").isEmpty();
            reply(exchange, ok ? 200 : 403, ok ? json("state", true, "userid", name, "username", name) : new byte[0]);
        });
        server.start();
        return server;
    }

    private static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    /** A flat JSON object of the given keys and values; a value that is no string is written as it is. */
    private static byte[] json(Object... keysAndValues) {
        StringBuilder json = new StringBuilder("{");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            json.append(i > 0 ? "," : "").append('"').append(keysAndValues[i]).append("\":")
                    .append(value instanceof String ? "\"" + ((String) value).replace("\\", "\\\\").replace("\"", "\\\"") + "\"" : value);
        }
        return json.append('}').toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
