/*
 * Runs a place search on every edit of the keyword box and lists the results; tapping a row stores
 * that place in the address repository, as origin or destination by the AddressType extra, and
 * closes the screen. Each keystroke cancels the search still in flight and starts a new one with
 * the current text and the city extra, which is null when no city was passed. Results fill two
 * parallel lists, places for the entities and rows for the adapter, kept in the same order so a
 * tapped position picks the matching entity. The last search is cancelled in onDestroy.
 */
package com.cynemex.yypassenger.module.selectaddress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.constant.AddressType;
import com.cynemex.yypassenger.constant.ServiceType;
import com.cynemex.yypassenger.data.entity.AddressEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * The address picker: the user types a place and picks one of the results. An origin is saved as the
 * screens' origin, a destination (searched in the given city) as the destination they read once on resume.
 */
public class SelectAddressActivity extends Activity {
    /**
     * Intent keys read back in onCreate; the type travels as a Serializable enum, the city as a
     * string.
     */
    private static final String EXTRA_TYPE = "address_type";
    private static final String EXTRA_CITY = "city";

    /**
     * places and rows always hold the same count in the same order; showPlaces rebuilds both
     * together, and the click handler indexes places by the row position.
     */
    private final List<AddressEntity> places = new ArrayList<>();
    private final List<Map<String, String>> rows = new ArrayList<>();
    private SimpleAdapter adapter;
    /**
     * The search now running, if any; it is replaced on each edit and cancelled before the next
     * starts, so an older, slower answer cannot overwrite newer results.
     */
    private Subscription search;

    /**
     * Puts only the type, so onCreate reads a null city.
     */
    public static void start(Context context, AddressType type, ServiceType serviceType) {
        context.startActivity(new Intent(context, SelectAddressActivity.class).putExtra(EXTRA_TYPE, type));
    }

    /** A search limited to the city. */
    public static void start(Context context, AddressType type, String city) {
        context.startActivity(new Intent(context, SelectAddressActivity.class)
                .putExtra(EXTRA_TYPE, type).putExtra(EXTRA_CITY, city));
    }

    public static void startWithCity(Context context, AddressType type, String city) {
        start(context, type, city);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        AddressType type = (AddressType) getIntent().getSerializableExtra(EXTRA_TYPE);
        String city = getIntent().getStringExtra(EXTRA_CITY);
        AppComponent component = Application.getAppComponent();

        EditText keyword = (EditText) findViewById(R.id.et_keyword);
        // Any type other than ORIGIN gets the destination hint.
        keyword.setHint(type == AddressType.ORIGIN ? R.string.enter_the_starting_point : R.string.enter_the_receiving_address);
        keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (search != null) {
                    search.unsubscribe();
                }
                search = component.locationRepository().searchPlaces(s.toString(), city)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(SelectAddressActivity.this::showPlaces,
                                error -> Toast.makeText(SelectAddressActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show());
            }
        });

        ListView list = (ListView) findViewById(R.id.lv_places);
        adapter = new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "address"}, new int[]{android.R.id.text1, android.R.id.text2});
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Any type other than ORIGIN saves as destination, matching the hint choice above.
            if (type == AddressType.ORIGIN) {
                component.addressRepository().saveOrigin(places.get(position));
            } else {
                component.addressRepository().saveDestination(places.get(position));
            }
            finish();
        });
    }

    /**
     * Clears and refills both lists from the found places, then notifies the adapter; an empty
     * result leaves the list empty.
     */
    private void showPlaces(List<AddressEntity> found) {
        places.clear();
        rows.clear();
        for (AddressEntity place : found) {
            places.add(place);
            Map<String, String> row = new HashMap<>();
            row.put("title", place.getTitle());
            row.put("address", place.getAddress());
            rows.add(row);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        if (search != null) {
            search.unsubscribe();
        }
        super.onDestroy();
    }
}
