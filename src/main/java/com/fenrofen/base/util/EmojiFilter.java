/*
 * Scans a string by code point and reports whether any falls in the emoji-related ranges isEmoji
 * checks.
 */
package com.fenrofen.base.util;

/**
 * Finds emoji in names, which the cloud does not store.
 */
public class EmojiFilter {

    public static boolean containsEmoji(String text) {
        if (text == null) return false;
        // Steps by charCount so a surrogate pair is tested as one code point.
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (isEmoji(cp)) return true;
            i += Character.charCount(cp);
        }
        return false;
    }

    private static boolean isEmoji(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FAFF) || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0xFE00 && cp <= 0xFE0F) || cp == 0x200D || cp == 0x20E3;
    }
}
