/*
 * Describes a fixed catalog of web apps, each with a URL, string resource ids for its name and
 * description, an optional icon drawable id and a preferred Orientation. Instances are immutable
 * and implement Parcelable so they can be passed between Android components. writeToParcel and the
 * Parcel constructor must handle the fields in the same order. An icon id of 0 means the app has
 * no icon.
 */
package news.letknow.misc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

import news.letknow.R;

public class WebApp implements Parcelable {

    private final String url;
    private final int nameRes;
    private final int descriptionRes;
    private final Orientation orientation;
    private final int iconRes;

    /**
     * Builds a new fixed-size list on each call. The first two entries pass 0 as the icon id, so
     * hasIcon is false for them.
     */
    public static List<WebApp> getAll() {

        return Arrays.asList(
                new WebApp(
                        "https://preview.alpha-portal.example/",
                        R.string.webApp_letKnowExchange_name,
                        R.string.webApp_letKnowExchange_description,
                        0,
                        Orientation.ANY
                ),
                new WebApp(
                        "https://beta-market.example/",
                        R.string.webApp_letKnowTrade_name,
                        R.string.webApp_letKnowTrade_description,
                        0,
                        Orientation.ANY
                ),
                new WebApp(
                        "https://html5.gamedistribution.com/f0be10e7252d43ac8baf13b638c8133d/",
                        R.string.webApp_roadOfFuryDesertStrike_name,
                        R.string.webApp_roadOfFuryDesertStrike_description,
                        R.drawable.web_app_road_of_fury_desert_strike,
                        Orientation.LANDSCAPE
                ),
                new WebApp(
                        "https://html5.gamedistribution.com/f3cc88c0cee84b8e8ccc1d0ab4fce528/",
                        R.string.webApp_mahjong_name,
                        R.string.webApp_mahjong_description,
                        R.drawable.web_app_mahjong,
                        Orientation.ANY
                )

        );
    }

    /* --------------------------------- */
    /*             Constructor           */
    /* --------------------------------- */

    private WebApp(String url, int nameRes, int descriptionRes, int iconRes, Orientation orientation) {
        // The parameters put iconRes before orientation, which differs from the order the fields
        // are declared in.
        this.url = url;
        this.nameRes = nameRes;
        this.descriptionRes = descriptionRes;
        this.iconRes = iconRes;
        this.orientation = orientation;
    }

    /* --------------------------------- */
    /*     Getters & smarty helpers      */
    /* --------------------------------- */

    public String getUrl() {
        return url;
    }

    public int getNameRes() {
        return nameRes;
    }

    public int getDescriptionRes() {
        return descriptionRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    /* --------------------------------- */

    public boolean hasIcon() {
        return iconRes != 0;
    }

    /* --------------------------------- */
    /*         Parcelable spell          */
    /* --------------------------------- */

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order url, nameRes, descriptionRes, iconRes, orientation must match the read
        // order in the Parcel constructor.
        dest.writeString(url);
        dest.writeInt(nameRes);
        dest.writeInt(descriptionRes);
        dest.writeInt(iconRes);
        // The enum is written as a Serializable. Reading it back returns the existing constant, so
        // comparing with == still works after unparcelling.
        dest.writeSerializable(orientation);
    }

    /**
     * Android looks up this public static field, which must be named exactly CREATOR, to rebuild
     * instances from a Parcel.
     */
    public static final Creator<WebApp> CREATOR = new WebAppCreator();

    private static class WebAppCreator implements Creator<WebApp> {
        @Override
        public WebApp createFromParcel(Parcel source) {
            return new WebApp(source);
        }

        @Override
        public WebApp[] newArray(int size) {
            return new WebApp[size];
        }
    }

    private WebApp(Parcel source) {
        this.url = source.readString();
        this.nameRes = source.readInt();
        this.descriptionRes = source.readInt();
        this.iconRes = source.readInt();
        // The cast relies on writeToParcel having put an Orientation in this position.
        this.orientation = (Orientation) source.readSerializable();
    }

    /* --------------------------------- */
    /*       Orientation helper          */
    /* --------------------------------- */

    public enum Orientation {

        /**
         * Each constant carries an int exposed through getValue. WebApp itself stores and parcels
         * the constant, not this int.
         */
        ANY(4),
        LANDSCAPE(6),
        PORTRAIT(7);

        private final int value;

        Orientation(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
