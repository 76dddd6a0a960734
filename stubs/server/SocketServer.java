// Stand-in: the app's push and location socket server, which can't be had here. A Java-WebSocket server on a loopback
// port speaking the app's JSON frames: login, heartbeat, driver and order location answered from the positions the
// stand-in drivers report, and pushes to a passenger that are sent again at each login until acknowledged.
// Logging in is a plain stand-in: any token is accepted.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class SocketServer extends WebSocketServer {
    /** Running fare of an order: start fare and per km driven. */
    private static final double START_FARE = 10, PER_KM = 2.0;

    private final CountDownLatch started = new CountDownLatch(1);
    /** Logged-in connections and their passenger. */
    private final Map<WebSocket, String> passengers = new ConcurrentHashMap<>();
    /** Unacknowledged push frames by passenger and push uuid. */
    private final Map<String, Map<String, String>> pending = new ConcurrentHashMap<>();
    /** Last reported position (lat, lng) of each driver. */
    private final Map<String, double[]> drivers = new ConcurrentHashMap<>();
    /** Km driven on each order. */
    private final Map<String, Double> driven = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> received = new ConcurrentHashMap<>();
    private volatile boolean hung;

    /** Starts on a free loopback port. */
    public static SocketServer startLocal() throws InterruptedException {
        SocketServer server = new SocketServer();
        server.start();
        if (!server.started.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("socket server did not start");
        }
        return server;
    }

    private SocketServer() {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        setReuseAddr(true);
        setConnectionLostTimeout(0);
    }

    public String getUrl() {
        return "ws://" + getAddress().getAddress().getHostAddress() + ":" + getPort();
    }

    /** The HTTP stand-in's driver took the order: push 1006 to its passenger (ApiServer.onAccept). */
    public void orderAccepted(String passengerUuid, String orderUuid) {
        push(passengerUuid, UUID.randomUUID().toString(), 1006, orderUuid, null, null);
    }

    /** A stand-in driver on an order reports its position; the distance counts towards the order's fare. */
    public void driverAt(String driverUuid, String orderUuid, double lat, double lng) {
        double[] last = drivers.put(driverUuid, new double[]{lat, lng});
        double km = last == null ? 0 : kilometres(last[0], last[1], lat, lng);
        driven.merge(orderUuid, km, Double::sum);
    }

    /** Pushes to the passenger's connections; kept until acknowledged when it has a uuid. */
    public void push(String passengerUuid, String pushUuid, int opCode, String orderUuid, String title, String text) {
        JSONObject content = new JSONObject().fluentPut("pushUuid", pushUuid).fluentPut("opCode", opCode)
                .fluentPut("orderUuid", orderUuid);
        if (title != null) {
            content.put("data", new JSONObject().fluentPut("title", title).fluentPut("content", text));
        }
        String frame = frame("PUSH").fluentPut("content", content.toJSONString()).toJSONString();
        if (pushUuid != null) {
            pending.computeIfAbsent(passengerUuid, p -> new ConcurrentHashMap<>()).put(pushUuid, frame);
        }
        passengers.forEach((connection, passenger) -> {
            if (passenger.equals(passengerUuid)) {
                connection.send(frame);
            }
        });
    }

    /** How many frames of this type arrived. */
    public int received(String type) {
        AtomicInteger count = received.get(type);
        return count == null ? 0 : count.get();
    }

    /** A hung server still reads frames but answers none. */
    public void setHung(boolean hung) {
        this.hung = hung;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket connection, ClientHandshake handshake) {
    }

    @Override
    public void onMessage(WebSocket connection, String text) {
        JSONObject in = JSON.parseObject(text);
        String type = in.getString("type");
        received.computeIfAbsent(type, t -> new AtomicInteger()).incrementAndGet();
        if (hung) {
            return;
        }
        double[] position = drivers.get(String.valueOf(in.getString("driverUuid")));
        switch (type) {
            case "LOGIN":
                String passenger = in.getString("clientUuid");
                boolean success = passenger != null && in.getString("token") != null;
                connection.send(frame("LOGIN_RESPONSE").fluentPut("success", success).toJSONString());
                if (success) {
                    passengers.put(connection, passenger);
                    pending.getOrDefault(passenger, Map.of()).values().forEach(connection::send);
                }
                break;
            case "HEART_BEAT":
                connection.send(frame("HEART_BEAT").toJSONString());
                break;
            case "GET_LOCATION":
                if (position != null) {
                    connection.send(frame("GET_LOCATION_RESPONSE").fluentPut("lat", position[0])
                            .fluentPut("lng", position[1]).toJSONString());
                }
                break;
            case "GET_LOCATION_ORDER":
                Double km = driven.get(String.valueOf(in.getString("orderUuid")));
                if (position != null && km != null) {
                    double fare = Math.round((START_FARE + km * PER_KM) * 10) / 10.0;
                    connection.send(frame("GET_LOCATION_ORDER_RESPONSE").fluentPut("lat", position[0])
                            .fluentPut("lng", position[1]).fluentPut("totalFare", fare).toJSONString());
                }
                break;
            case "PUSH_RESPONSE":
                Map<String, String> unacknowledged = pending.get(String.valueOf(passengers.get(connection)));
                if (unacknowledged != null) {
                    unacknowledged.remove(in.getString("pushUuid"));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClose(WebSocket connection, int code, String reason, boolean remote) {
        passengers.remove(connection);
    }

    @Override
    public void onError(WebSocket connection, Exception ex) {
    }

    private static JSONObject frame(String type) {
        return new JSONObject().fluentPut("type", type);
    }

    private static double kilometres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }
}
