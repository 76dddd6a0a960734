package com.cynemex.yypassenger.common;

/**
 * Creates the one AppComponent that owns every repository.
 */
public class Application extends android.app.Application {
    /**
     * Null until onCreate runs, so getAppComponent returns null before the application is created.
     */
    private static AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = new AppComponent(this);
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }
}
