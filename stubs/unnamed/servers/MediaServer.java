// Stands for the self-hosted media server that JellyfinRepository talks to: login giving user id
// and token, items by type and query, favourites (mark/unmark), watchlist, items by streaming
// service, item detail with user data, playback progress, and a stream of each item as a PCM WAV
// file it generates (a tone as long as the item's "seconds"), refused without a user's api_key.
// Users and items come from data.json; favourites and progress change with what is posted.
package unnamed.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MediaServer extends LocalServer {
   public static final int SAMPLE_RATE = 8000;
   /** Positions in ticks by "userId/itemId". */
   public final Map<String, Long> progress = new ConcurrentHashMap<>();

   @Override
   protected void handle(HttpExchange exchange, String[] path, Map<String, String> params) throws IOException {
      String method = exchange.getRequestMethod();
      JsonArray items = data.getAsJsonArray("items");
      if (path[0].equals("login") && method.equals("POST")) {
         Map<String, String> form = form(exchange);
         for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("name").getAsString().equalsIgnoreCase(form.get("username"))
                    && user.get("password").getAsString().equals(form.get("password"))) {
               JsonObject out = new JsonObject();
               out.add("userId", user.get("id"));
               out.add("accessToken", user.get("token"));
               out.add("userName", user.get("name"));
               json(exchange, 200, out);
               return;
            }
         }
         json(exchange, 401, new JsonObject());
      } else if (path[0].equals("videos") && path.length == 3) {
         stream(exchange, byId(items, path[1]), params.get("api_key"));
      } else if (path[0].equals("users") && path.length >= 3 && byId(data.getAsJsonArray("users"), path[1]) != null) {
         JsonObject user = byId(data.getAsJsonArray("users"), path[1]);
         JsonArray favorites = user.getAsJsonArray("favorites");
         JsonObject item = path.length > 3 ? byId(items, path[3]) : null;
         if (path.length == 3 && method.equals("GET")) {
            JsonArray found = new JsonArray();
            for (JsonElement e : items) {
               JsonObject o = e.getAsJsonObject();
               String type = params.getOrDefault("type", "");
               String query = params.getOrDefault("query", "").toLowerCase();
               boolean ok = switch (path[2]) {
                  case "items" -> o.get("name").getAsString().toLowerCase().contains(query);
                  case "favorites" -> favorites.contains(o.get("id"));
                  case "watchlist" -> user.getAsJsonArray("watchlist").contains(o.get("id"));
                  case "services" -> matches(o, "provider", params.getOrDefault("keyword", ""));
                  default -> false;
               };
               if (ok && (type.isEmpty() || java.util.Arrays.stream(type.split(",")).anyMatch(t -> matches(o, "type", t)))) found.add(o);
            }
            JsonObject out = new JsonObject();
            out.add("items", found);
            json(exchange, 200, out);
         } else if (item == null) {
            json(exchange, 404, new JsonObject());
         } else if (path[2].equals("favorites") && !method.equals("GET")) {
            favorites.remove(item.get("id"));
            if (method.equals("POST")) favorites.add(item.get("id"));
            json(exchange, 200, userData(path[1], item, favorites));
         } else if (path.length == 5 && path[4].equals("progress") && method.equals("POST")) {
            progress.put(path[1] + "/" + path[3], Long.parseLong(params.get("positionTicks")));
            send(exchange, 204, "text/plain", new byte[0]);
         } else {
            JsonObject out = item.deepCopy();
            out.add("userData", userData(path[1], item, favorites));
            json(exchange, 200, out);
         }
      } else {
         json(exchange, 404, new JsonObject());
      }
   }

   private JsonObject userData(String userId, JsonObject item, JsonArray favorites) {
      JsonObject out = new JsonObject();
      out.addProperty("isFavorite", favorites.contains(item.get("id")));
      out.addProperty("playbackPositionTicks", progress.getOrDefault(userId + "/" + item.get("id").getAsString(), 0L));
      return out;
   }

   private void stream(HttpExchange exchange, JsonObject item, String apiKey) throws IOException {
      boolean keyOk = false;
      for (JsonElement e : data.getAsJsonArray("users")) keyOk |= e.getAsJsonObject().get("token").getAsString().equals(apiKey);
      if (!keyOk || item == null) {
         send(exchange, keyOk ? 404 : 401, "text/plain", new byte[0]);
         return;
      }
      int samples = SAMPLE_RATE * item.get("seconds").getAsInt();
      ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
      wav.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16)
              .putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)
              .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
      for (int i = 0; i < samples; i++) wav.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / SAMPLE_RATE)));
      byte[] body = wav.array();
      String range = exchange.getRequestHeaders().getFirst("Range");
      // Only the first number of a Range header is read, so the reply always runs to the end of
      // the file, whereas a standard HTTP server stops at the requested last byte.
      int from = range != null && range.startsWith("bytes=") ? Integer.parseInt(range.substring(6).split("-")[0]) : 0;
      exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
      // A Range header without the bytes= prefix still gets a 206 from byte 0 here, whereas a
      // standard HTTP server ignores a range unit it does not know and answers 200 with the whole
      // body.
      if (range != null) exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
      send(exchange, range != null ? 206 : 200, "audio/wav", java.util.Arrays.copyOfRange(body, from, body.length));
   }
}
