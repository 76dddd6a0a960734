/*
 * Keeps one WebSocket connection to the URL given by setUrl, driven by SocketEvent posts on
 * EventBus: type 1 connects or reconnects, 2 disconnects, 301 and 302 request live locations. When
 * a socket opens, user info is fetched from orderRepository and passed through LoginAction to
 * saveUserInfo, which stores token and clientUuid and sends the login message. A successful login
 * response starts a 20-second interval whose ticks reach onHeartBeatTick, which sends heartbeats
 * or reconnects on silence. Location replies and push messages are reposted as SocketEvents,
 * pushes are deduplicated by uuid and acknowledged, and parse errors, errors and closes are
 * reported through orderRepository.reportError.
 */
package com.cynemex.yypassenger.service.socket;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.config.AppConfig;
import com.cynemex.yypassenger.data.entity.PassengerEntity;
import com.cynemex.yypassenger.data.order.OrderRepository;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.event.SocketEvent;
import com.cynemex.yypassenger.service.socket.message.GetDriverLocationMessage;
import com.cynemex.yypassenger.service.socket.message.GetDriverLocationResponseMessage;
import com.cynemex.yypassenger.service.socket.message.GetOrderLocationMessage;
import com.cynemex.yypassenger.service.socket.message.GetOrderLocationResponseMessage;
import com.cynemex.yypassenger.service.socket.message.HeartBeatMessage;
import com.cynemex.yypassenger.service.socket.message.LoginMessage;
import com.cynemex.yypassenger.service.socket.message.LoginResponseMessage;
import com.cynemex.yypassenger.service.socket.message.PushMessage;
import com.cynemex.yypassenger.service.socket.message.PushResponseMessage;
import com.cynemex.yypassenger.service.socket.message.base.Message;

