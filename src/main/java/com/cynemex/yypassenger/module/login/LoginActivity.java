/*
 * Phone login screen. The button checks that the number is not blank, then calls
 * passengerService().login. On success it stores the returned token, posts SocketEvent(1) and
 * closes; on failure it shows a network error toast. One subscription field holds the current
 * request, so starting a new one or destroying the activity cancels the old one.
 */
package com.cynemex.yypassenger.module.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.event.SocketEvent;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

/**
 * Signs in with a phone number; the token goes to UserRepository, which the requests send, and the socket
 * logs in again with it.
 */
public class LoginActivity extends Activity {
    /**
     * Starts empty, so unsubscribe can be called before any login has begun.
     */
    private Subscription subscription = Subscriptions.empty();

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        EditText etPhone = (EditText) findViewById(R.id.et_login_phone);
        findViewById(R.id.btn_login).setOnClickListener(v -> {
            // Trimmed, so input made only of spaces counts as empty and is rejected before any
            // request.
            String phone = etPhone.getText().toString().trim();
            if (phone.isEmpty()) {
                Toast.makeText(this, R.string.login_phone_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            AppComponent component = Application.getAppComponent();
            // Cancels any earlier login, so repeated taps leave only the newest request running.
            subscription.unsubscribe();
            subscription = component.passengerService().login(phone)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(passenger -> {
                        // The token is stored before SocketEvent(1) is posted, so the socket's new
                        // login can use it.
                        component.userRepository().setToken(passenger.getToken());
                        EventBus.getDefault().post(new SocketEvent(1));
                        // On success the activity closes; on error it stays open so the user can
                        // try again.
                        finish();
                    }, error -> Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show());
        });
    }

    @Override
    protected void onDestroy() {
        // Stops a pending login, so its callbacks cannot run on a destroyed activity.
        subscription.unsubscribe();
        super.onDestroy();
    }
}
