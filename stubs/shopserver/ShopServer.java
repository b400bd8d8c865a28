/*
 * Stand-in for the shop's server (the one that AppDeligate's Retrofit base URL names), which can't be had
 * here. A small working replacement on the JDK's HTTP server with Gson: it answers every /mv/... path that
 * webservice/WebService calls, from its own state. The state starts from seed.json beside this file; the
 * images it names are placeholder files in images/, served under /images/.
 *
 * Run: java -cp <classes and gson> shopserver.ShopServer [port]   (0, the default, takes a free port)
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ShopServer {

    /** One endpoint: reads the request, changes the state, returns what Gson writes as the reply. */
    public interface Endpoint {
        Object answer(Request request) throws Exception;
    }

    public final Data data;
    public final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Gson gson = new Gson();
    private final File dir;
    private final HttpServer http;

    public static ShopServer start(int port) throws IOException {
        return new ShopServer(port, new File(System.getProperty("shopserver.dir", "stubs/shopserver")));
    }

    private ShopServer(int port, File dir) throws IOException {
        this.dir = dir;
        try (Reader reader = new InputStreamReader(new FileInputStream(new File(dir, "seed.json")), StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, Data.class);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/mv/", this::answer);
        http.createContext("/images/", this::image);
        Accounts.register(this);
        Addresses.register(this);
        Catalog.register(this);
        Orders.register(this);
        Products.register(this);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Shop server at " + server.url());
    }

    public String url() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers the endpoint that answers /mv/{name}. */
    public void on(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    public String image(String name) {
        return name == null || name.isEmpty() ? "" : url() + "/images/" + name;
    }

    // ---------------------------------------------------------------- HTTP

    private void answer(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/mv/".length());
        Endpoint endpoint = endpoints.get(name);
        if (endpoint == null) {
            send(exchange, 404, "text/plain", ("no endpoint " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        try {
            Request request = new Request(name, exchange.getRequestHeaders().getFirst("Content-Type"), readAll(exchange.getRequestBody()));
            Object reply;
            synchronized (this) {
                reply = endpoint.answer(request);
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/images/".length());
        byte[] body = uploads.get(name);
        File file = new File(new File(dir, "images"), name);
        if (body == null && !name.contains("..") && file.isFile()) {
            body = Files.readAllBytes(file.toPath());
        }
        if (body == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", body);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * A request: the JSON of the form field (or multipart part) "request", and for a multipart upload the
     * "photo" part.
     */
    public static class Request {
        public final String path;
        public final JsonObject json;
        public byte[] photo;
        public String photoName;

        Request(String path, String contentType, byte[] body) throws IOException {
            this.path = path;
            String text = "";
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
                for (byte[] part : split(body, boundary.getBytes(StandardCharsets.ISO_8859_1))) {
                    int headerEnd = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
                    if (headerEnd < 0) {
                        continue;
                    }
                    String headers = new String(part, 0, headerEnd, StandardCharsets.UTF_8);
                    byte[] content = java.util.Arrays.copyOfRange(part, headerEnd + 4, Math.max(headerEnd + 4, part.length - 2));
                    if (headers.contains("name=\"request\"")) {
                        text = new String(content, StandardCharsets.UTF_8);
                    } else if (headers.contains("name=\"photo\"")) {
                        photo = content;
                        int at = headers.indexOf("filename=\"");
                        photoName = at < 0 ? "photo.jpg" : headers.substring(at + 10, headers.indexOf('"', at + 10));
                    }
                }
            } else {
                for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals("request")) {
                        text = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    }
                }
            }
            JsonElement parsed = text.trim().isEmpty() ? null : new JsonParser().parse(text);
            json = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        }

        /** The value under key as text, "" when it is missing or null. */
        public String str(String key) {
            JsonElement e = json.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** The value under key as a whole number, 0 when it is missing or not a number. */
        public int num(String key) {
            try {
                return (int) Double.parseDouble(str(key).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** The value under key as a number, 0 when it is missing or not a number. */
        public double dbl(String key) {
            try {
                return Double.parseDouble(str(key).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public JsonArray array(String key) {
            JsonElement e = json.get(key);
            if (e != null && e.isJsonPrimitive()) {
                e = new JsonParser().parse(e.getAsString());
            }
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        private static List<byte[]> split(byte[] body, byte[] boundary) {
            List<byte[]> parts = new ArrayList<>();
            int at = indexOf(body, boundary, 0);
            while (at >= 0) {
                int start = at + boundary.length + 2;
                int next = indexOf(body, boundary, start);
                if (next < 0) {
                    break;
                }
                parts.add(java.util.Arrays.copyOfRange(body, start, next));
                at = next;
            }
            return parts;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    // ---------------------------------------------------------------- replies

    /** The fields every reply carries: result, method and message; callers put the rest. */
    public static Map<String, Object> reply(String method, boolean result, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("result", result);
        reply.put("method", method);
        reply.put("message", message);
        return reply;
    }

    /** A JSON object from key, value pairs. */
    public static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** Page {@code page} (from 1; 0 counts as 1) of {@code size} rows. */
    public static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= rows.size() ? new ArrayList<T>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    public static int pages(int rows, int size) {
        return Math.max(1, (rows + size - 1) / size);
    }

    /** Great-circle distance in km. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
