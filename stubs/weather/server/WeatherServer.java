// Stand-in for the outside weather server that the app asks (app.upload.request.WeatherApi): a small server of the
// same API for this machine. It works the weather out of the place and the hour it is asked for; no outside data.
// Each answer holds every field the app's models read; the daily one takes each day's figures from its hours.
// It also answers the almanac API (app.net.result.OpenOptions, GET almanac?key=yyyyMMdd, else today), worked out by the
// lunar calendar package (cn.6tail:lunar); a key naming no day answers the error envelope.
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
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.DoubleFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WeatherServer {
    private static final Pattern LOCATION = Pattern.compile("\"location\"\\s*:\\s*\"(-?[\\d.]+),(-?[\\d.]+)\"");
    private static final String[] SKY = {"CLEAR_DAY", "PARTLY_CLOUDY_DAY", "CLOUDY", "LIGHT_RAIN", "MODERATE_RAIN"};
    /** Days of the daily forecast: the app's list shows its first seven once more than seven come. */
    static final int DAYS = 15;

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

    /**
     * The almanac day (AlmanacDay's fields) of the day the key names as yyyyMMdd, else of today; a key that names no
     * day answers the error envelope (code 400), which the app's success check reads.
     */
    private static void almanac(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        Matcher m = Pattern.compile("(?:^|&)key=([^&]*)").matcher(query == null ? "" : query);
        LocalDate day;
        try {
            day = m.find() ? LocalDate.parse(m.group(1), DateTimeFormatter.BASIC_ISO_DATE) : LocalDate.now();
        } catch (DateTimeParseException e) {
            day = null;
        }
        String json;
        if (day == null) {
            json = "{\"code\":400,\"message\":\"key names no day (yyyyMMdd)\",\"data\":null}";
        } else {
            Solar solar = Solar.fromYmd(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
            Lunar lunar = solar.getLunar();
            json = "{\"code\":200,\"message\":\"ok\",\"data\":{\"yi\":\"" + String.join(" ", lunar.getDayYi())
                    + "\",\"ji\":\"" + String.join(" ", lunar.getDayJi()) + "\",\"baiji\":\"" + lunar.getPengZuGan() + " "
                    + lunar.getPengZuZhi() + "\",\"jishen\":\"" + String.join(" ", lunar.getDayJiShen()) + "\",\"xiongshen\":\""
                    + String.join(" ", lunar.getDayXiongSha()) + "\",\"wuxing\":\"" + lunar.getDayNaYin() + "\",\"chongsha\":\"冲"
                    + lunar.getDayChongDesc() + " 煞" + lunar.getDaySha() + "\",\"yangli\":\"" + solar.toYmd() + "\",\"yinli\":\""
                    + lunar + "\"}}";
        }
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

    static int rainProbability(double humidity) {
        return (int) Math.min(100, Math.max(0, (humidity - 0.5) * 200));
    }

    static double cloudrate(double humidity) {
        return Math.round(Math.min(1, Math.max(0, (humidity - 0.3) * 1.5)) * 100) / 100.0;
    }

    static double visibility(double humidity) {
        return Math.round((1.2 - humidity) * 30);
    }

    /** Sunlight on the ground: none at night, most at noon. */
    static double dswrf(double lat, Calendar at) {
        double sun = Math.sin((at.get(Calendar.HOUR_OF_DAY) - 6) / 12.0 * Math.PI);
        return Math.round(Math.max(0, sun) * Math.max(0, temperature(lat, at)) * 30);
    }

    static double pressure(double humidity) {
        return Math.round(102000 - humidity * 1500);
    }

    /** The air quality index (chn) of the hour: worse with damp air. */
    static double aqi(double humidity) {
        return Math.round(30 + humidity * 60);
    }

    private static String datetime(Calendar at) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:00+08:00", Locale.ROOT).format(at.getTime());
    }

    /** Sunrise and sunset (hh:mm, at +08:00) of the place on the day: the sun's declination and hour angle. */
    static String[] sun(double lng, double lat, Calendar day) {
        double declination = Math.toRadians(23.44 * Math.sin(2 * Math.PI * (284 + day.get(Calendar.DAY_OF_YEAR)) / 365));
        double cos = -Math.tan(Math.toRadians(lat)) * Math.tan(declination);
        double half = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cos)))) / 15, noon = 20 - lng / 15;
        return new String[]{clock(noon - half), clock(noon + half)};
    }

    private static String clock(double hours) {
        int minutes = (int) Math.round((hours % 24 + 24) % 24 * 60) % (24 * 60);
        return String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60);
    }

    interface Hourly {
        double at(Calendar hour);
    }

    /** The day's {date, avg, max, min} of an hourly value over the hours from..to after its midnight, each shown by format. */
    private static String range(String date, Calendar day, int from, int to, Hourly value, DoubleFunction<String> format) {
        double sum = 0, max = -Double.MAX_VALUE, min = Double.MAX_VALUE;
        for (int h = from; h < to; h++) {
            Calendar at = (Calendar) day.clone();
            at.add(Calendar.HOUR_OF_DAY, h);
            double v = value.at(at);
            sum += v;
            max = Math.max(max, v);
            min = Math.min(min, v);
        }
        return "{" + date + ",\"avg\":" + format.apply(Math.round(sum / (to - from) * 100) / 100.0) + ",\"max\":"
                + format.apply(max) + ",\"min\":" + format.apply(min) + "}";
    }

    private static String result(String kind, double lng, double lat, Calendar now) {
        double t = temperature(lat, now);
        double h = humidity(lng, lat, now);
        int aqi = (int) (20 + Math.abs(lat * lng) % 150);
        double windSpeed = Math.round(Math.abs(Math.sin(Math.toRadians(lng + lat))) * 300) / 10.0;
        double windDir = Math.round((lng * 7 + lat * 3) % 360);
        DoubleFunction<String> number = String::valueOf;
        DoubleFunction<String> wind = v -> "{\"speed\":" + v + ",\"direction\":" + windDir + "}";
        DoubleFunction<String> aqis = v -> "{\"chn\":" + v + ",\"usa\":" + Math.round(v * 1.2) + "}";
        switch (kind) {
            case "realtime":
                return "{\"primary\":0,\"realtime\":{\"status\":\"ok\",\"temperature\":" + t + ",\"humidity\":" + h
                        + ",\"apparent_temperature\":" + Math.round((t + (h - 0.5) * 4) * 10) / 10.0
                        + ",\"cloudrate\":" + cloudrate(h) + ",\"skycon\":\"" + sky(h) + "\""
                        + ",\"visibility\":" + visibility(h) + ",\"dswrf\":" + dswrf(lat, now) + ",\"pressure\":" + pressure(h)
                        + ",\"wind\":{\"speed\":" + windSpeed + ",\"direction\":" + windDir + "}"
                        + ",\"precipitation\":{\"local\":{\"status\":\"ok\",\"datasource\":\"radar\",\"intensity\":" + rain(h) + "}}"
                        + ",\"air_quality\":{\"aqi\":{\"chn\":" + aqi + ",\"usa\":" + (aqi + 10) + "},\"pm25\":" + aqi / 2
                        + ",\"pm10\":" + aqi + ",\"o3\":" + aqi / 3 + ",\"so2\":5,\"no2\":" + aqi / 4 + ",\"co\":0.6"
                        + ",\"description\":{\"chn\":\"" + (aqi <= 50 ? "优" : aqi <= 100 ? "良" : "轻度污染") + "\",\"usa\":\""
                        + (aqi + 10 <= 50 ? "Good" : aqi + 10 <= 100 ? "Moderate" : "Unhealthy for sensitive groups") + "\"}}"
                        + ",\"life_index\":{\"comfort\":{\"index\":" + Math.min(10, Math.abs(Math.round(t - 22)))
                        + ",\"desc\":\"" + (t < 10 ? "冷" : t > 30 ? "热" : "舒适") + "\"},\"ultraviolet\":{\"index\":"
                        + Math.max(0, Math.round(10 - h * 10)) + ",\"desc\":\"" + (h > 0.6 ? "弱" : "强") + "\"}}}}";
            case "hourly": {
                String[] names = {"temperature", "apparent_temperature", "humidity", "cloudrate", "dswrf", "pressure", "visibility", "pm25"};
                Map<String, StringBuilder> lists = new LinkedHashMap<>();
                for (String name : names) lists.put(name, new StringBuilder());
                StringBuilder skies = new StringBuilder(), rains = new StringBuilder(), winds = new StringBuilder(), aqiList = new StringBuilder();
                Calendar at = (Calendar) now.clone();
                for (int i = 0; i < 24; i++, at.add(Calendar.HOUR_OF_DAY, 1)) {
                    String sep = i == 0 ? "" : ",", time = "{\"datetime\":\"" + datetime(at) + "\"";
                    double hh = humidity(lng, lat, at), th = temperature(lat, at);
                    double[] values = {th, Math.round((th + (hh - 0.5) * 4) * 10) / 10.0, hh, cloudrate(hh), dswrf(lat, at),
                            pressure(hh), visibility(hh), Math.round(aqi(hh) / 2)};
                    for (int n = 0; n < names.length; n++) {
                        lists.get(names[n]).append(sep).append(time).append(",\"value\":").append(values[n]).append("}");
                    }
                    skies.append(sep).append(time).append(",\"value\":\"").append(sky(hh)).append("\"}");
                    rains.append(sep).append(time).append(",\"value\":").append(rain(hh))
                            .append(",\"probability\":").append(rainProbability(hh)).append("}");
                    winds.append(sep).append(time).append(",\"speed\":").append(windSpeed).append(",\"direction\":").append(windDir).append("}");
                    aqiList.append(sep).append(time).append(",\"value\":").append(aqis.apply(aqi(hh))).append("}");
                }
                StringBuilder hourly = new StringBuilder("{\"status\":\"ok\",\"description\":\"" + sky(h) + "\"");
                for (String name : names) {
                    if (!name.equals("pm25")) hourly.append(",\"").append(name).append("\":[").append(lists.get(name)).append("]");
                }
                return "{\"primary\":0,\"forecast_keypoint\":\"" + sky(h) + "\",\"hourly\":" + hourly + ",\"skycon\":[" + skies
                        + "],\"precipitation\":[" + rains + "],\"wind\":[" + winds + "],\"air_quality\":{\"aqi\":[" + aqiList
                        + "],\"pm25\":[" + lists.get("pm25") + "]}}}";
            }
            case "daily": {
                // Each daily list: the whole day, the day's 08h-20h and the night's 20h-32h (as the API's names say).
                String[] parts = {"", "_08h_20h", "_20h_32h"};
                int[][] hours = {{0, 24}, {8, 20}, {20, 32}};
                Map<String, StringBuilder> lists = new LinkedHashMap<>();
                Calendar day = (Calendar) now.clone();
                day.set(Calendar.HOUR_OF_DAY, 0);
                for (int i = 0; i < DAYS; i++, day.add(Calendar.DAY_OF_YEAR, 1)) {
                    String date = "\"date\":\"" + datetime(day).substring(0, 10) + "T00:00+08:00\"";
                    for (int p = 0; p < parts.length; p++) {
                        int from = hours[p][0], to = hours[p][1];
                        add(lists, "temperature" + parts[p], range(date, day, from, to, at -> temperature(lat, at), number));
                        add(lists, "wind" + parts[p], range(date, day, from, to, at -> windSpeed, wind));
                        add(lists, "precipitation" + parts[p], range(date, day, from, to, at -> rain(humidity(lng, lat, at)), number)
                                .replaceFirst("}$", ",\"probability\":" + rainProbability(humidity(lng, lat, day)) + "}"));
                        Calendar middle = (Calendar) day.clone();
                        middle.add(Calendar.HOUR_OF_DAY, (from + to) / 2);
                        add(lists, "skycon" + parts[p], "{" + date + ",\"value\":\"" + sky(humidity(lng, lat, middle)) + "\"}");
                    }
                    add(lists, "humidity", range(date, day, 0, 24, at -> humidity(lng, lat, at), number));
                    add(lists, "cloudrate", range(date, day, 0, 24, at -> cloudrate(humidity(lng, lat, at)), number));
                    add(lists, "dswrf", range(date, day, 0, 24, at -> dswrf(lat, at), number));
                    add(lists, "pressure", range(date, day, 0, 24, at -> pressure(humidity(lng, lat, at)), number));
                    add(lists, "visibility", range(date, day, 0, 24, at -> visibility(humidity(lng, lat, at)), number));
                    add(lists, "aqi", range(date, day, 0, 24, at -> aqi(humidity(lng, lat, at)), aqis));
                    add(lists, "pm25", range(date, day, 0, 24, at -> Math.round(aqi(humidity(lng, lat, at)) / 2), number));
                    String[] sun = sun(lng, lat, day);
                    add(lists, "astro", "{" + date + ",\"sunrise\":{\"time\":\"" + sun[0] + "\"},\"sunset\":{\"time\":\"" + sun[1] + "\"}}");
                    Calendar noon = (Calendar) day.clone(), night = (Calendar) day.clone();
                    noon.set(Calendar.HOUR_OF_DAY, 15);
                    night.set(Calendar.HOUR_OF_DAY, 3);
                    double max = temperature(lat, noon), min = temperature(lat, night), dh = humidity(lng, lat, day);
                    add(lists, "ultraviolet", index(date, Math.max(0, Math.round(10 - dh * 10)), dh > 0.6 ? "弱" : "强"));
                    add(lists, "comfort", index(date, Math.min(10, Math.abs(Math.round((max + min) / 2 - 22))),
                            (max + min) / 2 < 10 ? "冷" : (max + min) / 2 > 30 ? "热" : "舒适"));
                    add(lists, "carWashing", index(date, rain(dh) > 0 ? 4 : 1, rain(dh) > 0 ? "不宜" : "适宜"));
                    add(lists, "coldRisk", index(date, max - min > 8 ? 3 : 1, max - min > 8 ? "易发" : "少发"));
                    add(lists, "dressing", index(date, Math.max(1, Math.min(8, Math.round((35 - max) / 4))),
                            max < 10 ? "寒冷" : max > 28 ? "炎热" : "舒适"));
                }
                StringBuilder daily = new StringBuilder("{\"status\":\"ok\"");
                for (Map.Entry<String, StringBuilder> list : lists.entrySet()) {
                    String name = list.getKey();
                    if (!name.matches("aqi|pm25|ultraviolet|comfort|carWashing|coldRisk|dressing")) {
                        daily.append(",\"").append(name).append("\":[").append(list.getValue()).append("]");
                    }
                }
                daily.append(",\"air_quality\":{\"aqi\":[").append(lists.get("aqi")).append("],\"pm25\":[").append(lists.get("pm25"))
                        .append("]},\"life_index\":{");
                String[] indices = {"ultraviolet", "comfort", "carWashing", "coldRisk", "dressing"};
                for (int n = 0; n < indices.length; n++) {
                    daily.append(n == 0 ? "" : ",").append("\"").append(indices[n]).append("\":[").append(lists.get(indices[n])).append("]");
                }
                return "{\"primary\":0,\"daily\":" + daily + "}}}";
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

    private static void add(Map<String, StringBuilder> lists, String name, String item) {
        StringBuilder list = lists.computeIfAbsent(name, k -> new StringBuilder());
        list.append(list.length() == 0 ? "" : ",").append(item);
    }

    private static String index(String date, double index, String desc) {
        return "{" + date + ",\"index\":\"" + Math.round(index) + "\",\"desc\":\"" + desc + "\"}";
    }
}
