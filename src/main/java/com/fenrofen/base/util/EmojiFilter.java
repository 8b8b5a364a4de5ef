package com.fenrofen.base.util;

/** Finds emoji in names the user types (device and account names may not hold them). */
public class EmojiFilter {
    public static boolean containsEmoji(String source) {
        if (source == null) return false;
        for (int i = 0; i < source.length(); ) {
            int codePoint = source.codePointAt(i);
            int type = Character.getType(codePoint);
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL
                    || (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }
}
