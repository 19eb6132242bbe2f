package brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka;

import java.util.HashMap;
import java.util.Map;

/**
 * Converts text typed for the legacy Bamini Tamil font (Latin key codes, shown as Tamil only with
 * that font) into Unicode Tamil. A consonant key takes the vowel-sign key after it; the signs
 * written before a consonant in Bamini (n, N, i) are moved after it. Keys that do not follow a
 * consonant, and every other character, stay as they are.
 */
public final class CodetoTamilUtil {

    private static final Map<Character, String> CONSONANTS = new HashMap<>();
    private static final Map<Character, String> LETTERS = new HashMap<>();
    private static final Map<Character, String> SIGNS = new HashMap<>();

    static {
        String consonantKeys = "fqrQlzjegkautyoswd[";
        String[] consonants = {"க", "ங", "ச", "ஞ", "ட", "ண", "த", "ந", "ப", "ம", "ய", "ர", "வ", "ல", "ழ", "ள", "ற", "ன", "ஜ"};
        for (int i = 0; i < consonants.length; i++) {
            CONSONANTS.put(consonantKeys.charAt(i), consonants[i]);
        }
        String letterKeys = "mM,<cCvVIxX/FRLZJEGKAUYTOSWD";
        String[] letters = {"அ", "ஆ", "இ", "ஈ", "உ", "ஊ", "எ", "ஏ", "ஐ", "ஒ", "ஓ", "ஃ",
                "கு", "சு", "டு", "ணு", "து", "நு", "பு", "மு", "யு", "ரு", "லு", "வு", "ழு", "ளு", "று", "னு"};
        for (int i = 0; i < letters.length; i++) {
            LETTERS.put(letterKeys.charAt(i), letters[i]);
        }
        SIGNS.put('h', "\u0bbe");
        SIGNS.put('p', "\u0bbf");
        SIGNS.put('P', "\u0bc0");
        SIGNS.put(';', "\u0bcd");
    }

    private CodetoTamilUtil() {
    }

    /** mode 0 converts Bamini text to Unicode; any other mode returns the text unchanged. */
    public static String convertToTamil(int mode, String text) {
        if (mode != 0 || text == null) {
            return text;
        }
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            char next = i + 1 < text.length() ? text.charAt(i + 1) : 0;
            char after = i + 2 < text.length() ? text.charAt(i + 2) : 0;
            if ((c == 'n' || c == 'N' || c == 'i') && CONSONANTS.containsKey(next)) {
                String consonant = CONSONANTS.get(next);
                if (c != 'i' && after == 'h') {
                    out.append(consonant).append(c == 'n' ? "\u0bca" : "\u0bcb");
                    i += 3;
                } else if (c == 'n' && after == 's') {
                    out.append(consonant).append("\u0bcc");
                    i += 3;
                } else {
                    out.append(consonant).append(c == 'n' ? "\u0bc6" : c == 'N' ? "\u0bc7" : "\u0bc8");
                    i += 2;
                }
            } else if (c == 'x' && next == 's') {
                out.append("ஔ");
                i += 2;
            } else if (CONSONANTS.containsKey(c)) {
                out.append(CONSONANTS.get(c));
                if (SIGNS.containsKey(next)) {
                    out.append(SIGNS.get(next));
                    i++;
                }
                i++;
            } else if (LETTERS.containsKey(c)) {
                out.append(LETTERS.get(c));
                i++;
            } else {
                out.append(c);
                i++;
            }
        }
        return out.toString();
    }
}
