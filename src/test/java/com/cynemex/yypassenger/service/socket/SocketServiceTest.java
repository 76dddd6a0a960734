/*
 * Drives SocketService against an in-process API server and socket server. Each test connects
 * through connect() or the launch activity, then acts by posting SocketEvents on EventBus or by
 * pushing frames from the server. It then waits with await, which polls the server's frame
 * counters while idling the main looper. Heartbeat time moves in two clocks at once: the system
 * clock the service reads, and the test scheduler its timer runs on. onSocketEvent collects the
 * service's answers for the asserts. setUp hooks the schedulers before any service exists;
 * tearDown disconnects, destroys and resets them.
 */
package com.cynemex.yypassenger.service.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.amap.api.maps.model.LatLng;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.config.AppConfig;
import com.cynemex.yypassenger.constant.ServiceType;
import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.data.request.OrderRequest;
import com.cynemex.yypassenger.event.SocketEvent;
import com.cynemex.yypassenger.module.launch.LaunchActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.java_websocket.WebSocket;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;
import server.ApiServer;
import server.SocketServer;

/**
 * SocketService against the stand-in servers. Its package is instrumented so that its clock is Robolectric's, and
 * its heartbeat timer runs on `ticks`.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.cynemex.yypassenger.service.socket")
public class SocketServiceTest {
    /**
     * Nothing scheduled on it runs until a test calls triggerActions or advanceTimeBy.
     */
    private final TestScheduler ticks = new TestScheduler();
    /**
     * onSocketEvent adds to it while await and the asserts read it; a copy-on-write list lets
     * reads and adds overlap without locking.
     */
    private final List<SocketEvent> events = new CopyOnWriteArrayList<>();
    private ApiServer api;
    private SocketServer server;
    private String passenger;
    private ServiceController<SocketService> service;

    @Before
    public void setUp() throws Exception {
        // The hooks must be set before the service is built, so that its timers use the test
        // scheduler; IO work runs inline on the calling thread.
        RxJavaHooks.setOnComputationScheduler(s -> ticks);
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        api = ApiServer.start(0);
        // The app's clients read these URLs, so both servers are started and configured before any
        // service or activity is built.
        AppConfig.setServerUrl(api.getUrl());
        server = SocketServer.startLocal();
        AppConfig.setSocketUrl(server.getUrl());
        // Accepting an order on the API server makes the socket server push it, which gives the
        // second acknowledgement in pushesPostTheirEventsAndAreAcknowledged.
        api.onAccept(server::orderAccepted);
        // The token is stored so that the service can log in; passenger is the id the socket
        // server addresses pushes to.
        String token = api.signIn("13800000000");
        Application.getAppComponent().userRepository().setToken(token);
        passenger = api.passengerOf(token);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        // The listener is static, so it is cleared to keep it from reaching the next test.
        SocketService.setListener(null);
        if (service != null) {
            // The same disconnect request that disconnectClosesAndStaysClosed posts; it is sent
            // before destroy.
            EventBus.getDefault().post(new SocketEvent(2));
            service.destroy();
        }
        server.stop();
        api.stop();
        RxJavaHooks.reset();
    }

    @Subscribe
    public void onSocketEvent(SocketEvent event) {
        // Keeps only types 3 to 299, so the requests the tests post themselves (1, 2, 301, 302)
        // are left out and only answers such as 101 to 104 and 201 are kept.
        if (event.type > 2 && event.type < 300) {
            events.add(event);
        }
    }

    @Test
    public void launchConnectsLogsInAndBeatsAfter20sOfSilence() {
        server.push(passenger, "queued", 0, null, null, null);
        Robolectric.buildActivity(LaunchActivity.class).setup();
        // LaunchActivity starts SocketService; Robolectric records that intent instead of running
        // it, so the service is built from it here.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        service = Robolectric.buildService(SocketService.class, started).create();

        // the push queued for the passenger comes after the login answer and is acknowledged
        await(() -> server.received("LOGIN") == 1 && server.received("PUSH_RESPONSE") == 1);
        ticks.triggerActions();
        assertEquals(0, server.received("HEART_BEAT"));
        // One full 20 s period with no frames (see tick) is the first point at which a heartbeat
        // is sent.
        tick();
        await(() -> server.received("HEART_BEAT") == 1);
    }

    @Test
    public void locationRequestsAnswerWithEvent201() {
        connect();
        // Two positions for driver d1 on order o1; both answers must carry the later one.
        server.driverAt("d1", "o1", 23.13, 113.26);
        server.driverAt("d1", "o1", 23.14, 113.27);
        // 301 asks by driver only and 302 by driver and order; each is answered with one 201 event
        // that carries a LatLng.
        EventBus.getDefault().post(new SocketEvent(301, "d1"));
        await(() -> located().size() == 1);
        EventBus.getDefault().post(new SocketEvent(302, "d1", "o1"));
        await(() -> located().size() == 2);

        assertEquals(new LatLng(23.14, 113.27), located().get(0).data);
        assertEquals(new LatLng(23.14, 113.27), located().get(1).data);
        // Only the answer to the order request has its extra checked: it is a Double above 10.
        assertTrue((Double) located().get(1).extra > 10);
    }

    @Test
    public void pushesPostTheirEventsAndAreAcknowledged() {
        connect();
        AppComponent app = Application.getAppComponent();
        app.accountRepository().setServiceType(ServiceType.TRUCK);
        // The order is created under the truck service type; its uuid is what the first event,
        // 101, carries after api.accept.
        String order = app.orderRepository().createOrder(OrderRequest.create(new AddressEntity(),
                new AddressEntity(), false, 0L, "", "1", "Li", "139", "truck-van", 5.2, 40)).toBlocking().single()
                .getUuid();
        api.accept(order);
        // Two acknowledgements: the queued push from connect and the push for the accepted order.
        await(() -> server.received("PUSH_RESPONSE") == 2);
        // Op codes 1000, 3000 and 2004 give events 102, 103 and 104; the title arrives as data and
        // the text as extra, as the asserts check.
        push("p2", 1000, null, null);
        push("p3", 3000, "notice", "text");
        push("p4", 2004, "message", "body");
        await(() -> server.received("PUSH_RESPONSE") == 5);

        assertEquals("[101, 102, 103, 104]", types().toString());
        assertEquals(order, events.get(0).data);
        assertEquals("notice", events.get(2).data);
        assertEquals("body", events.get(3).extra);
    }

    @Test
    public void badFramesAndClosesAreReported() {
        connect();
        List<Map<String, String>> reports = api.getErrorReports();
        // A 2004 push without title or text makes the client fail with a NullPointerException,
        // which it sends to the API server as the first error report.
        push("p1", 2004, null, null);
        await(() -> reports.size() == 1);
        // A server-side close with code 1001 and a reason is reported with the code as errorType
        // and the reason as errorMsg.
        server.getConnections().forEach(c -> c.close(1001, "going away"));
        await(() -> reports.size() == 2);

        assertTrue(reports.get(0).get("errorType").startsWith("java.lang.NullPointerException"));
        assertEquals("1001", reports.get(1).get("errorType"));
        assertEquals("going away", reports.get(1).get("errorMsg"));
    }

    @Test
    public void disconnectClosesAndStaysClosed() {
        connect();
        EventBus.getDefault().post(new SocketEvent(2));
        await(() -> server.getConnections().isEmpty());
        tick();
        tick();
        assertEquals(1, server.received("LOGIN"));
    }

    @Test
    public void destroyedServiceClosesItsSocket() {
        connect();
        // Set to null so that tearDown does not destroy the service a second time.
        service.destroy();
        service = null;
        await(() -> server.getConnections().isEmpty());
        tick();
        assertEquals(1, server.received("LOGIN"));
    }

    @Test
    public void duplicateOrMissingPushUuidsDoNotStopLaterPushes() {
        connect();
        push("p1", 1000, null, null);
        push("p1", 1000, null, null);
        push(null, 1001, null, null);
        push("p2", 1002, null, null);
        // Counting the acknowledgement from connect, three in all means only two of these four
        // pushes are acknowledged, yet three 102 events are posted.
        await(() -> server.received("PUSH_RESPONSE") == 3);

        assertEquals("[102, 102, 102]", types().toString());
    }

    @Test
    public void silentServerGetsThreeHeartBeatsThenOneNewConnection() {
        connect();
        // The server stops answering: each silent period sends one more heartbeat, and the fourth
        // period replaces the connection.
        server.setHung(true);
        for (int i = 1; i <= 3; i++) {
            tick();
            // A final copy of i for the lambda.
            int sent = i;
            await(() -> server.received("HEART_BEAT") == sent);
        }
        tick();
        await(() -> server.received("LOGIN") == 2);
        tick();
        tick();
        assertEquals(3, server.received("HEART_BEAT"));
        assertEquals(2, server.received("LOGIN"));
        assertEquals(1, server.getConnections().size());
    }

    @Test
    public void closedSocketIsReplacedOnceByTheHeartbeat() {
        connect();
        server.getConnections().forEach(WebSocket::close);
        // ticks without silence: only the closed socket makes the client reconnect
        await(() -> {
            // Only the scheduler moves, not the system clock, so the timer keeps firing without
            // any silence until the closed socket is noticed.
            ticks.advanceTimeBy(20, TimeUnit.SECONDS);
            return server.received("LOGIN") == 2;
        });
        // Three more periods pass; LOGIN staying at 2 shows the socket is replaced only once.
        ticks.advanceTimeBy(60, TimeUnit.SECONDS);
        idle(300);
        assertEquals(2, server.received("LOGIN"));
        assertEquals(1, server.getConnections().size());
    }

    /**
     * Connects; a push queued before the login is acknowledged only after the login answer was handled, and the
     * heartbeat's first tick then finds no silence.
     */
    private void connect() {
        // Set before create, so the service built next connects to this server.
        SocketService.setUrl(server.getUrl());
        service = Robolectric.buildService(SocketService.class).create();
        server.push(passenger, "queued", 0, null, null, null);
        EventBus.getDefault().post(new SocketEvent(1));
        await(() -> server.received("PUSH_RESPONSE") == 1);
        ticks.triggerActions();
    }

    private void push(String pushUuid, int opCode, String title, String text) {
        // Always addressed to the signed-in passenger; the argument between opCode and title is
        // always null here.
        server.push(passenger, pushUuid, opCode, null, title, text);
    }

    /** One heartbeat period passes without a frame. */
    private void tick() {
        // The system clock moves 1 ms past 20 s, so the service sees a full silent period; the
        // scheduler moves 20 s, so the heartbeat timer fires.
        ShadowSystemClock.advanceBy(Duration.ofMillis(20001));
        ticks.advanceTimeBy(20, TimeUnit.SECONDS);
        idle(100);
    }

    private List<Integer> types() {
        return events.stream().map(e -> e.type).collect(Collectors.toList());
    }

    private List<SocketEvent> located() {
        return events.stream().filter(e -> e.type == 201).collect(Collectors.toList());
    }

    private static void await(BooleanSupplier condition) {
        // Polls up to 600 times, each a 50 ms sleep plus a looper idle, which is about 30 s; the
        // last assertTrue reports a timeout.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            idle(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void idle(long ms) {
        try {
            // The real sleep gives the socket threads time to run, and the idle then runs what
            // they posted to the main thread.
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // The interrupt becomes an unchecked failure, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
