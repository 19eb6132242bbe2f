package stubserver;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/**
 * Weather (Activity_weather_report): cow_weather_post.php, action get_areas, answers the areas of
 * table "weather_areas" (id, area_ID, area_name, area_name_tamil, lat, lan, district,
 * district_tamil, state, country), filled from weather/areas.json. The weather provider is an
 * outside service: /data/2.5/forecast?id=<area_ID> answers in its 5-day / 3-hour forecast format
 * (Kelvin temperatures, "dt_txt") from the file weather/forecast_<area_ID>.json of the folder
 * stubs/server/stubserver; an id with no file gets the provider's "city not found".
 */
final class WeatherEndpoint implements Endpoint {

    static final String AREAS = "/vivasayam/cow_post/cow_weather_post.php";
    static final String FORECAST = "/data/2.5/forecast";
    static final File DATA = new File("stubs/server/stubserver/weather");

    @Override
    public String[] paths() {
        return new String[]{AREAS, FORECAST};
    }

    @Override
    @SuppressWarnings("unchecked")
    public Reply handle(Request request, Store store) throws IOException {
        if (request.path.equals(FORECAST)) {
            String id = request.param("id");
            File file = new File(DATA, "forecast_" + id + ".json");
            if (!id.matches("\\d+") || !file.isFile()) {
                return Reply.json(404, Map.of("cod", "404", "message", "city not found"));
            }
            return Reply.bytes("application/json; charset=UTF-8", Files.readAllBytes(file.toPath()));
        }
        if (!request.param("action").equals("get_areas")) {
            return Reply.json(400, List.of(Map.of("status", "unknown action: " + request.param("action"))));
        }
        Store.Table areas = store.table("weather_areas");
        synchronized (areas) {
            if (areas.rows().isEmpty()) {
                for (Map<String, Object> row : (List<Map<String, Object>>) NewsData.read(new File(DATA, "areas.json"))) {
                    areas.insert(row);
                }
            }
        }
        return Reply.json(areas.rows());
    }
}
