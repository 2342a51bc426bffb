/*
 * One emoji-panel entry: a drawable id in icon (0 when there is none) or the emoji text, plus a
 * char value. writeToParcel and CREATOR must write and read icon, value and emoji in that same
 * order.
 */
package com.zaldarix.emojicon.emoji;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一个表情: 表情文字, 或一个图标 (如删除键)
 */
public class Emojicon implements Parcelable {

    private final int icon;
    private final char value;
    private final String emoji;

    public Emojicon(int icon, char value, String emoji) {
        this.icon = icon;
        this.value = value;
        this.emoji = emoji;
    }

    /** Unicode 码点对应的表情 */
    public static Emojicon fromCodePoint(int codePoint) {
        // Code points above U+FFFF, such as 0x1F600, become a two-char surrogate pair. An icon of
        // 0 makes the entry render as text.
        return new Emojicon(0, '0', new String(Character.toChars(codePoint)));
    }

    public int getIcon() {
        return icon;
    }

    public String getEmoji() {
        return emoji;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(icon);
        // The char is stored as an int, and CREATOR casts it back to char without loss.
        dest.writeInt(value);
        dest.writeString(emoji);
    }

    public static final Creator<Emojicon> CREATOR = new Creator<Emojicon>() {
        @Override
        public Emojicon createFromParcel(Parcel in) {
            return new Emojicon(in.readInt(), (char) in.readInt(), in.readString());
        }

        @Override
        public Emojicon[] newArray(int size) {
            return new Emojicon[size];
        }
    };
}
