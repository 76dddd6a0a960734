// Stand-in: the app's HTTP server, which can't be had here. A small JDK HttpServer on a loopback port that answers
// the form POSTs the screens and the socket service reach, in the envelope {"code", "msg", "data"} that the app's
// converter unwraps. It keeps passengers and orders in memory and computes each answer from the request: fares from
// distance and time, cars near the given point, orders that a stand-in driver takes after a delay or on a call.
// Sign-in is a plain stand-in: any phone number gets a token.
package server;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.Function;

public final class ApiServer {
    public static final int OK = 200;
    public static final int NOT_SIGNED_IN = 10001;
    public static final int BAD_REQUEST = 10002;
    public static final int ESTIMATE_FAILED = 20001;
    public static final int ORDER_REJECTED = 20002;
    public static final int NO_SUCH_ORDER = 20003;
    /** Order sub-statuses, as the app's OrderStatusUtil reads them. */
    public static final int WAITING = 100, ACCEPTED = 200, CANCELLED = 900;

    /** Service codes, as the app's ServiceType: taxi, special, express, truck, rider, move. */
    private static final int TAXI = 1, EXPRESS = 3, TRUCK = 4, RIDER = 5, MOVE = 6;
    /** Open cities: name, area code, centre. Every service runs in each. */
    private static final Object[][] CITIES = {
            {"北京市", "110000", 39.9042, 116.4074}, {"上海市", "310000", 31.2304, 121.4737},
            {"广州市", "440100", 23.1291, 113.2644}, {"深圳市", "440300", 22.5431, 114.0579},
            {"杭州市", "330100", 30.2741, 120.1551}};
    /** Tariff by service code: start fare, km included, per km, per minute. */
    private static final double[][] TARIFFS = {
            {}, {10, 3, 2.0, 0.4}, {15, 3, 3.0, 0.6}, {8, 2, 1.8, 0.3}, {30, 5, 4.0, 0.5}, {5, 2, 2.5, 0.2},
            {80, 5, 5.0, 0.8}};
    /** Car levels: service code, uuid, name, fare factor. */
    private static final Object[][] LEVELS = {
            {EXPRESS, "express-std", "快车", 1.0}, {RIDER, "rider-std", "代驾", 1.0},
            {TRUCK, "truck-van", "小面包车", 1.0}, {TRUCK, "truck-mid", "中面包车", 1.4},
            {TRUCK, "truck-lorry", "小货车", 2.0},
            {MOVE, "move-van", "小面包车", 1.0}, {MOVE, "move-lorry", "厢式货车", 1.6}};
    /** Rent plans: uuid, hours, km. */
    private static final Object[][] PLANS = {{"rent-4h", 4, 50}, {"rent-8h", 8, 100}};
    private static final double FLOOR_FEE = 20;
    private static final int TOP_FLOOR = 8;

    private final HttpServer http;
    private final Map<String, Function<Request, Object>> routes = new HashMap<>();
    private final Map<String, Map<String, Object>> passengers = new ConcurrentHashMap<>();
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    private final List<Map<String, String>> errorReports = new CopyOnWriteArrayList<>();
    private final List<BiConsumer<String, String>> acceptListeners = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService drivers = Executors.newSingleThreadScheduledExecutor(ApiServer::daemon);
    private final long acceptDelayMs;

    /** Starts on a free loopback port; a stand-in driver takes each order after acceptDelayMs (0: only on accept()). */
    public static ApiServer start(long acceptDelayMs) throws IOException {
        return new ApiServer(acceptDelayMs);
    }

