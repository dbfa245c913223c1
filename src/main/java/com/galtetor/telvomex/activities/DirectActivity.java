/*
 * Builds a phone number from a country code picker and a text field, then either opens a chat link
 * for it or hands it to the system contact editor. onCreate wires the views, seeds the country
 * from the device's network country and fills a spinner from MESSAGES; picking an entry copies it
 * into the message box. Both actions first reject an empty phone field with a toast.
 */
package com.galtetor.telvomex.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.hbb20.CountryCodePicker;

import app.telvomex.R;
import app.statussaver.MediaUtils;
import ads.ActivityStarter;

import java.util.Objects;

public class DirectActivity extends AppCompatActivity {

    /**
     * Registered as a field initializer so registration happens before the activity starts, which
     * the result API requires; the result callback does nothing with the outcome.
     */
    public final ActivityResultLauncher<Intent> addContactLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), DirectActivity::onAddContactResult);
    public EditText phoneInput, messageInput;
    public CountryCodePicker countryPicker;

    /**
     * The spinner shows these in this order, and its selected position indexes straight back into
     * this array.
     */
    public static final String[] MESSAGES = {
            "Select custom message", "Hello My Dear Friend! Good Morning",
            "Many Many Happy Returns of The Day!",
            "Happy Wedding Anniversary to lovely couple",
            "Wishing you a very happy new year!",
            "Happy Republic Day to all",
            "Happy Independence Day to all",
            "This is my personal number to [Your Custom Text]",
            "Happy Kite Festival",
            "Kindly share your email. Good Night!",
            "Have a nice day and good luck for next project"
    };

    private void onBackClick(View v) {
        onBackPressed();
    }

    public static void onAddContactResult(ActivityResult result) {
    }

    /**
     * The country code with a leading plus is prefixed to the number, so code 91 and input
     * 9876543210 give +919876543210 in the contact's phone field.
     */
    public void saveContact() {
        if (TextUtils.isEmpty(phoneInput.getText().toString())) {
            Toast.makeText(this, R.string.phoneRequired, Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(Intent.ACTION_INSERT);

            intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
            intent.putExtra(ContactsContract.Intents.Insert.NAME, "Name").putExtra(ContactsContract.Intents.Insert.PHONE, countryPicker.getSelectedCountryCodeWithPlus() + phoneInput.getText());
            addContactLauncher.launch(intent);
        }
    }

    /**
     * The URL uses the code without a plus and the message passed through Uri.encode, so code 44,
     * number 7700900123 and the text "Hi there" give phone=447700900123&text=Hi%20there. Any
     * exception from building or starting the Intent, such as no activity to handle it, shows a
     * toast instead.
     */
    public void openWhatsAppChat() {
        if (TextUtils.isEmpty(phoneInput.getText().toString())) {
            Toast.makeText(this, R.string.phoneRequired, Toast.LENGTH_SHORT).show();
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);

                intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + countryPicker.getSelectedCountryCode() + phoneInput.getText().toString() + "&text=" + Uri.encode(messageInput.getText().toString())));
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(this, R.string.errorOpeningWhatsApp, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityDirect);

        ImageView backButton = findViewById(R.id.backButton);
        TextView sendButton = findViewById(R.id.sendButton);
        TextView saveContactButton = findViewById(R.id.saveContactButton);
        phoneInput = findViewById(R.id.phoneInput);
        messageInput = findViewById(R.id.messageInput);
        countryPicker = findViewById(R.id.countryPicker);
        countryPicker.registerCarrierNumberEditText(phoneInput);
        // requireNonNull throws if no network country is returned, so onCreate fails at this point
        // in that case.
        countryPicker.setCountryForNameCode(Objects.requireNonNull(MediaUtils.getNetworkCountry(this)));
        Spinner messageSpinner = findViewById(R.id.messageSpinner);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, R.layout.spinnerItem, R.id.spinnerItemText, MESSAGES);
        messageSpinner.setAdapter(spinnerAdapter);

        messageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The first entry is only a prompt and clears the message
                String message = "";

                if (position > 0) {
                    message = MESSAGES[position];
                }

                messageInput.setText(message);
                messageInput.requestFocus();
                // Puts the cursor after the copied text so typing continues at its end.
                messageInput.setSelection(messageInput.getText().length());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        backButton.setOnClickListener(this::onBackClick);
        sendButton.setOnClickListener(this::onSendClick);
        saveContactButton.setOnClickListener(this::onSaveContactClick);

        ActivityStarter.showInterstitial(this);
    }

    public final void onSendClick(View v) {
        openWhatsAppChat();
    }

    public final void onSaveContactClick(View v) {
        saveContact();
    }

}
