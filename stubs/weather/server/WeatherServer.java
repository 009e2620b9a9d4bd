// Stand-in for the outside weather server that the app asks (app.upload.request.WeatherApi): a small server of the
// same API for this machine. It works the weather out of the place and the hour it is asked for; no outside data.
// It also answers the almanac API (app.net.result.OpenOptions, GET almanac?key=yyyyMMdd, else today), worked out by the
// lunar calendar package (cn.6tail:lunar).
// Start: java -cp target/classes weather.server.WeatherServer 8089
package weather.server;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WeatherServer {
    private static final Pattern LOCATION = Pattern.compile("\"location\"\\s*:\\s*\"(-?[\\d.]+),(-?[\\d.]+)\"");
    private static final String[] SKY = {"CLEAR_DAY", "PARTLY_CLOUDY_DAY", "CLOUDY", "LIGHT_RAIN", "MODERATE_RAIN"};

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/app/weather/", WeatherServer::answer);
        server.createContext("/almanac", WeatherServer::almanac);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("weather server on port " + server.getAddress().getPort());
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher m = LOCATION.matcher(body);
        String kind = exchange.getRequestURI().getPath().replaceFirst(".*/", "");
        String json;
        int code = 200;
        if (!m.find()) {
            json = "{\"code\":0,\"msg\":\"location missing\"}";
        } else {
            double lng = Double.parseDouble(m.group(1));
            double lat = Double.parseDouble(m.group(2));
            String result = result(kind, lng, lat, Calendar.getInstance());
            if (result == null) {
                code = 404;
                json = "{\"code\":0,\"msg\":\"unknown path\"}";
            } else {
                json = "{\"code\":1,\"msg\":\"ok\",\"data\":{\"status\":\"ok\",\"unit\":\"metric\",\"location\":["
                        + lat + "," + lng + "],\"serverTime\":" + System.currentTimeMillis() / 1000 + ",\"result\":" + result + "}}";
            }
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The almanac day (AlmanacDay's fields) of the day the key names as yyyyMMdd, else of today. */
    private static void almanac(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        Matcher m = Pattern.compile("(?:^|&)key=(\\d{4})(\\d{2})(\\d{2})(?:&|$)").matcher(query == null ? "" : query);
        Calendar today = Calendar.getInstance();
        Solar solar = m.find()
                ? Solar.fromYmd(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)))
                : Solar.fromYmd(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        Lunar lunar = solar.getLunar();
        String json = "{\"code\":200,\"message\":\"ok\",\"data\":{\"yi\":\"" + String.join(" ", lunar.getDayYi())
                + "\",\"ji\":\"" + String.join(" ", lunar.getDayJi()) + "\",\"baiji\":\"" + lunar.getPengZuGan() + " "
                + lunar.getPengZuZhi() + "\",\"jishen\":\"" + String.join(" ", lunar.getDayJiShen()) + "\",\"xiongshen\":\""
                + String.join(" ", lunar.getDayXiongSha()) + "\",\"wuxing\":\"" + lunar.getDayNaYin() + "\",\"chongsha\":\"冲"
                + lunar.getDayChongDesc() + " 煞" + lunar.getDaySha() + "\",\"yangli\":\"" + solar.toYmd() + "\",\"yinli\":\""
                + lunar + "\"}}";
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Warmer near the equator and in the afternoon. */
    static double temperature(double lat, Calendar at) {
        double hour = at.get(Calendar.HOUR_OF_DAY);
        return Math.round((30 - 0.6 * Math.abs(lat - 10) + 5 * Math.sin((hour - 9) / 24 * 2 * Math.PI)) * 10) / 10.0;
    }

    static double humidity(double lng, double lat, Calendar at) {
        return Math.round((0.35 + 0.3 * Math.abs(Math.cos(Math.toRadians(lng * 3 + at.get(Calendar.DAY_OF_YEAR))))
                + 0.2 * Math.abs(Math.sin(Math.toRadians(lat * 5)))) * 100) / 100.0;
    }

    static String sky(double humidity) {
        return SKY[Math.min(SKY.length - 1, (int) Math.max(0, (humidity - 0.4) * 10))];
    }

    static double rain(double humidity) {
        return Math.max(0, Math.round((humidity - 0.65) * 200) / 10.0);
    }

    private static String datetime(Calendar at) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:00+08:00", Locale.ROOT).format(at.getTime());
    }

    private static String result(String kind, double lng, double lat, Calendar now) {
        double t = temperature(lat, now);
        double h = humidity(lng, lat, now);
        int aqi = (int) (20 + Math.abs(lat * lng) % 150);
        double windSpeed = Math.round(Math.abs(Math.sin(Math.toRadians(lng + lat))) * 300) / 10.0;
        double windDir = Math.round((lng * 7 + lat * 3) % 360);
        switch (kind) {
            case "realtime":
                return "{\"primary\":0,\"realtime\":{\"status\":\"ok\",\"temperature\":" + t + ",\"humidity\":" + h
                        + ",\"apparent_temperature\":" + Math.round((t + (h - 0.5) * 4) * 10) / 10.0
                        + ",\"cloudrate\":" + Math.min(1, Math.max(0, (h - 0.3) * 1.5)) + ",\"skycon\":\"" + sky(h) + "\""
                        + ",\"visibility\":" + Math.round((1.2 - h) * 30) + ",\"dswrf\":" + Math.max(0, t * 20) + ",\"pressure\":101325"
                        + ",\"wind\":{\"speed\":" + windSpeed + ",\"direction\":" + windDir + "}"
                        + ",\"precipitation\":{\"local\":{}}"
                        + ",\"air_quality\":{\"aqi\":{\"chn\":" + aqi + ",\"usa\":" + (aqi + 10) + "},\"pm25\":" + aqi / 2
                        + ",\"pm10\":" + aqi + ",\"o3\":" + aqi / 3 + ",\"so2\":5,\"no2\":" + aqi / 4 + ",\"co\":0.6"
                        + ",\"description\":{\"chn\":\"" + (aqi <= 50 ? "优" : aqi <= 100 ? "良" : "轻度污染") + "\"}}"
                        + ",\"life_index\":{\"comfort\":{\"index\":" + Math.min(10, Math.abs(Math.round(t - 22)))
                        + ",\"desc\":\"" + (t < 10 ? "冷" : t > 30 ? "热" : "舒适") + "\"},\"ultraviolet\":{\"index\":"
                        + Math.max(0, Math.round(10 - h * 10)) + ",\"desc\":\"" + (h > 0.6 ? "弱" : "强") + "\"}}}}";
            case "hourly": {
                StringBuilder temps = new StringBuilder(), skies = new StringBuilder(), rains = new StringBuilder(), winds = new StringBuilder(),
                        aqis = new StringBuilder();
                Calendar at = (Calendar) now.clone();
                for (int i = 0; i < 24; i++, at.add(Calendar.HOUR_OF_DAY, 1)) {
                    String sep = i == 0 ? "" : ",", time = "\"datetime\":\"" + datetime(at) + "\"";
                    double hh = humidity(lng, lat, at);
                    temps.append(sep).append("{").append(time).append(",\"value\":").append(temperature(lat, at)).append("}");
                    skies.append(sep).append("{").append(time).append(",\"value\":\"").append(sky(hh)).append("\"}");
                    rains.append(sep).append("{").append(time).append(",\"value\":").append(rain(hh))
                            .append(",\"probability\":").append((int) Math.min(100, Math.max(0, (hh - 0.5) * 200))).append("}");
                    winds.append(sep).append("{").append(time).append(",\"speed\":").append(windSpeed).append(",\"direction\":").append(windDir).append("}");
                    aqis.append(sep).append("{").append(time).append(",\"value\":{\"chn\":").append(Math.round(30 + hh * 60))
                            .append(",\"usa\":").append(Math.round(40 + hh * 70)).append("}}");
                }
                return "{\"primary\":0,\"forecast_keypoint\":\"" + sky(h) + "\",\"hourly\":{\"status\":\"ok\",\"description\":\""
                        + sky(h) + "\",\"temperature\":[" + temps + "],\"skycon\":[" + skies + "],\"precipitation\":[" + rains
                        + "],\"wind\":[" + winds + "],\"air_quality\":{\"aqi\":[" + aqis + "],\"pm25\":[]}}}";
            }
            case "daily": {
                StringBuilder temps = new StringBuilder(), skies = new StringBuilder();
                Calendar at = (Calendar) now.clone();
                for (int i = 0; i < 5; i++, at.add(Calendar.DAY_OF_YEAR, 1)) {
                    String sep = i == 0 ? "" : ",", date = "\"date\":\"" + datetime(at).substring(0, 10) + "T00:00+08:00\"";
                    Calendar noon = (Calendar) at.clone(), night = (Calendar) at.clone();
                    noon.set(Calendar.HOUR_OF_DAY, 15);
                    night.set(Calendar.HOUR_OF_DAY, 3);
                    double max = temperature(lat, noon), min = temperature(lat, night);
                    temps.append(sep).append("{").append(date).append(",\"max\":").append(max).append(",\"min\":").append(min)
                            .append(",\"avg\":").append(Math.round((max + min) * 5) / 10.0).append("}");
                    skies.append(sep).append("{").append(date).append(",\"value\":\"").append(sky(humidity(lng, lat, at))).append("\"}");
                }
                return "{\"primary\":0,\"daily\":{\"status\":\"ok\",\"temperature\":[" + temps + "],\"skycon\":[" + skies + "]}}";
            }
            case "minutely": {
                StringBuilder rains = new StringBuilder();
                for (int i = 0; i < 120; i++) {
                    Calendar at = (Calendar) now.clone();
                    at.add(Calendar.MINUTE, i);
                    rains.append(i == 0 ? "" : ",").append(rain(humidity(lng, lat, at)));
                }
                String description = rain(h) > 0 ? "正在下雨" : "未来两小时不会下雨";
                return "{\"primary\":0,\"forecast_keypoint\":\"" + description + "\",\"minutely\":{\"status\":\"ok\",\"datasource\":\"model\""
                        + ",\"description\":\"" + description + "\",\"precipitation_2h\":[" + rains + "],\"precipitation\":["
                        + rains.substring(0, Math.min(rains.length(), 200)).replaceAll(",[^,]*$", "") + "],\"probability\":[]}}";
            }
            default:
                return null;
        }
    }
}
