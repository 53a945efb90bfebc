/*
 * Exercises nickname handling in chat text against a Robolectric activity with a stored account.
 * setUp builds the own profile and a NicknameResult holding three other profiles, which the tests
 * use. The first test attaches a NicknameHighlighter to a TextView and checks the clickable spans
 * it adds and removes. The second stores the own profile in AppDatabase and checks the static
 * containsNickname lookup. The third attaches a NicknameSuggestionsHelper to an
 * AutoCompleteTextView and waits for its adapter to fill.
 */
package news.letknow.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

import news.letknow.activity.UserProfileActivity;
import news.letknow.room.AppDatabase;
import news.letknow.room.entity.UserProfile;
import news.letknow.util.AccountUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Nicknames in chat text: "@nick" highlighted and opening the profile, "@" suggestions.
 */
@RunWith(RobolectricTestRunner.class)
public class NicknamesTest {

    private AppCompatActivity activity;
    private UserProfile own;
    private NicknameResult nicknames;

    /**
     * Builds a profile keyed by phone number; the nickname goes in as the username, which is what
     * the tests read back and match "@" tokens against.
     */
    private static UserProfile profile(String phone, String nickname, String firstName) {
        UserProfile profile = new UserProfile(phone);
        profile.setUsername(nickname);
        profile.setFirstName(firstName);
        return profile;
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Stores an account for the own number before any nickname code runs.
        AccountUtils.setAccount(activity, "1", "+15550001", "secret");
        own = profile("+15550001", "me", "Me");
        // The own profile is passed apart from the others, so the result can tell the own nickname
        // from everyone else's; in the first test "@me" gets no link.
        nicknames = new NicknameResult(own, Arrays.asList(
                profile("+15550002", "alice", "Alice"),
                profile("+15550003", "albert", "Albert"),
                profile("+15550004", "bob", "Bob")));
    }

    @Test
    public void nicknameInTextIsHighlightedAndOpensTheProfile() {
        TextView text = new TextView(activity);
        // An EDITABLE buffer lets the highlighter put spans on the text in place, read back
        // through getEditableText. The text holds three cases: another user's nickname, the own
        // nickname, and an "@" inside a word.
        text.setText("hi @bob and @me, not bob@x", TextView.BufferType.EDITABLE);
        NicknameHighlighter highlighter = new NicknameHighlighter();
        highlighter.attach(text);
        highlighter.setNicknames(nicknames);
        highlighter.setEnabled(true);

        Spanned shown = text.getEditableText();
        ClickableSpan[] links = shown.getSpans(0, shown.length(), ClickableSpan.class);
        // Exactly one span is expected: neither "@me" nor "bob@x" may get one.
        assertEquals(1, links.length);
        // The span covers the "@" as well as the nickname.
        assertEquals("@bob", shown.subSequence(shown.getSpanStart(links[0]), shown.getSpanEnd(links[0])).toString());

        // The click must start UserProfileActivity with the phone number behind the nickname in
        // EXTRA_NUMBER; Robolectric records the intent instead of launching it.
        links[0].onClick(text);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("+15550004", started.getStringExtra("EXTRA_NUMBER"));

        // Disabling the highlighter must strip every ClickableSpan again.
        highlighter.setEnabled(false);
        assertEquals(0, text.getEditableText().getSpans(0, shown.length(), ClickableSpan.class).length);
    }

    @Test
    public void aMessageMentioningTheStoredOwnNicknameIsFound() {
        // containsNickname reads the own nickname from the database rather than from a
        // NicknameResult, so the profile has to be stored first.
        AppDatabase.getInstance(activity).userProfileDao().insert(own);

        assertTrue(NicknameHighlighter.containsNickname(activity, "ping @me please"));
        // "@meow" begins with "@me" but must not match: the whole token has to equal the nickname.
        assertFalse(NicknameHighlighter.containsNickname(activity, "ping @meow"));
    }

    @Test
    public void suggestionsOfferMatchingNicknamesAndAPickCompletesTheToken() throws InterruptedException {
        AutoCompleteTextView input = new AutoCompleteTextView(activity);
        // Puts the input in the activity's window and focuses it, as a user typing would.
        activity.setContentView(input);
        input.requestFocus();
        NicknameSuggestionsHelper helper = new NicknameSuggestionsHelper();
        helper.attach(input);
        helper.setSuggestionData(nicknames);

        // The caret goes to the end so the token being typed is "@al"; refresh then recomputes
        // suggestions from it.
        input.setText("hi @al");
        input.setSelection(input.length());
        helper.refresh();
        ListAdapter adapter = input.getAdapter();
        // Filtering runs off the main thread and delivers through the main looper, so the loop
        // sleeps and drains the looper until both matches arrive, giving up after 500 rounds of 20
        // ms, about ten seconds.
        for (int i = 0; i < 500 && adapter.getCount() != 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(helper.hasActiveToken());
        assertEquals(2, adapter.getCount());
        // Matches keep the order of the list given to NicknameResult, and "bob" does not start
        // with "al".
        assertEquals("alice", ((UserProfile) adapter.getItem(0)).getUsername());
        assertEquals("albert", ((UserProfile) adapter.getItem(1)).getUsername());

        // Clicking the second row replaces "@al" with "@albert" plus a trailing space and leaves
        // the text before the token as it was.
        adapter.getView(1, null, null).performClick();
        assertEquals("hi @albert ", input.getText().toString());
    }
}
