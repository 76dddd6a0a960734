package com.cynemex.yypassenger.data.user;

import com.cynemex.yypassenger.data.entity.PassengerEntity;

import java.util.Objects;

import rx.Observable;

/**
 * The signed-in state (the token LoginActivity saves) and the passenger picked in PassActivity.
 */
public class UserRepository {
    /**
     * Volatile, so a token written on one thread is seen by reads on any other.
     */
    private volatile String token;
    private volatile PassengerEntity carModel;

    public boolean isLogin() {
        return token != null;
    }

    public String getToken() {
        return token;
    }

    /** null signs out. */
    public void setToken(String token) {
        this.token = token;
    }

    /** Emits the picked passenger, or completes empty when none is picked. */
    public Observable<PassengerEntity> getCarModel() {
        // fromCallable reads the field at subscribe time, so each subscriber gets the pick current
        // then, not when this was called.
        return Observable.fromCallable(() -> carModel).filter(Objects::nonNull);
    }

    /** null clears the pick. */
    public void saveCarModel(PassengerEntity carModel) {
        this.carModel = carModel;
    }
}
