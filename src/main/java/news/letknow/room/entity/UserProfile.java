/*
 * Profile row for one phone number, fixed at construction while the other fields change through
 * setters. Every text setter except setBarongUserId passes its value through TextSanitizer, and
 * the derived getters build a handle and a full name from the stored fields.
 */
package news.letknow.room.entity;

import news.letknow.swagger.model.UserDto;
import news.letknow.util.TextSanitizer;

public class UserProfile {
    private String username;
    private String firstName;
    private String lastName;
    private String bio;
    private String avatar;
    private boolean blockedYou;
    private String barongUserId;
    private final String phoneNumber;

    public UserProfile(String str) {
        this.phoneNumber = str;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getBarongUserId() {
        return this.barongUserId;
    }

    public String getBio() {
        return this.bio;
    }

    public void setFirstName(String str) {
        this.firstName = TextSanitizer.sanitize(str);
    }

    public String getFirstName() {
        return this.firstName;
    }

    public void setLastName(String str) {
        this.lastName = TextSanitizer.sanitize(str);
    }

    public String getHandle() {
        if (this.username == null) {
            return null;
        }
        return "@" + this.username;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getUsername() {
        return this.username;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    /**
     * True if any of the five fields that filterExistingIds checks in SQL is set here, after
     * sanitizing.
     */
    public boolean hasProfileData() {
        return (getUsername() == null && getFirstName() == null && getLastName() == null && getBio() == null && getAvatar() == null) ? false : true;
    }

    /**
     * True when either a full name or a nickname exists.
     */
    public boolean hasDisplayName() {
        return (getFullName() == null && getUsername() == null) ? false : true;
    }

    public boolean isBlockedYou() {
        return this.blockedYou;
    }

    public void setAvatar(String str) {
        this.avatar = TextSanitizer.sanitize(str);
    }

    public void setBarongUserId(String str) {
        this.barongUserId = str;
    }

    public void setBio(String str) {
        this.bio = TextSanitizer.sanitize(str);
    }

    /**
     * Joins both names with a space, so Ann and Lee give "Ann Lee"; with one name set it returns
     * that one alone, and with neither it returns null.
     */
    public String getFullName() {
        if (this.firstName != null && this.lastName != null) {
            return this.firstName + " " + this.lastName;
        }
        if (this.firstName != null) {
            return this.firstName;
        }
        if (this.lastName != null) {
            return this.lastName;
        }
        return null;
    }

    public void setUsername(String str) {
        this.username = TextSanitizer.sanitize(str);
    }

    public void setBlockedYou(boolean blockedYou) {
        this.blockedYou = blockedYou;
    }

    public UserProfile(UserDto dto) {
        this(dto.getPhoneNumber());
        applyDto(dto);
    }

    /**
     * Overwrites every field but the phone number from the DTO; a null blocked flag becomes false
     * through Boolean.TRUE.equals. It is final, so a subclass cannot override the call the
     * constructor makes.
     */
    public final void applyDto(UserDto dto) {
        setUsername(dto.getNickname());
        setFirstName(dto.getFirstName());
        setLastName(dto.getLastName());
        setBio(dto.getBio());
        setAvatar(dto.getAvatar());
        setBlockedYou(Boolean.TRUE.equals(dto.getBlockedYou()));
        setBarongUserId(dto.getBarongUserId());
    }
}
