package com.zaldarix.emojicon.emoji;

/**
 * 表情面板的表情: 100 个人物表情, 每页 20 个
 */
public class People {

    public static final Emojicon[] DATA = new Emojicon[100];

    static {
        // U+1F600..U+1F64F 的 80 个表情, 再加 U+1F910..U+1F923 的 20 个
        for (int i = 0; i < DATA.length; i++) {
            DATA[i] = Emojicon.fromCodePoint(i < 80 ? 0x1F600 + i : 0x1F910 + i - 80);
        }
    }
}
