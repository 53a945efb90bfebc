package news.letknow.database;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import news.letknow.ApplicationContext;
import news.letknow.util.AccountUtils;

/**
 * Who a conversation or message is with, kept as one string: a phone number, an email address, a
 * group id (prefixed "__textsecure_group__!") or a wallet account id.
 */
public class Address implements Parcelable {

    private static final String GROUP_PREFIX = "__textsecure_group__!";

    private final String address;

    private Address(String address) {
        this.address = address;
    }

    /**
     * The address of a number as the user typed it: spaces, dashes, dots and brackets dropped.
     */
    public static Address fromNumber(Context context, String number) {
        return new Address(number.replaceAll("[\\s\\-.()]", ""));
    }

    /**
     * The address kept as given (a stored address, a group id or an account id).
     */
    public static Address fromAddress(Context context, String address) {
        return new Address(address);
    }

    public static Address fromGroupId(String groupId) {
        return new Address(groupId.startsWith(GROUP_PREFIX) ? groupId : GROUP_PREFIX + groupId);
    }

    public boolean isGroup() {
        return address.startsWith(GROUP_PREFIX);
    }

    public boolean isEmail() {
        return address.contains("@");
    }

    /**
     * The signed-in user's own number needs no check against the server.
     */
    public boolean isAlwaysRegistered() {
        Context context = ApplicationContext.getContext();
        return context != null && TextUtils.equals(address, AccountUtils.getPhoneNumber(context));
    }

    public String toNumberString() {
        return address;
    }

    public String toPhoneString() {
        return address;
    }

    public String toGroupString() {
        return address;
    }

    public String toEmailString() {
        return address;
    }

    /** The stored form. */
    public String serialize() {
        return address;
    }

    @Override
    public String toString() {
        return address;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Address && address.equals(((Address) other).address);
    }

    @Override
    public int hashCode() {
        return address.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in.readString());
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
