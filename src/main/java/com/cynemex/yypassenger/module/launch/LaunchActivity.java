/*
 * Start activity. It hosts the shared map, forwarding the activity lifecycle to MapView and
 * registering LaunchMapHolder on EventBus while resumed. It fetches the open-city list into
 * CacheStore, starts SocketService, and builds one radio tab per home screen. Selecting a tab
 * replaces the content with a newly built fragment. The first tab is checked only after the city
 * fetch ends, whether it succeeds or fails.
 */
package com.cynemex.yypassenger.module.launch;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.amap.api.maps.MapView;
import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.config.AppConfig;
import com.cynemex.yypassenger.event.SocketEvent;
import com.cynemex.yypassenger.module.home.move.MoveHomeFragment;
import com.cynemex.yypassenger.module.home.taxi.TaxiHomeFragment;
import com.cynemex.yypassenger.module.home.truck.TruckHomeFragment;
import com.cynemex.yypassenger.module.home.rider.RiderHomeFragment;
import com.cynemex.yypassenger.service.socket.SocketService;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The app's start: loads the open-city list, starts the socket service and hosts one tab per service home screen.
 */
public class LaunchActivity extends FragmentActivity {
    /** CacheStore key of the open-city list that every home presenter reads. */
    public static final String OPEN_CITY_LIST = "LaunchActivity#OPEN_CITY_LIST";

    /**
     * Parallel to titles: entry i is the tab with RadioButton id i + 1. Each Callable builds a
     * fresh fragment whenever its tab is chosen.
     */
    private final List<Callable<Fragment>> screens = new ArrayList<>();
    private final List<Integer> titles = new ArrayList<>();
    private MapView mapView;
    /**
     * Registered on EventBus only between onResume and onPause, so it gets map events only while
     * the activity is in front.
     */
    private LaunchMapHolder mapHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        mapView = (MapView) findViewById(R.id.map_view);
        mapView.onCreate(savedInstanceState);
        mapHolder = new LaunchMapHolder(mapView);

        // the open-city list; the first screen opens once it is cached, as its presenter reads it on start
        AppComponent component = Application.getAppComponent();
        // Both outcomes call openFirstScreen, so a failed fetch still opens the first tab, just
        // without a cached list.
        component.orderApi().listOpenCities()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(cities -> {
                    // The cache is filled before the first screen is opened.
                    component.cacheStore().put(OPEN_CITY_LIST, cities);
                    openFirstScreen(savedInstanceState);
                }, error -> {
                    Log.e("LaunchActivity", "open-city list", error);
                    openFirstScreen(savedInstanceState);
                });

        // the socket service, at the address AppConfig holds
        SocketService.setUrl(AppConfig.getSocketUrl());
        // connect once the service listens for events
        SocketService.setListener(() -> new Handler().post(() -> EventBus.getDefault().post(new SocketEvent(1))));
        // URL and listener are set before start, so the service has both when it begins.
        SocketService.start(this);

        // one tab per service home screen
        addScreen(R.string.tab_express, com.cynemex.yypassenger.module.home.express.ExpressHomeFragment::new);
        // The order of addScreen calls sets the tab order and ids: express is 1, move 2, rider 3,
        // taxi 4 and truck 5.
        addScreen(R.string.tab_move, MoveHomeFragment::new);
        addScreen(R.string.tab_rider, RiderHomeFragment::new);
        addScreen(R.string.tab_taxi, TaxiHomeFragment::new);
        addScreen(R.string.tab_truck, TruckHomeFragment::new);

        RadioGroup tabs = (RadioGroup) findViewById(R.id.rg_tabs);
        for (int i = 0; i < screens.size(); i++) {
            RadioButton tab = new RadioButton(this);
            // Ids start at 1, not at index 0, and showScreen(checkedId - 1) maps an id back to its
            // index. For example, tab id 4 maps to index 3, the taxi screen.
            tab.setId(i + 1);
            tab.setText(titles.get(i));
            // Zero width with weight 1 gives every tab an equal share of the row.
            tabs.addView(tab, new RadioGroup.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        tabs.setOnCheckedChangeListener((group, checkedId) -> showScreen(checkedId - 1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Registered after the map resumes; onPause unregisters before pausing the map, in mirror
        // order.
        EventBus.getDefault().register(mapHolder);
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(mapHolder);
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView keeps its own state in the same bundle, and onCreate passes it back through
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the activity, following MapView's lifecycle rules.
        mapView.onDestroy();
        super.onDestroy();
    }

    private void openFirstScreen(Bundle savedInstanceState) {
        RadioGroup tabs = (RadioGroup) findViewById(R.id.rg_tabs);
        // Nothing is checked after a restore, since the fragment manager brings back the shown
        // fragment. Nothing is checked if there are no tabs, or if the user already picked one
        // while the fetch was running.
        if (savedInstanceState == null && !screens.isEmpty() && tabs.getCheckedRadioButtonId() == -1) {
            // Checking id 1 fires the change listener, which shows screens.get(0), the express
            // screen.
            tabs.check(1);
        }
    }

    private void addScreen(int title, Callable<Fragment> screen) {
        titles.add(title);
        // titles and screens are added together so their indexes stay aligned.
        screens.add(screen);
    }

    private void showScreen(int index) {
        try {
            // commitNow applies the replace at once instead of queueing it. Each switch adds a new
            // fragment built by the Callable.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, screens.get(index).call())
                    .commitNow();
        } catch (Exception e) {
            // Callable.call declares Exception, so any failure to build a fragment is rethrown as
            // an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
