/*
 * Holds a post's publication date and whether it is scheduled, and lets that pair be passed
 * between Android components as a Parcelable. The default constructor and setters fill it,
 * writeToParcel flattens it, and CREATOR rebuilds it through the private Parcel constructor.
 */
package news.letknow.blogs.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;

public class PostSettings  implements Parcelable{
    private DateTime date;
    private boolean scheduled;

    public void setDate(DateTime date) {
        this.date = date;
    }

    public boolean isScheduled() {
        return scheduled;
    }

    public DateTime getDate() {
        return date;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in this same order, date then flag, so a new field must be
        // written and read at the same position.
        dest.writeSerializable(date);
        // Stored as 1 or 0; on reading only 1 counts as true.
        dest.writeInt(scheduled ? 1 : 0);
    }

    /**
     * Android looks this static field up by name to rebuild instances, so it must stay public
     * static final.
     */
    public static final Parcelable.Creator<PostSettings> CREATOR = new PostSettingsCreator();

    public PostSettings() {
    }

    public void setScheduled(boolean scheduled) {
        this.scheduled = scheduled;
    }

    private PostSettings(Parcel in) {
        date = (DateTime)in.readSerializable();
        scheduled = in.readInt() == 1;
    }

    private static class PostSettingsCreator implements Parcelable.Creator<PostSettings> {
        @Override
        public PostSettings createFromParcel(Parcel in) {
            return new PostSettings(in);
        }

        @Override
        public PostSettings[] newArray(int size) {
            return new PostSettings[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
