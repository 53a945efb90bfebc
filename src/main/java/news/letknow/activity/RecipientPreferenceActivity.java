/*
 * Shows a contact's settings for the address in the intent: its display name, a safety number
 * computed from both parties' identity keys, and a switch that blocks or unblocks the contact. The
 * switch writes to the recipient as soon as it is flipped; there is no separate save step.
 */
package news.letknow.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import org.whispersystems.libsignal.IdentityKey;
import org.whispersystems.libsignal.SignalProtocolAddress;
import org.whispersystems.libsignal.fingerprint.NumericFingerprintGenerator;

import news.letknow.R;
import news.letknow.crypto.storage.SessionManager;
import news.letknow.database.Address;
import news.letknow.recipients.Recipient;
import news.letknow.util.AccountUtils;

/**
 * A contact's settings (extra "recipient_address"): its name, the safety number of the identity
 * key trusted for it, and whether it is blocked.
 */
public class RecipientPreferenceActivity extends AppCompatActivity {

    /**
     * The iteration count handed to the fingerprint generator; both devices must use the same
     * count for their safety numbers to match.
     */
    private static final int FINGERPRINT_ITERATIONS = 5200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipient_preference);
        Address address = getIntent().getParcelableExtra("recipient_address");
        Recipient recipient = Recipient.from(this, address, false);

        ((TextView) findViewById(R.id.name)).setText(recipient.getDisplayName(this));

        SessionManager sessionManager = new SessionManager(this);
        // Looks up the identity stored for device 1 at the contact's phone number; when none is
        // stored, there is no safety number to show.
        IdentityKey theirKey = sessionManager.getIdentity(new SignalProtocolAddress(address.toPhoneString(), 1));
        TextView safetyNumber = findViewById(R.id.safetyNumber);
        if (theirKey == null) {
            safetyNumber.setText(R.string.RecipientPreferenceActivity_no_safety_number);
        } else {
            String own = AccountUtils.getPhoneNumber(this);
            // Uses version 1 with each side's phone number and public key; a missing own number is
            // passed as empty bytes instead of failing.
            safetyNumber.setText(new NumericFingerprintGenerator(FINGERPRINT_ITERATIONS).createFor(1,
                    (own == null ? "" : own).getBytes(), sessionManager.getIdentityKeyPair().getPublicKey(),
                    address.toPhoneString().getBytes(), theirKey)
                    .getDisplayableFingerprint().getDisplayText());
        }

        SwitchCompat blocked = findViewById(R.id.blocked);
        blocked.setChecked(recipient.isBlocked());
        blocked.setOnCheckedChangeListener((view, checked) -> recipient.setBlocked(this, checked));
    }
}
