/*
 * Collects a passenger name and phone number and, on confirm, stores them as a PassengerEntity
 * through the user repository's saveCarModel, then closes. No result is set for the caller, so
 * other screens must read the stored passenger themselves. The screen is started with no extras
 * and needs nothing passed in.
 */
package com.cynemex.yypassenger.module.passenger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.data.entity.PassengerEntity;

/**
 * Sets who rides: name and phone, kept in UserRepository as the chosen passenger.
 */
public class PassActivity extends Activity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, PassActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass);
        EditText etName = (EditText) findViewById(R.id.et_pass_name);
        EditText etPhone = (EditText) findViewById(R.id.et_pass_phone);
        findViewById(R.id.btn_pass_confirm).setOnClickListener(v -> {
            String name = etName.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            // Both fields are trimmed first, so input of only spaces counts as empty; a toast then
            // shows and the screen stays open with the text kept.
            if (name.isEmpty() || phone.isEmpty()) {
                Toast.makeText(this, R.string.pass_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            PassengerEntity passenger = new PassengerEntity();
            passenger.setName(name);
            passenger.setMobile(phone);
            Application.getAppComponent().userRepository().saveCarModel(passenger);
            finish();
        });
    }
}
