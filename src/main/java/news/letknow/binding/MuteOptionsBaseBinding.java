/*
 * Abstract binding that holds the seven text views of the mute options layout as public final
 * fields, one per choice. The subclass constructor assigns them from its mapped view array.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MuteOptionsBaseBinding extends ViewDataBinding {
    public final TextView mentions;

    public final TextView muteForOneDay;

    public final TextView muteForOneHour;

    public final TextView muteForOneWeek;

    public final TextView muteForTwoHours;

    public final TextView muteForever;

    public final TextView unmute;

    /**
     * The parameter order here differs from the slot order in the subclass's array, so each view
     * has to be matched by name, not by index.
     */
    protected MuteOptionsBaseBinding(Object parentComponent, View parentView
            , int localFieldCount
            , TextView mentions
            , TextView muteForOneDay
            , TextView muteForOneHour
            , TextView muteForOneWeek
            , TextView muteForTwoHours
            , TextView muteForever
            , TextView unmute
    ) {
        super(parentComponent, parentView, localFieldCount);
        this.mentions = mentions;
        this.muteForOneDay = muteForOneDay;
        this.muteForOneHour = muteForOneHour;
        this.muteForOneWeek = muteForOneWeek;
        this.muteForTwoHours = muteForTwoHours;
        this.muteForever = muteForever;
        this.unmute = unmute;
    }
}
