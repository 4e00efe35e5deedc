// Stands for the catalogue/account backend that BackendRetrofitClient talks to: category lists
// (popular, top_rated, upcoming, now_playing) by type, provider paging by comma-separated names,
// the user lists (favorites, watchlist) with add/remove, a lookup by any field, and account data.
// Movies and accounts come from data.json; the lists change with what is posted. 20 per page.
package unnamed.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BackendServer extends LocalServer {

   @Override
   protected void handle(HttpExchange exchange, String[] path, Map<String, String> params) throws IOException {
      String method = exchange.getRequestMethod();
      JsonObject lists = data.getAsJsonObject("lists");
      JsonArray list = path.length > 1 ? lists.getAsJsonArray(path[1]) : null;
      String route = path[0] + "/" + path.length;
      List<JsonObject> found = new ArrayList<>();
      for (JsonElement e : data.getAsJsonArray("movies")) {
         JsonObject m = e.getAsJsonObject();
         String value = params.getOrDefault("value", "");
         boolean ok = switch (route) {
            case "movies/2" -> matches(m, "categories", path[1]) && (!params.containsKey("type") || matches(m, "type", params.get("type")));
            case "providers/1" -> java.util.Arrays.stream(params.getOrDefault("names", "").split(",")).anyMatch(n -> matches(m, "providers", n.trim()));
            case "lists/2" -> list != null && list.contains(m.get("id"));
            case "lookup/2" -> path[1].equals("title") ? m.get("title").getAsString().toLowerCase().contains(value.toLowerCase()) : matches(m, path[1], value);
            default -> false;
         };
         if (ok) found.add(m);
      }
      if (path[0].equals("account") && path.length == 2 && data.getAsJsonObject("accounts").has(path[1])) {
         json(exchange, 200, data.getAsJsonObject("accounts").get(path[1]));
      } else if (path[0].equals("lists") && path.length == 3 && list != null && byId(data.getAsJsonArray("movies"), path[2]) != null
              && !method.equals("GET")) {
         JsonElement id = byId(data.getAsJsonArray("movies"), path[2]).get("id");
         list.remove(id);
         if (method.equals("POST")) list.add(id);
         JsonObject out = new JsonObject();
         out.addProperty("success", true);
         json(exchange, 200, out);
      } else if (List.of("movies/2", "providers/1", "lookup/2").contains(route) || route.equals("lists/2") && list != null) {
         json(exchange, 200, page(found, params.get("page")));
      } else {
         json(exchange, 404, new JsonObject());
      }
   }
}
