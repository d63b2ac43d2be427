/*
 * Stand-in for the app's loan API server (RetrofitClient.BASE_URL): answers every call of ApiService from
 * stubs/loan-data.json, on the JDK's HttpServer. Captchas, SMS codes, sign-ups and applications live in memory.
 * Start by hand: see README.md.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

public class LoanApiServer {
    public static final int PORT = 8089;
    private static LoanApiServer running;
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
    private static final int[][] SEGMENT_RECTS = {{0, 0, 12, 2}, {10, 0, 2, 12}, {10, 10, 2, 12}, {0, 20, 12, 2},
            {0, 10, 2, 12}, {0, 0, 2, 12}, {0, 10, 12, 2}};
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    public final JsonObject data;
    /** captcha key → its digits; phone → SMS code; phone → verification; "uid:productId" of each application. */
    public final Map<String, String> captchas = new HashMap<>(), smsCodes = new HashMap<>(), verifications = new HashMap<>();
    public final Set<String> records = new HashSet<>();

    public static synchronized LoanApiServer start() throws IOException {
        if (running == null) {
            running = new LoanApiServer();
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            server.createContext("/", running::handle);
            server.start();
            System.out.println("Loan API stand-in on http://127.0.0.1:" + PORT + "/");
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        start();
    }

    private LoanApiServer() throws IOException {
        try (FileReader reader = new FileReader("stubs/loan-data.json", StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, JsonObject.class);
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) p.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        String path = exchange.getRequestURI().getPath();
        Object answer;
        try {
            answer = answer(path, p);
        } catch (IllegalArgumentException e) {
            answer = e;
        }
        byte[] out;
        if (answer instanceof String) {
            out = ((String) answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        } else {
            JsonObject result = new JsonObject();
            boolean failed = answer instanceof IllegalArgumentException;
            result.addProperty("code", failed ? 400 : 200);
            result.addProperty("msg", failed ? ((Exception) answer).getMessage() : "ok");
            result.add("data", failed ? null : gson.toJsonTree(answer));
            out = result.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(200, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private Object answer(String path, Map<String, String> p) throws IOException {
        switch (path) {
            case "/user/imgCode": {
                String code = digits(4), key = UUID.randomUUID().toString();
                captchas.put(key, code);
                Map<String, String> image = new HashMap<>();
                image.put("imgCode", Base64.getEncoder().encodeToString(picture(code)));
                image.put("key", key);
                return image;
            }
            case "/user/sendCode": {
                String expected = captchas.remove(p.get("key"));
                if (expected == null || !expected.equals(p.get("imgCode"))) throw new IllegalArgumentException("图片验证码错误");
                String phone = p.get("phone"), code = digits(6), verification = UUID.randomUUID().toString();
                smsCodes.put(phone, code);
                verifications.put(phone, verification);
                System.out.println("SMS to " + phone + ": 您的验证码是 " + code);
                return Map.of("verification", verification);
            }
            case "/user/login": {
                String phone = p.get("phone"), code = p.get("code");
                JsonObject user = find(data.getAsJsonArray("users"), "phone", phone);
                if ("0".equals(p.get("type"))) {
                    if (code == null || !code.equals(smsCodes.get(phone)) || !verifications.get(phone).equals(p.get("ver")))
                        throw new IllegalArgumentException("验证码错误");
                    smsCodes.remove(phone);
                    if (user == null) {
                        user = new JsonObject();
                        user.addProperty("id", data.getAsJsonArray("users").size() + 1);
                        user.addProperty("phone", phone);
                        data.getAsJsonArray("users").add(user);
                    }
                } else if (user == null || !user.has("password") || !user.get("password").getAsString().equals(code)) {
                    throw new IllegalArgumentException("手机号或密码错误");
                }
                return Map.of("id", user.get("id").getAsInt(), "phone", phone);
            }
            case "/home/list": {
                JsonObject home = new JsonObject();
                home.add("bannerList", new JsonArray());
                home.add("rmList", products("hot", null));
                home.add("typeList", data.getAsJsonArray("types"));
                JsonArray today = new JsonArray();
                for (JsonElement product : products("recommend", null))
                    if (!records.contains(p.get("uid") + ":" + product.getAsJsonObject().get("productId"))) today.add(product);
                home.add("jrtjList", today);
                return home;
            }
            case "/product/list":
                return products(null, "3".equals(p.get("type")) ? p.get("typeId") : null);
            case "/product/detail":
                return product(p.get("productId"));
            case "/product/record":
                product(p.get("productId"));
                records.add(p.get("uid") + ":" + p.get("productId"));
                System.out.println("Application: user " + p.get("uid") + ", product " + p.get("productId"));
                return Map.of();
            case "/apply":
                return "<html><body><h1>" + product(p.get("productId")).get("name").getAsString() + "</h1></body></html>";
            default:
                throw new IllegalArgumentException("未知接口 " + path);
        }
    }

    private JsonObject product(String productId) {
        JsonObject product = find(data.getAsJsonArray("products"), "productId", productId);
        if (product == null) throw new IllegalArgumentException("产品不存在");
        return product;
    }

    /** The products with the flag set (any when null) and of the category typeId (any when null). */
    private JsonArray products(String flag, String typeId) {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            if ((flag == null || product.has(flag) && product.get(flag).getAsBoolean())
                    && (typeId == null || product.get("typeId").getAsString().equals(typeId))) list.add(product);
        }
        return list;
    }

    private static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement element : array)
            if (element.getAsJsonObject().get(field).getAsString().equals(value)) return element.getAsJsonObject();
        return null;
    }

    private String digits(int count) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < count; i++) code.append(random.nextInt(10));
        return code.toString();
    }

    /** The digits as seven-segment figures, dark on light, drawn pixel by pixel (no fonts). */
    private static byte[] picture(String code) throws IOException {
        BufferedImage image = new BufferedImage(8 + 18 * code.length(), 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, 0xF0F0F0);
        for (int i = 0; i < code.length(); i++) {
            int segments = SEGMENTS[code.charAt(i) - '0'];
            for (int s = 0; s < 7; s++) {
                if ((segments >> s & 1) == 0) continue;
                int[] r = SEGMENT_RECTS[s];
                for (int x = 0; x < r[2]; x++)
                    for (int y = 0; y < r[3]; y++) image.setRGB(6 + 18 * i + r[0] + x, 4 + r[1] + y, 0x203080);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
