/*
 * Edits a post's schedule settings: a schedule switch with date and time fields, plus a
 * publish-for-me switch. The PostSettings from the arguments, or a new one, is changed in place as
 * values are picked, and each change is mirrored into UserProfileStore. Saving from the menu
 * returns the settings to the calling activity as an OK result; the date is removed when
 * scheduling is off and rejected when it lies in the past.
 */
package news.letknow.blogs.feature.posts.compose;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import news.letknow.R;
import news.letknow.blogs.model.PostSettings;
import news.letknow.blogs.util.DateTimeUtils;
import news.letknow.blogs.util.UserProfileStore;
import news.letknow.core.base.fragment.BaseFragment;
import news.letknow.blogs.util.ViewVisibility;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;

public class PostSettingsFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    private ScheduleViews views;

    /**
     * Replaced by a new instance in onViewCreated when no argument was given, so every listener
     * can rely on it.
     */
    private PostSettings settings;
    /**
     * Defaults to true without an argument; false hides the whole schedule block.
     */
    private boolean canPostpone = true;

    @Override
    protected String getScreenTitle() {
        return getString(R.string.post_settings);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Enables the menu that holds the save action.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            settings = getArguments().getParcelable("EXTRA_POST_SETTINGS");
            canPostpone = getArguments().getBoolean("EXTRA_CAN_POSTPONE", true);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_save) {
            saveSettings();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_post_settings,
                viewGroup,
                false
        );
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        views = new ScheduleViews(view);
        if (settings == null)
            settings = new PostSettings();
        bindSchedule();
        setupListeners();
    }

    /**
     * The schedule switch is set from whether a date exists before initSchedule fills in a default
     * date. The switches are set before setupListeners, so these initial states fire no listeners.
     */
    private void bindSchedule() {
        ViewVisibility.setVisible(views.container, canPostpone);
        views.scheduleSwitch.setChecked(settings.getDate() != null);
        views.publishForMeSwitch.setChecked(settings.isScheduled());
        initSchedule();
    }

    private void setupListeners() {
        views.scheduleSwitch.setOnCheckedChangeListener((compoundButton, b) -> setScheduleVisible(b));
        views.publishForMeSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            // The flag is stored independently of the schedule switch and date.
            settings.setScheduled(b);
            UserProfileStore.setPublished(getContext(), b);
        });
        setupPickers();
    }

    private void setupPickers() {
        views.dateText.setOnClickListener(view -> {
            AbstractDateTime abstractDateTime = settings.getDate();
            // DatePickerDialog months start at 0 while Joda months start at 1, hence the minus
            // one; March is passed as 2.
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    requireContext(),
                    R.style.PrimaryColorDatePickerStyle,
                    this,
                    abstractDateTime.getYear(),
                    abstractDateTime.getMonthOfYear() - 1,
                    abstractDateTime.getDayOfMonth()
            );
            DatePicker datePicker = datePickerDialog.getDatePicker();
            // Days before today cannot be picked.
            datePicker.setMinDate(System.currentTimeMillis() - 1000);
            datePickerDialog.show();
        });
        views.timeText.setOnClickListener(view -> {
            AbstractDateTime abstractDateTime = settings.getDate();
            // Opens in 24-hour mode at the current hour and minute of the settings date.
            new TimePickerDialog(
                    getContext(),
                    R.style.PrimaryColorDatePickerStyle,
                    this,
                    abstractDateTime.getHourOfDay(),
                    abstractDateTime.getMinuteOfHour(),
                    true
            ).show();
        });
    }

    /**
     * With a stored date the pickers are shown; without one the date becomes now, so the pickers
     * always have a value to open on. saveSettings removes it again if the switch stays off.
     */
    private void initSchedule() {
        if (settings.getDate() != null) {
            setScheduleVisible(true);
        } else {
            settings.setDate(new DateTime());
        }
        updateDateText();
        updateTimeText();
    }

    /**
     * Switch off: the date is dropped and the settings are returned. Switch on with a past date: a
     * toast is shown and the screen stays open. Example: a date one minute ago with the switch on
     * is rejected.
     */
    private void saveSettings() {
        if (!views.scheduleSwitch.isChecked()) {
            settings.setDate(null);
        } else if (settings.getDate().isBeforeNow()) {
            Toast.makeText(requireContext(), R.string.past_schedule_err_msg, Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("EXTRA_POST_SETTINGS", settings);
        requireActivity().setResult(Activity.RESULT_OK, intent);
        requireActivity().finish();
    }

    private void updateDateText() {
        views.dateText.setText(DateTimeUtils.formatDateTime("dd MMM yyyy", settings.getDate()));
    }

    private void updateTimeText() {
        views.timeText.setText(DateTimeUtils.formatDateTime("HH:mm", settings.getDate()));
    }

    /**
     * Hiding only changes visibility and resets the stored timestamp to 0; the date in the
     * settings stays until save.
     */
    private void setScheduleVisible(Boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        views.dateText.setVisibility(visibility);
        views.timeText.setVisibility(visibility);
        if (!visible) UserProfileStore.setTimestamp(getContext(), 0L);
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        DateTime dateTime = settings.getDate();
        // Converts the picker's 0-based month back, so picker month 2 becomes March. The time part
        // is kept. No past check happens here; saveSettings applies it.
        settings.setDate(dateTime.withYear(year).withMonthOfYear(month + 1).withDayOfMonth(dayOfMonth));
        updateDateText();
        UserProfileStore.setTimestamp(getContext(), settings.getDate().getMillis());
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // Only a time after now is kept; otherwise the previous time stays and an error toast is
        // shown.
        DateTime dateTime = settings.getDate().withHourOfDay(hourOfDay).withMinuteOfHour(minute);
        if (dateTime.isAfterNow()) {
            settings.setDate(dateTime);
            updateTimeText();
            UserProfileStore.setTimestamp(getContext(), settings.getDate().getMillis());
        } else {
            Toast.makeText(requireContext(), R.string.past_schedule_err_msg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Looks up the schedule views once from the inflated layout.
     */
    private static class ScheduleViews {
        private final ViewGroup container;
        private final SwitchCompat scheduleSwitch;
        private final TextView dateText;
        private final TextView timeText;
        private final SwitchCompat publishForMeSwitch;

        private ScheduleViews(View v) {
            container = v.findViewById(R.id.container_schedule);
            scheduleSwitch = v.findViewById(R.id.post_schedule);
            dateText = v.findViewById(R.id.post_schedule_date);
            timeText = v.findViewById(R.id.post_schedule_time);
            publishForMeSwitch = v.findViewById(R.id.post_publish_for_me);
        }
    }

}
