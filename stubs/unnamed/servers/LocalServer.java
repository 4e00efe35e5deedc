// Stands for the network side of the app's two servers (the self-hosted media server and the
// catalogue/account backend): the HTTP plumbing they share. A small com.sun.net.httpserver server on
// the loopback address, answering from unnamed/servers/data.json on the class path, where "/images/"
// paths become absolute URLs of this server. Every request is recorded in `requests`.
package unnamed.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public abstract class LocalServer {
   public static final int PAGE_SIZE = 20;
   public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
   protected JsonObject data;
   private HttpServer server;
   private ExecutorService executor;

   /** Port 0 picks a free port. */
   public LocalServer start(int port) throws IOException {
      server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
      try (InputStream in = LocalServer.class.getResourceAsStream("data.json")) {
         String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
         // Image links in the data are rewritten to this server's own address, so clients fetch
         // every picture from the generated images below rather than from stored files.
         data = JsonParser.parseString(text.replace("\"/images/", "\"" + url() + "images/")).getAsJsonObject();
      }
      server.createContext("/", exchange -> {
         String query = exchange.getRequestURI().getRawQuery();
         requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + (query == null ? "" : "?" + query));
         try {
            String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
            if (path[0].equals("images")) {
               image(exchange, path[path.length - 1]);
            } else {
               handle(exchange, path, params(query));
            }
         } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
         } finally {
            exchange.close();
         }
      });
      executor = Executors.newCachedThreadPool();
      server.setExecutor(executor);
      server.start();
      return this;
   }

   public void stop() {
      server.stop(0);
      executor.shutdownNow();
   }

   public String url() {
      return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
   }

   protected abstract void handle(HttpExchange exchange, String[] path, Map<String, String> params) throws IOException;

   protected static Map<String, String> params(String raw) {
      Map<String, String> out = new HashMap<>();
      if (raw != null && !raw.isEmpty()) {
         for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            out.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
         }
      }
      return out;
   }

   protected static Map<String, String> form(HttpExchange exchange) throws IOException {
      return params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
   }

   protected static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
      exchange.getResponseHeaders().set("Content-Type", type);
      exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
      try (OutputStream out = exchange.getResponseBody()) {
         out.write(body);
      }
   }

   protected static void json(HttpExchange exchange, int status, JsonElement body) throws IOException {
      send(exchange, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
   }

   protected static JsonObject byId(JsonArray array, String id) {
      for (JsonElement e : array) {
         if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
      }
      return null;
   }

   /** True when the string field equals the value, or the array field holds it (ignoring case). */
   protected static boolean matches(JsonObject o, String field, String value) {
      JsonElement f = o.get(field);
      if (f == null || f.isJsonNull()) return false;
      for (JsonElement e : f.isJsonArray() ? f.getAsJsonArray() : List.of(f)) {
         if (e.getAsString().equalsIgnoreCase(value)) return true;
      }
      return false;
   }

   /** `{results, page, total_pages}` for the 1-based page. */
   protected static JsonObject page(List<JsonObject> all, String pageParam) {
      int page = pageParam == null ? 1 : Integer.parseInt(pageParam);
      JsonArray results = new JsonArray();
      for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(all.size(), page * PAGE_SIZE); i++) results.add(all.get(i));
      JsonObject out = new JsonObject();
      out.add("results", results);
      out.addProperty("page", page);
      out.addProperty("total_pages", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
      return out;
   }

   /** A 16x16 PNG in one colour taken from the name; names not ending in .png are not found. */
   private static void image(HttpExchange exchange, String name) throws IOException {
      if (!name.endsWith(".png")) {
         send(exchange, 404, "text/plain", new byte[0]);
         return;
      }
      // No stored picture exists in this stub: each .png name yields a 16x16 image of one colour
      // taken from the name's hash, so the same name always gets the same image, unlike a real
      // server returning uploaded artwork.
      int rgb = name.hashCode();
      byte[] raw = new byte[16 * (1 + 16 * 3)];
      for (int i = 0; i < raw.length; i++) {
         int col = i % 49;
         raw[i] = col == 0 ? 0 : (byte) (rgb >> (8 * (2 - (col - 1) % 3)));
      }
      Deflater deflater = new Deflater();
      deflater.setInput(raw);
      deflater.finish();
      byte[] buf = new byte[1024];
      int len = deflater.deflate(buf);
      ByteArrayOutputStream png = new ByteArrayOutputStream();
      png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
      chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(16).put((byte) 8).put((byte) 2).array());
      chunk(png, "IDAT", java.util.Arrays.copyOf(buf, len));
      chunk(png, "IEND", new byte[0]);
      send(exchange, 200, "image/png", png.toByteArray());
   }

   private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
      byte[] head = ByteBuffer.allocate(8).putInt(body.length).put(type.getBytes(StandardCharsets.US_ASCII)).array();
      CRC32 crc = new CRC32();
      crc.update(head, 4, 4);
      crc.update(body);
      out.write(head);
      out.write(body);
      out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
   }
}
