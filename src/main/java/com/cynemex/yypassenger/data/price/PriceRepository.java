package com.cynemex.yypassenger.data.price;

import java.util.Objects;

import rx.Observable;

/**
 * The words to the driver that SendWordActivity saves; they go with the next order as its remark.
 * Each getter emits the words, or completes empty when there are none.
 */
public class PriceRepository {
    /**
     * Set by one screen and read when a later order is built, possibly on another thread, hence
     * volatile.
     */
    private volatile String note;

    public Observable<String> getNote() {
        // Read at subscription, not at creation, so a later setNote is seen. A null note completes
        // empty.
        return Observable.fromCallable(() -> note).filter(Objects::nonNull);
    }

    public Observable<String> getPrompt() {
        return getNote();
    }

    public Observable<String> loadPrice() {
        return getNote();
    }

    public Observable<String> getWord() {
        return getNote();
    }

    /** null clears the words. */
    public void setNote(String note) {
        this.note = note;
    }

    public void setPrompt(String note) {
        setNote(note);
    }

    /**
     * Despite the name, this stores the words, not a city.
     */
    public void selectCity(String note) {
        setNote(note);
    }

    public void setWord(String note) {
        setNote(note);
    }
}
