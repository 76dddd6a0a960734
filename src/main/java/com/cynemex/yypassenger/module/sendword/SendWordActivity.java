package com.cynemex.yypassenger.module.sendword;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.constant.ServiceType;
import com.cynemex.yypassenger.data.price.PriceRepository;

/**
 * Edits the words to the driver; the confirm panels read them back on resume. Empty words clear them.
 */
public class SendWordActivity extends Activity {

    /** One words store serves every service, so the type is not needed. */
    public static void start(Context context, ServiceType type) {
        context.startActivity(new Intent(context, SendWordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_word);
        PriceRepository words = Application.getAppComponent().priceRepository();
        EditText etWords = (EditText) findViewById(R.id.et_words);
        // Fills the box with the stored words before the user edits them.
        words.getNote().subscribe(etWords::setText);
        findViewById(R.id.btn_send_word).setOnClickListener(v -> {
            String text = etWords.getText().toString().trim();
            // Blank or whitespace-only text is stored as null, which clears the words.
            words.setNote(text.isEmpty() ? null : text);
            finish();
        });
    }
}
