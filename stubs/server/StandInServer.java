// Stand-in server for the services the app calls over HTTP (country lookup, presets, Firestore
// documents, photos); it serves the files under stubs/server/ on this machine only.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {

    public static final File ROOT = new File("stubs/server");

    /** Caller address -> {country code, country name}, from countries.txt. */
    public final Map<String, String[]> countries = new HashMap<>();
    /** "collection/document" -> the document's fields as JSON, from firestore/. */
    public final Map<String, String> documents = new HashMap<>();
    public final HttpServer http;

    public StandInServer(int port) throws IOException {
        List<String> lines = Files.readAllLines(new File(ROOT, "countries.txt").toPath());
        for (String line : lines) {
            String[] parts = line.split("\t");
            if (parts.length == 3) {
                countries.put(parts[0], new String[]{parts[1], parts[2]});
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        File[] collections = new File(ROOT, "firestore").listFiles();
        for (File collection : collections == null ? new File[0] : collections) {
            for (File document : collection.listFiles()) {
                documents.put(collection.getName() + "/" + document.getName().replace(".json", ""), read(document));
            }
        }
    }

    /** The address the app's services point at, e.g. "http://127.0.0.1:8089/". */
    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public StandInServer start() {
        http.start();
        System.setProperty("presets.server", address());
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    private String read(File file) throws IOException {
        // The presets' token is this server's address in Base64, the form AppConfig decodes.
        String token = Base64.getEncoder().encodeToString(address().getBytes(StandardCharsets.UTF_8));
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("{{TOKEN}}", token);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body = null;
        String type = "application/json";
        if (path.equals("country")) {
            // The server listens on loopback only, so the caller's address is always a loopback
            // one and matches only a countries.txt entry for that address; any other caller gets
            // status fail with message "private range", which ip-api gives only for addresses in
            // private ranges.
            String[] country = countries.get(exchange.getRemoteAddress().getAddress().getHostAddress());
            body = (country == null ? "{\"status\":\"fail\",\"message\":\"private range\"}"
                    : "{\"status\":\"success\",\"countryCode\":\"" + country[0] + "\",\"country\":\"" + country[1] + "\"}")
                    .getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("presets")) {
            body = read(new File(ROOT, "presets.json")).getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("firestore/")) {
            String document = documents.get(path.substring("firestore/".length()));
            // An unknown document gets a bare 404 with no body, whereas the Firestore REST API
            // answers a missing document with a NOT_FOUND JSON error body.
            body = document == null ? null : document.getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("photos/") && !path.contains("..")) {
            File file = new File(ROOT, path);
            body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            type = path.endsWith(".dng") ? "image/x-adobe-dng" : "image/jpeg";
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089).start();
        System.out.println("stand-in server at " + server.address());
    }
}
