package brinoria.tamil.madu.cattle.cow.breeding.Grattings;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns keys of the Bamini Tamil keyboard (Latin letters and signs) into Tamil Unicode text, for
 * the labels of the greetings' on-screen keyboard.
 *
 * Bamini keys: consonants f=க q=ங r=ச Q=ஞ l=ட z=ண j=த e=ந g=ப k=ம a=ய u=ர y=ல t=வ o=ழ s=ள
 * w=ற d=ன [=ஜ \=ஷ ]=ஸ `=ஹ; after a consonant h=ா p=ி P=ீ ;=் {=ு and _ + }=ூ; single keys for
 * consonants with ு or ூ (F=கு $=கூ K=மு %=மூ ...); vowels m=அ M=ஆ ,=இ <=ஈ c=உ C=ஊ v=எ V=ஏ I=ஐ
 * x=ஒ X=ஓ "=ஃ. A ு followed by h, + or } becomes ூ (Q{h = ஞூ).
 *
 * The signs ெ (n), ே (N) and ை (i) come in two orders:
 * BAMINI (0) as Bamini text stores them, before the consonant: nk = மெ, Nkh = மோ, nks = மௌ;
 * TYPED (5) as the keyboard builds a letter, after the consonant: kn = மெ, kNh = மோ, kns = மௌ.
 * Any other mode reads as BAMINI. A key that is none of these stays as it is.
 */
public class TamilUtil {
    public static final int BAMINI = 0;
    public static final int TYPED = 5;

    private static final char U = '\u0bc1';
    private static final char UU = '\u0bc2';

    private static final Map<Character, String> CONSONANTS = new HashMap<>();
    private static final Map<Character, String> AFTER = new HashMap<>();
    private static final Map<Character, String> BEFORE = new HashMap<>();
    private static final Map<Character, String> SINGLE = new HashMap<>();

    static {
        put(CONSONANTS, "fqrQlzjegkautyoswd[\\]`", "கஙசஞடணதநபமயரவலழளறனஜஷஸஹ");
        put(AFTER, "hpP;{_+}", "ாிீ்ுூூூ");
        put(BEFORE, "nNi", "ெேை");
        put(SINGLE, "FRLZJEDGKAUYSTOW", "குசுடுணுதுநுனுபுமுயுருலுளுவுழுறு", 2);
        put(SINGLE, "$#^%&*", "கூசூடூமூரூழூ", 2);
        put(SINGLE, "bB", "டிடீ", 2);
        put(SINGLE, "mM,<cCvVIxX\"", "அஆஇஈஉஊஎஏஐஒஓஃ");
    }

    private static void put(Map<Character, String> map, String keys, String letters) {
        put(map, keys, letters, 1);
    }

    private static void put(Map<Character, String> map, String keys, String letters, int width) {
        for (int i = 0; i < keys.length(); i++) {
            map.put(keys.charAt(i), letters.substring(i * width, i * width + width));
        }
    }

    public static String convertToTamil(int mode, String code) {
        StringBuilder out = new StringBuilder();
        boolean bare = false;
        int n = code.length();
        for (int i = 0; i < n; i++) {
            char c = code.charAt(i);
            char next = i + 1 < n ? code.charAt(i + 1) : 0;
            String consonant = CONSONANTS.get(c);
            if (mode != TYPED && BEFORE.containsKey(c) && CONSONANTS.containsKey(next)) {
                out.append(CONSONANTS.get(next));
                i++;
                i += appendSign(out, c, i + 1 < n ? code.charAt(i + 1) : 0);
                bare = false;
            } else if (consonant != null) {
                out.append(consonant);
                bare = true;
            } else if (bare && mode == TYPED && BEFORE.containsKey(c)) {
                i += appendSign(out, c, next);
                bare = false;
            } else if (bare && AFTER.containsKey(c)) {
                out.append(AFTER.get(c));
                bare = false;
            } else if ((c == 'h' || c == '+' || c == '}') && out.length() > 0 && out.charAt(out.length() - 1) == U) {
                out.setCharAt(out.length() - 1, UU);
            } else {
                out.append(SINGLE.containsKey(c) ? SINGLE.get(c) : String.valueOf(c));
                bare = false;
            }
        }
        return out.toString();
    }

    /**
     * Appends the sign of key n, N or i, joined with the key that follows it where they make one
     * vowel sign (n+h = ொ, N+h = ோ, n+s = ௌ); returns how many following keys it used.
     */
    private static int appendSign(StringBuilder out, char sign, char following) {
        if (sign == 'n' && following == 'h') {
            out.append('\u0bca');
            return 1;
        }
        if (sign == 'N' && following == 'h') {
            out.append('\u0bcb');
            return 1;
        }
        if (sign == 'n' && following == 's') {
            out.append('\u0bcc');
            return 1;
        }
        out.append(BEFORE.get(sign));
        return 0;
    }
}