import java.net.URI;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SocketService extends Service {
    /**
     * Filled by SocketServiceMembersInjector; needed by onOpen, case 1 of onSocketEvent and
     * uploadError, so it must be set before a socket is opened.
     */
    public OrderRepository orderRepository;
    /**
     * Static and read afresh by each connect(), so setUrl must run before the first connect and a
     * new value takes effect on the next one.
     */
    private static String url = "";
    PassengerRepository passengerRepository;
    /**
     * Written by connect and disconnect, which run both on the main thread (events) and on the
     * background heartbeat thread, so volatile keeps the latest reference visible to both.
     */
    private volatile SocketClient socketClient;
    private static SocketService instance;
    /**
     * Static so it can be registered before the service exists; onCreate calls onReady once per
     * service creation.
     */
    private static ServiceListener listener;

    static void handleMessage(String message) {
        //无需处理
    }

    static void handleError(Throwable error) {
        //无需处理
    }

    public interface ServiceListener {
        /**
         * Called from onCreate before EventBus registration and injection, so at that moment
         * orderRepository is still null and this service receives no SocketEvent yet.
         */
        void onReady();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started, not bound: clients reach it only through start() and EventBus events.
        return null;
    }

    public static void start(Context context) {
        com.a.a.a_2.a("SocketService 尝试开启！");
        context.startService(new Intent("android.intent.action.MAIN")
                .setClass(context, SocketService.class));
    }

    /**
     * Kept on the service rather than the client, so the values from the last login survive a
     * reconnect and reconnectIfTokenChanged can compare against them.
     */
    private String token;              //登录token
    private String clientUuid;         //登录用户id

    @Override
    public void onCreate() {
        super.onCreate();
        com.a.a.a_2.a("SocketService 已启动！");
        instance = this;
        if (listener != null) {
            listener.onReady();
        }
        // Registration happens after instance and listener handling, so events posted from onReady
        // are missed; injection must precede any handler that touches orderRepository.
        EventBus.getDefault().register(this);
        Application.getAppComponent().inject(this);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        com.a.a.a_2.a("SocketService 已销毁！");

        // Unregistering first prevents a queued connect event from opening a new socket after
        // disconnect.
        EventBus.getDefault().unregister(this);
        disconnect();
        instance = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent event) {
        // Requests 301 and 302 are silently dropped while no socket is open; their data and extra
        // must be Strings or the cast throws ClassCastException.
        switch (event.type) {
            case 1:
                //连接
                if (socketClient == null || !socketClient.isOpen()) {
                    // A missing or closed client gets a fresh connect; an open one keeps its
                    // socket and only refetches user info for ConnectAction.
                    connect();
                } else {
                    //重连
                    orderRepository.getUserInfo()
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(ConnectAction.create(this), ConnectErrorAction.getInstance());
                }
                break;
            case 2:
                //断开连接
                disconnect();
                break;
            case 301:
                //获取司机实时位置
                if (socketClient != null && socketClient.isOpen()) {
                    String driverId = (String) event.data;
                    socketClient.sendGetDriverLocation(driverId);
                }
                break;
            case 302:
                //获取司机实时位置
                if (socketClient != null && socketClient.isOpen()) {
                    String driverId = (String) event.data;
                    String orderId = (String) event.extra;
                    socketClient.sendGetOrderLocation(driverId, orderId);
                }
                break;
            default:
                break;
        }
    }

    public static void setUrl(String url) {
        SocketService.url = url;
    }

    public static void setListener(ServiceListener listener) {
        SocketService.listener = listener;
    }

    /**
     * Socket client whose callbacks are the library's open, message, close and error methods.
     */
    class SocketClient extends org.java_websocket.client.WebSocketClient {
        /**
         * Milliseconds of the last received frame; the heartbeat only starts after a login
         * response, so it is set before the first tick reads it.
         */
        private long lastReceivedTime;
        /**
         * Heartbeats sent without any frame arriving in between; any incoming message resets it to
         * 0.
         */
        private int heartBeatCount;
        private boolean socketLogin;
        private rx.Subscription heartBeatSubscription;
        /**
         * Uuid of the last push handled by this client, compared both in onMessage and in
         * dealwithPushMessage.
         */
        private String lastPushUuid = "";

        private SocketClient(URI serverUri) {
            super(serverUri);
        }

        //连接已打开
        @Override
        public void onOpen(org.java_websocket.handshake.ServerHandshake handshakeData) {
            com.a.a.a_2.a("-----> onOpen <-----");
            // Each open requires a new login; the heartbeat is started only by a successful login
            // response.
            socketLogin = false;
            //先换取token，然后再登陆
            orderRepository.getUserInfo()
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(LoginAction.create(this), OpenErrorAction.getInstance());
        }

        //收到消息
        @Override
        public void onMessage(String json) {
            // Updated before the empty check, so even an empty frame counts as liveness for
            // onHeartBeatTick.
            lastReceivedTime = System.currentTimeMillis();
            heartBeatCount = 0;
            com.a.a.a_2.a("-----> onMessage <-----");
            com.a.a.a_2.a(json);
            if (TextUtils.isEmpty(json)) {
                return;
            }
            try {
                // Parsed once as the base Message to read the type, then again as the concrete
                // class; a missing type makes the enum switch throw NullPointerException, which
                // the catch below reports.
                Message message = JSON.parseObject(json, Message.class);
                switch (message.getType()) {
                    case LOGIN_RESPONSE:
                        //消息：登陆后返回的信息
                        LoginResponseMessage loginResponseMessage = JSON.parseObject(json, LoginResponseMessage.class);
                        socketLogin = loginResponseMessage.getSuccess();
                        com.a.a.a_2.a("是否登录成功：isSocketLogin = " + socketLogin);
                        if (socketLogin) {
                            cancelHeartBeat();
                            //心跳
                            if (heartBeatSubscription == null) {
                                // First tick fires at once (delay 0), when elapsed time is about
                                // zero, so nothing is sent until 20 s pass without a frame.
                                heartBeatSubscription = rx.Observable
                                        .interval(0L, 20000L, TimeUnit.MILLISECONDS)
                                        .subscribeOn(RxSchedulers.background())
                                        .observeOn(RxSchedulers.background())
                                        .subscribe(HeartBeatAction.create(this), ErrorLogAction.getInstance());
                            }
                        }
                        break;
                    case GET_LOCATION_RESPONSE:
                        //消息：返回当前位置
                        GetDriverLocationResponseMessage getDriverLocationResponseMessage = JSON.parseObject(json, GetDriverLocationResponseMessage.class);
                        LatLng driverLatLng = new LatLng(getDriverLocationResponseMessage.getLat(), getDriverLocationResponseMessage.getLng());
                        // Both location replies are posted as type 201; the order reply adds the
                        // total fare as a third argument.
                        EventBus.getDefault().post(new SocketEvent(201, driverLatLng));
                        break;
                    case GET_LOCATION_ORDER_RESPONSE:
                        //消息：返回当前位置和实时费用
                        GetOrderLocationResponseMessage getOrderLocationResponseMessage = JSON.parseObject(json, GetOrderLocationResponseMessage.class);
                        LatLng orderLatLng = new LatLng(getOrderLocationResponseMessage.getLat(), getOrderLocationResponseMessage.getLng());
                        EventBus.getDefault().post(new SocketEvent(201,
                                orderLatLng, getOrderLocationResponseMessage.getTotalFare()));
                        break;
                    case PUSH:
                        PushMessage pushMessage = JSON.parseObject(json, PushMessage.class);
                        String pushUuid = dealwithPushMessage(pushMessage);
                        // A repeated uuid is neither dispatched again nor acknowledged again; e.g.
                        // pushes A, A, B give one event and one ack for A, then one for B.
                        if (!lastPushUuid.equals(pushUuid)) {
                            lastPushUuid = pushUuid;
                            com.a.a.a_2.b("推送报文的uuid：" + pushUuid);
                            if (!TextUtils.isEmpty(pushUuid)) {
                                sendPushResponse(pushUuid);
                            }
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                uploadError(e.toString(), e.getMessage());
                com.a.a.a_2.c("----->onMessage() 解析数据出现异常<-----");
                e.printStackTrace();
            }
        }

        /**
         * Decodes the JSON string in the message content as SocketPushContent and maps op codes to
         * SocketEvent types 101 to 104; returns the push uuid, or empty when it is null or parsing
         * fails.
         */
        private String dealwithPushMessage(PushMessage message) {
            //用于记录被处理后的uuid
            String callResultsUuid = "";
            String content = message.getContent();
            try {
                SocketPushContent socketPushContent = JSON.parseObject(content, SocketPushContent.class);
                String pushUuid = socketPushContent.pushUuid;
                if (!lastPushUuid.equals(pushUuid)) {
                    //新的uuid
                    int opCode = socketPushContent.opCode;
                    switch (opCode) {
                        case 1000:
                        case 1001:
                        case 1002:
                        case 1003:
                        case 1004:
                        case 1008:
                        case 1009:
                        case 1011:
                        case 3007:
                            EventBus.getDefault().post(new SocketEvent(102));
                            break;
                        case 1006:
                        case 1010:
                            EventBus.getDefault().post(new SocketEvent(101, socketPushContent.getOrderId()));
                            break;
                        case 2004:
                            // A push without data throws here; the catch then returns empty, so
                            // the push is neither posted nor acknowledged.
                            EventBus.getDefault().post(new SocketEvent(104, socketPushContent.data.getTitle(), socketPushContent.data.getContent()));
                            break;
                        case 3000:
                        case 3004:
                        case 3005:
                            EventBus.getDefault().post(new SocketEvent(103, socketPushContent.data.getTitle(), socketPushContent.data.getContent()));
                            break;
                        default:
                            break;
                    }
                }
                // Null is mapped to empty because the caller stores the result in lastPushUuid and
                // later calls equals on it.
                callResultsUuid = socketPushContent.pushUuid == null ? "" : socketPushContent.pushUuid;
            } catch (Exception e) {
                uploadError(e.toString(), e.getMessage());
                com.a.a.a_2.c("dealwithPushMessage() 解析数据出现异常");
                e.printStackTrace();
            }
            return callResultsUuid;
        }

        //连接已关闭
        @Override
        public void onClose(int code, String reason, boolean remote) {
            // The close code becomes the result code, e.g. 1000 is reported as "1000". Nothing
            // here cancels the heartbeat, so the next tick sees isClosed and reconnects.
            uploadError(code + "", reason);
            com.a.a.a_2.a("-----> onClose <-----");
            com.a.a.a_2.a("code = " + code + ", reason = " + reason + ", remote = " + remote);
        }

        //连接出错
        @Override
        public void onError(Exception ex) {
            // Only reports and prints; recovery is left to the heartbeat tick.
            uploadError(ex.toString(), ex.getMessage());
            com.a.a.a_2.a("-----> onError <-----");
            ex.printStackTrace();
        }

        /**
         * 发送获取订单状态、位置及费用请求
         */
        private void sendGetOrderLocation(String driverId, String orderId) {
            GetOrderLocationMessage getOrderLocationMessage = new GetOrderLocationMessage(driverId, orderId);
            getOrderLocationMessage.setClientUuid(clientUuid);
            getOrderLocationMessage.setAppid(AppConfig.APP_ID);
            String jsonData = JSON.toJSONString(getOrderLocationMessage);
            com.a.a.a_2.b("获取司机位置报文：" + jsonData);
            send(jsonData);
        }

        private void sendGetDriverLocation(String driverId) {
            GetDriverLocationMessage getDriverLocationMessage = new GetDriverLocationMessage(driverId);
            getDriverLocationMessage.setClientUuid(clientUuid);
            getDriverLocationMessage.setAppid(AppConfig.APP_ID);
            String jsonData = JSON.toJSONString(getDriverLocationMessage);
            com.a.a.a_2.b("获取司机位置报文：" + jsonData);
            send(jsonData);
        }

        private void sendPushResponse(String pushUuid) {
            // Acknowledges the push as successful; unlike the location requests, no app id is set.
            PushResponseMessage pushResponseMessage = new PushResponseMessage(pushUuid, true, null);
            pushResponseMessage.setClientUuid(clientUuid);
            String jsonData = JSON.toJSONString(pushResponseMessage);
            com.a.a.a_2.b("推送反馈报文：" + jsonData);
            send(jsonData);
        }

        /**
         * Fields must be written before sendLogin, which reads token and clientUuid.
         */
        void saveUserInfo(PassengerEntity passengerEntity) {
            token = passengerEntity.getToken();
            clientUuid = passengerEntity.getUuid();
            com.a.a.a_2.b("获取用户信息：" + "clientUuid = " + clientUuid);
            sendLogin();
        }

        /**
         * 发送登录请求
         */
        private void sendLogin() {
            LoginMessage loginMessage = new LoginMessage(LoginMessage.From.PASSENGER);
            loginMessage.setToken(token);
            loginMessage.setClientUuid(clientUuid);
            String jsonData = JSON.toJSONString(loginMessage);
            com.a.a.a_2.b("登录报文：clientUuid = " + clientUuid);
            send(jsonData);
        }

        /**
         * 发送心跳请求
         */
        private void sendHeartBeat() {
            HeartBeatMessage heartBeatMessage = new HeartBeatMessage(clientUuid);
            heartBeatMessage.setClientUuid(clientUuid);
            String jsonData = JSON.toJSONString(heartBeatMessage);
            com.a.a.a_2.b("心跳报文：" + jsonData);
            send(jsonData);
        }

        /**
         * Runs on the background scheduler. Ticks with silence of at most 20 s do nothing; each
         * silent tick sends one heartbeat until three are unanswered, and the next silent tick
         * calls connect, which replaces this client and cancels this interval.
         */
        void onHeartBeatTick(Long tick) {
            // After a close the interval keeps ticking, so a dropped socket is reopened within one
            // 20-second period.
            if (isClosed()) {
                com.a.a.a_2.b("触发定时：isClosed = true");
                SocketService.this.connect();
                return;
            }
            com.a.a.a_2.b("触发定时：heartBeatCount = " + heartBeatCount);
            if (elapsedSinceLastMessage() > 20000L) {
                if (heartBeatCount >= 3) {
                    //直接重连
                    SocketService.this.connect();
                } else {
                    //首先发一次heartBeat
                    heartBeatCount++;
                    sendHeartBeat();
                }
            }
        }

        private long elapsedSinceLastMessage() {
            return System.currentTimeMillis() - lastReceivedTime;
        }

        private void cancelHeartBeat() {
            if (heartBeatSubscription != null && !heartBeatSubscription.isUnsubscribed()) {
                heartBeatSubscription.unsubscribe();
            }
        }
    }

    /**
     * The heartbeat is stopped before closing so no tick can reconnect midway; the field is nulled
     * even when the socket was not open.
     */
    private void disconnect() {
        if (socketClient != null) {
            socketClient.cancelHeartBeat();
            if (socketClient.isOpen()) {
                socketClient.close();
            }
        }
        socketClient = null;
    }

    /**
     * Closes the old client and stops its heartbeat, then opens a new one; failures are
     * only printed.
     */
    private void connect() {
        try {
            disconnect();
            com.a.a.a_2.a("建立新的长链接！！！");
            // A malformed url throws URISyntaxException and is caught below, leaving socketClient
            // null after the disconnect.
            URI uri = new URI(url);
            socketClient = new SocketClient(uri);
            // Returns without waiting for the handshake; onOpen or onError follows on the
            // library's connection thread.
            socketClient.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asynchronous report whose result goes to SuccessAction or FailureAction; it is also called
     * from socket callbacks, so it must not block.
     */
    private void uploadError(String resultCode, String remark) {
        //发送错误信息
        orderRepository.reportError(resultCode, remark).compose(RxSchedulers.applySchedulers()).subscribe(SuccessAction.getInstance(), FailureAction.getInstance());
    }

    /**
     * Reconnects only when the token differs: a stored null token always counts as changed, while
     * an equal token keeps the current socket.
     */
    void reconnectIfTokenChanged(PassengerEntity entity) {
        if (!entity.getToken().equals(token)) {
            connect();
        }
    }
}