    private ApiServer(long acceptDelayMs) throws IOException {
        this.acceptDelayMs = acceptDelayMs;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(ApiServer::daemon));
        http.createContext("/", this::handle);
        routes();
        http.start();
    }

    public String getUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        drivers.shutdownNow();
    }

    /** Signs the phone number in and gives its token. */
    public String signIn(String mobile) {
        String token = UUID.randomUUID().toString();
        Map<String, Object> passenger = new LinkedHashMap<>();
        passenger.put("uuid", "passenger-" + mobile);
        passenger.put("token", token);
        passenger.put("mobile", mobile);
        passenger.put("name", "乘客" + mobile.substring(Math.max(0, mobile.length() - 4)));
        passengers.put(token, passenger);
        return token;
    }

    /** The passenger uuid a token belongs to, or null. */
    public String passengerOf(String token) {
        Map<String, Object> passenger = token == null ? null : passengers.get(token);
        return passenger == null ? null : (String) passenger.get("uuid");
    }

    /** A stand-in driver takes the order now; false when it no longer waits. */
    public boolean accept(String orderUuid) {
        Order order = orders.get(orderUuid);
        synchronized (this) {
            if (order == null || order.subStatus != WAITING) {
                return false;
            }
            order.subStatus = ACCEPTED;
        }
        acceptListeners.forEach(listener -> listener.accept(order.passenger, order.uuid));
        return true;
    }

    /** Told (passenger uuid, order uuid) when a driver takes an order, e.g. to push it to the passenger. */
    public void onAccept(BiConsumer<String, String> listener) {
        acceptListeners.add(listener);
    }

    /** The form fields an order was placed with, or null. */
    public Map<String, String> formOf(String orderUuid) {
        Order order = orders.get(orderUuid);
        return order == null ? null : order.form;
    }

    /** The service code an order was placed for, or 0. */
    public int serviceOf(String orderUuid) {
        Order order = orders.get(orderUuid);
        return order == null ? 0 : order.service;
    }

    public List<Map<String, String>> getErrorReports() {
        return errorReports;
    }

    private void routes() {
        routes.put("login/login.yueyue", r -> passengers.get(signIn(r.required("mobile"))));
        routes.put("user/info.yueyue", r -> passengers.get(r.token));
        routes.put("uploadErrorMsg.yueyue", r -> {
            errorReports.add(r.form);
            return "ok";
        });
        routes.put("business/listOpenCity.yueyue", r -> openCities());
        routes.put("driver/listNearby.yueyue", r -> nearbyCars(r.number("lat"), r.number("lng")));

        routes.put("express/valuation.yueyue", r -> estimate(EXPRESS, r));
        routes.put("truck/order/valuation.yueyue", r -> estimate(TRUCK, r));
        routes.put("rider/order/valuation.yueyue", r -> estimate(RIDER, r));
        routes.put("move/valuation.yueyue", r -> estimate(MOVE, r));
        routes.put("truck/order/listCarLevel.yueyue", r -> levels(TRUCK));
        routes.put("move/listCarLevel.yueyue", r -> levels(MOVE));
        routes.put("move/listFloor.yueyue", r -> floors(level(MOVE, r.required("levelUuid"))));
        routes.put("express/listResources.yueyue", r -> plans(r.get("adCode")));
        routes.put("express/valuateRental.yueyue", r -> planCost(r.required("fareRuleUuid")));

        routes.put("token/order/addRealtime.yueyue", r -> create(TAXI, r));
        routes.put("token/order/addAppointment.yueyue", r -> create(TAXI, r));
        routes.put("token/express/addRealtime.yueyue", r -> create(EXPRESS, r));
        routes.put("token/express/addAppointment.yueyue", r -> create(EXPRESS, r));
        routes.put("token/express/addRental.yueyue", r -> create(EXPRESS, r));
        routes.put("token/truck/order/createRealTime.yueyue", r -> create(TRUCK, r));
        routes.put("token/truck/order/createAppointment.yueyue", r -> create(TRUCK, r));
        routes.put("token/rider/order/createRealTime.yueyue", r -> create(RIDER, r));
        routes.put("token/rider/order/createAppointment.yueyue", r -> create(RIDER, r));
        routes.put("token/move/createRealTime.yueyue", r -> create(MOVE, r));
        routes.put("token/move/createAppointment.yueyue", r -> create(MOVE, r));
        routes.put("token/order/info.yueyue", r -> ownOrder(r).toEntity());
        routes.put("token/order/detail.yueyue", r -> ownOrder(r).toEntity());
        routes.put("token/order/cancel.yueyue", r -> cancel(ownOrder(r)));
    }

    private List<Map<String, Object>> openCities() {
        List<Map<String, Object>> businesses = new ArrayList<>();
        for (int type = TAXI; type <= MOVE; type++) {
            List<Map<String, Object>> cities = new ArrayList<>();
            for (Object[] city : CITIES) {
                cities.add(map("uuid", city[1], "name", city[0]));
            }
            businesses.add(map("type", type, "resources", cities));
        }
        return businesses;
    }

    /** Five free cars between 300 m and 1.5 km around (lat, lng), turning slowly with the clock. */
    private List<Map<String, Object>> nearbyCars(double lat, double lng) {
        List<Map<String, Object>> cars = new ArrayList<>();
        double turn = (System.currentTimeMillis() / 60000 % 360) * Math.PI / 180;
        for (int i = 0; i < 5; i++) {
            double metres = 300 * (i + 1);
            double angle = turn + i * 2 * Math.PI / 5;
            double dLat = metres * Math.cos(angle) / 111320;
            double dLng = metres * Math.sin(angle) / (111320 * Math.cos(Math.toRadians(lat)));
            cars.add(map("uuid", "car-" + (i + 1), "lat", lat + dLat, "lng", lng + dLng));
        }
        return cars;
    }

    /** planTrip km, planTime minutes, adCode; truck and move a levelUuid, move the two floor ids. */
    private Map<String, Object> estimate(int service, Request r) {
        if (openCity(r.get("adCode")) == null) {
            throw new Refusal(ESTIMATE_FAILED, "当前城市暂未开通此服务");
        }
        Object[] level = service == TRUCK || service == MOVE ? level(service, r.get("levelUuid")) : defaultLevel(service);
        double fare = fare(service, (Double) level[3], r.number("planTrip"), r.number("planTime"));
        if (service == MOVE) {
            fare += floorFee(level, floor(r.get("moveOutFlooId"))) + floorFee(level, floor(r.get("moveInFlooId")));
        }
        return cost((String) level[1], fare);
    }

    private List<Map<String, Object>> levels(int service) {
        List<Map<String, Object>> levels = new ArrayList<>();
        for (Object[] level : LEVELS) {
            if ((int) level[0] == service) {
                levels.add(map("uuid", level[1], "levelName", level[2]));
            }
        }
        return levels;
    }

    /** Floor "0" has a lift; each floor above the first without one costs more, by the car's factor. */
    private List<Map<String, Object>> floors(Object[] level) {
        List<Map<String, Object>> floors = new ArrayList<>();
        for (int floor = 0; floor <= TOP_FLOOR; floor++) {
            floors.add(map("id", "floor-" + floor, "name", floor == 0 ? "有电梯" : floor + "楼",
                    "price", String.valueOf(floorFee(level, floor))));
        }
        return floors;
    }

    private static double floorFee(Object[] level, int floor) {
        return round(Math.max(0, floor - 1) * FLOOR_FEE * (Double) level[3]);
    }

    private static int floor(String floorId) {
        if (floorId == null || !floorId.matches("floor-\\d") || Integer.parseInt(floorId.substring(6)) > TOP_FLOOR) {
            throw new Refusal(ESTIMATE_FAILED, "请选择楼层");
        }
        return Integer.parseInt(floorId.substring(6));
    }

    private List<Map<String, Object>> plans(String adCode) {
        if (openCity(adCode) == null) {
            throw new Refusal(ESTIMATE_FAILED, "当前城市暂未开通包车");
        }
        List<Map<String, Object>> plans = new ArrayList<>();
        for (Object[] plan : PLANS) {
            plans.add(map("uuid", plan[0], "name", plan[1] + "小时" + plan[2] + "公里"));
        }
        return plans;
    }

    private Map<String, Object> planCost(String planUuid) {
        for (Object[] plan : PLANS) {
            if (plan[0].equals(planUuid)) {
                return cost(planUuid, fare(EXPRESS, 1, (int) plan[2], (int) plan[1] * 60));
            }
        }
        throw new Refusal(ESTIMATE_FAILED, "套餐不存在");
    }

    /** Places the passenger's order; refused while another order of the service still waits for a driver. */
    private Map<String, Object> create(int service, Request r) {
        Order order = new Order();
        order.uuid = "order-" + UUID.randomUUID();
        order.passenger = (String) passengers.get(r.token).get("uuid");
        order.service = service;
        order.form = r.form;
        if (r.get("fareRuleUuid") != null) {
            planCost(r.get("fareRuleUuid"));
        }
        synchronized (this) {
            for (Order other : orders.values()) {
                if (other.passenger.equals(order.passenger) && other.service == service && other.subStatus == WAITING) {
                    throw new Refusal(ORDER_REJECTED, "您有一个订单正在等待司机接单");
                }
            }
            order.subStatus = WAITING;
            orders.put(order.uuid, order);
        }
        if (acceptDelayMs > 0) {
            drivers.schedule(() -> accept(order.uuid), acceptDelayMs, TimeUnit.MILLISECONDS);
        }
        return order.toEntity();
    }

    private Order ownOrder(Request r) {
        Order order = orders.get(r.required("orderUuid"));
        if (order == null || !order.passenger.equals(passengerOf(r.token))) {
            throw new Refusal(NO_SUCH_ORDER, "订单不存在");
        }
        return order;
    }

    private synchronized String cancel(Order order) {
        if (order.subStatus == CANCELLED) {
            throw new Refusal(NO_SUCH_ORDER, "订单已取消");
        }
        order.subStatus = CANCELLED;
        return "订单已取消";
    }

    private static Object[] openCity(String adCode) {
        for (Object[] city : CITIES) {
            String prefix = ((String) city[1]).replaceAll("(00)+$", "");
            if (adCode != null && adCode.startsWith(prefix)) {
                return city;
            }
        }
        return null;
    }

    private static Object[] level(int service, String uuid) {
        for (Object[] level : LEVELS) {
            if ((int) level[0] == service && level[1].equals(uuid)) {
                return level;
            }
        }
        throw new Refusal(ESTIMATE_FAILED, "请选择车型");
    }

    private static Object[] defaultLevel(int service) {
        for (Object[] level : LEVELS) {
            if ((int) level[0] == service) {
                return level;
            }
        }
        return new Object[]{service, null, null, 1.0};
    }

    private static double fare(int service, double factor, double km, double minutes) {
        double[] t = TARIFFS[service];
        return round((t[0] + Math.max(0, km - t[1]) * t[2] + minutes * t[3]) * factor);
    }

    private static Map<String, Object> cost(String levelUuid, double totalFare) {
        return map("uuid", "cost-" + UUID.randomUUID(), "carModelsLevelUuid", levelUuid, "totalFare", totalFare,
                "couponMoney", 0.0, "actPaid", totalFare, "differFare", 0.0);
    }

    private static double round(double value) {
        return Math.round(value * 10) / 10.0;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Thread daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "api-server");
        thread.setDaemon(true);
        return thread;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> reply;
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            Function<Request, Object> route = routes.get(path);
            if (route == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            Request request = new Request(exchange);
            if ((path.startsWith("token/") || path.startsWith("user/")) && passengerOf(request.token) == null) {
                throw new Refusal(NOT_SIGNED_IN, "请先登录");
            }
            reply = map("code", OK, "msg", "ok", "data", route.apply(request));
        } catch (Refusal refusal) {
            reply = map("code", refusal.code, "msg", refusal.getMessage());
        }
        byte[] body = JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static final class Request {
        final String token;
        final Map<String, String> form = new HashMap<>();

        Request(HttpExchange exchange) throws IOException {
            token = exchange.getRequestHeaders().getFirst("token");
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }

        String get(String name) {
            return form.get(name);
        }

        String required(String name) {
            String value = form.get(name);
            if (value == null || value.isEmpty()) {
                throw new Refusal(BAD_REQUEST, "缺少参数 " + name);
            }
            return value;
        }

        double number(String name) {
            try {
                return Double.parseDouble(required(name));
            } catch (NumberFormatException e) {
                throw new Refusal(BAD_REQUEST, "参数有误 " + name);
            }
        }
    }

    private static final class Order {
        String uuid;
        String passenger;
        int service;
        Map<String, String> form;
        volatile int subStatus;

        Map<String, Object> toEntity() {
            return map("uuid", uuid, "mainStatus", subStatus / 100, "subStatus", subStatus);
        }
    }

    private static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
