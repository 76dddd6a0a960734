/*
 * Checks that the order service interface, built with Retrofit, RxJava and the fastjson converter,
 * sends the path and form body its annotations declare. A local HttpServer on a free port records
 * the path and URL-decoded body of the last request and answers 200 with "{}". The test then calls
 * getRealTimeFare and compares what was recorded.
 */
package com.cynemex.yypassenger.api;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/** A service built from api/ sends the request that its annotations describe. */
public class ServiceAnnotationsTest {
    private HttpServer server;
    /**
     * Written by the server's handler thread and read by the test only after the blocking call has
     * returned.
     */
    private String path;
    /**
     * Stored URL-decoded, so "orderUuid=order-7" is compared as plain text whatever escaping the
     * form encoder used.
     */
    private String body;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path falls under "/", so the handler sees the request wherever the annotation
        // points it.
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(out);
            }
            // Form bodies arrive percent-encoded; decoding turns them back into "key=value" text.
            body = URLDecoder.decode(out.toString("UTF-8"), "UTF-8");
            // An empty JSON object is enough for the converter to produce a result, so the
            // Observable emits and the call completes.
            byte[] reply = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            // Closing the exchange finishes the response; without it the client would keep waiting
            // for the body.
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        // Delay 0 stops at once so the port is released before the next test.
        server.stop(0);
    }

    @Test
    public void formPostCarriesPathAndFields() {
        // The base URL ends in "/" because Retrofit requires it; the relative path from the
        // annotation is resolved against it.
        RiderOrderService service = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(new Retrofit2ConverterFactory())
                .build()
                .create(RiderOrderService.class);

        // Blocks until the first response arrives, so path and body are already set when the
        // asserts run.
        service.getRealTimeFare("order-7").toBlocking().first();

        assertEquals("/token/rider/order/getRealTimeFare.yueyue", path);
        assertEquals("orderUuid=order-7", body);
    }
}
