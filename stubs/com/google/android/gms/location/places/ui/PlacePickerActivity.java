package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for the Google Play services place picker screen (served by no registry this build
 * reaches): the place's latitude and longitude as two fields, starting at the ones the intent
 * carries; "OK" hands them back as the result's extras, which {@link PlacePicker#getPlace} reads.
 */
public class PlacePickerActivity extends Activity {

    private EditText latitude;
    private EditText longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        latitude = field("Latitude", PlacePicker.EXTRA_LATITUDE);
        longitude = field("Longitude", PlacePicker.EXTRA_LONGITUDE);
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> pick());
        form.addView(latitude);
        form.addView(longitude);
        form.addView(ok);
        setContentView(form);
    }

    private EditText field(String hint, String extra) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        if (getIntent().hasExtra(extra)) {
            field.setText(String.valueOf(getIntent().getDoubleExtra(extra, 0)));
        }
        return field;
    }

    private void pick() {
        try {
            setResult(RESULT_OK, new Intent()
                    .putExtra(PlacePicker.EXTRA_LATITUDE, Double.parseDouble(latitude.getText().toString()))
                    .putExtra(PlacePicker.EXTRA_LONGITUDE, Double.parseDouble(longitude.getText().toString())));
            finish();
        } catch (NumberFormatException e) {
            // not a number yet: the screen stays open
        }
    }
}
