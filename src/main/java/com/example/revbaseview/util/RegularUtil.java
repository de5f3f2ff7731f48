package com.example.revbaseview.util;

import java.util.regex.Pattern;

/**
 * Input checks shared by the name screens.
 */
public class RegularUtil {

    /**
     * Letters of any language, digits, spaces, punctuation and maths/currency signs. Emoji and
     * other pictographs (Unicode "other symbols"), tabs, line breaks and control characters are
     * refused.
     */
    private static final Pattern NICK_NAME = Pattern.compile("^[\\p{L}\\p{M}\\p{N}\\p{P}\\p{Sm}\\p{Sc}\\p{Sk} ]+$");

    /**
     * True when every character of the name is allowed, e.g. "Front door" and "Zoë's lock" pass,
     * a name with an emoji does not. Length is checked by the callers.
     */
    public static boolean isUserNickName(String name) {
        return name != null && NICK_NAME.matcher(name).matches();
    }
}
