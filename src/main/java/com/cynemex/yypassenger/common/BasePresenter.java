package com.cynemex.yypassenger.common;

import android.text.TextUtils;
import android.widget.Toast;

import com.cynemex.network.RequestError;
import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.data.account.AccountRepository;
import com.cynemex.yypassenger.data.order.OrderRepository;

import rx.subscriptions.CompositeSubscription;

/**
 * Holds a presenter's subscriptions and first-start flag; each module names the lifecycle calls its own way.
 */
public abstract class BasePresenter {
    protected final CompositeSubscription subscriptions = new CompositeSubscription();

    /** True until the first stop; one flag under the names the modules read. */
    protected boolean firstSubscribe = true;
    protected boolean isFirstSubscribe = true;
    protected boolean firstStart = true;
    protected boolean isOnline = true;

    protected AccountRepository accountRepository;
    protected OrderRepository orderRepository;

    /**
     * The start hooks do nothing here; a subclass overrides the one its module calls.
     */
    public void start() {
    }

    public void onStart() {
    }

    public void subscribe() {
    }

    public void stop() {
        doStop();
    }

    public void onStop() {
        doStop();
    }

    public void unsubscribe() {
        doStop();
    }

    public void onDestroy() {
    }

    /**
     * Shared by stop, onStop and unsubscribe. clear() unsubscribes everything added so far but
     * leaves the composite usable for later adds. Nothing in this class sets the flags back to
     * true, so every start after the first stop is not a first start.
     */
    private void doStop() {
        subscriptions.clear();
        firstSubscribe = false;
        isFirstSubscribe = false;
        firstStart = false;
        isOnline = false;
    }

    /**
     * Shows the server's message for a RequestError, else the given string.
     */
    protected void handleError(Throwable throwable, int resId, BaseView view) {
        // Only a RequestError's own message is shown. Any other throwable, or a null or empty
        // message, falls back to resId.
        String message = throwable instanceof RequestError ? throwable.getMessage() : null;
        if (TextUtils.isEmpty(message)) {
            message = view.getString(resId);
        }
        // With no context the message is dropped without a toast.
        if (view.getContext() != null) {
            Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    protected void showError(Throwable throwable, int resId, BaseView view) {
        handleError(throwable, resId, view);
    }
}
