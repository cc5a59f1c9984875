/*
 * Builds a fixed catalogue of Setting objects, each pairing a text value with two mutable flags,
 * enabled and required. When the class loads, the static block fills a table of integer constants,
 * then turns each entry of a string table into plain text through one of three decoders (DES, a
 * cipher chosen by its arguments, or a repeating-key XOR), and finally builds one Setting per
 * decoded string. The integer table supplies every array index, size and flag used along the way,
 * so it must be filled before anything else reads it. Every built instance is exposed twice, once
 * as a named public constant and once inside the options list, so a change to a flag through
 * either reference is seen through the other.
 */
package fennenia.task;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Instances are mutable holders: the text is fixed at construction, while both flags can be
 * flipped afterwards through the setters; the shared constants below are single instances, so flag
 * changes on them are global to the program.
 */
public class Setting {
   /**
    * Text produced by one of the decoders during class loading; it can be null for a catalogue
    * entry whose decoding threw, because each decoder returns null on failure and the static block
    * passes that result straight to the constructor.
    */
   private final String value;
   /**
    * Starts true for option0 through option6 and false for every other constant; the setter may
    * change it at any time with no synchronisation.
    */
   private boolean enabled;
   private boolean required;
   /**
    * Filled once by initEncodedStrings and then only read by the static block; each slot is
    * addressed through an intConstants entry rather than a literal index.
    */
   private static String[] encodedStrings;
   /**
    * Lookup table of small integers used for indices, the array sizes, the cipher mode and the DES
    * key length; initIntConstants must run before any other static code touches it, or every
    * lookup fails with a NullPointerException.
    */
   private static int[] intConstants;
   /**
    * The named constants and the options list refer to the same objects, so each constant also
    * appears exactly once in the list, at the position given by its number.
    */
   public static final Setting option0;
   public static final Setting option1;
   public static final Setting option2;
   public static final Setting option3;
   public static final Setting option4;
   public static final Setting option5;
   public static final Setting option6;
   public static final Setting option7;
   public static final Setting option8;
   public static final Setting option9;
   public static final Setting option10;
   public static final Setting option11;
   public static final Setting option12;
   public static final Setting option13;
   public static final Setting option14;
   public static final Setting option15;
   public static final Setting option16;
   public static final Setting option17;
   public static final Setting option18;
   public static final Setting option19;
   public static final Setting option20;
   public static final Setting option21;
   public static final Setting option22;
   public static final Setting option23;
   public static final Setting option24;
   public static final Setting option25;
   public static final Setting option26;
   public static final Setting option27;
   public static final Setting option28;
   public static final Setting option29;
   public static final Setting option30;
   public static final Setting option31;
   public static final Setting option32;
   public static final Setting option33;
   public static final Setting option34;
   public static final Setting option35;
   public static final Setting option36;
   public static final Setting option37;
   public static final Setting option38;
   public static final Setting option39;
   public static final Setting option40;
   public static final Setting option41;
   public static final Setting option42;
   public static final Setting option43;
   public static final Setting option44;
   public static final Setting option45;
   public static final Setting option46;
   public static final Setting option47;
   public static final Setting option48;
   public static final Setting option49;
   public static final Setting option50;
   public static final Setting option51;
   public static final Setting option52;
   public static final Setting option53;
   public static final Setting option54;
   public static final Setting option55;
   public static final Setting option56;
   public static final Setting option57;
   public static final Setting option58;
   public static final Setting option59;
   public static final Setting option60;
   public static final Setting option61;
   public static final Setting option62;
   public static final Setting option63;
   public static final Setting option64;
   public static final Setting option65;
   public static final Setting option66;
   public static final Setting option67;
   public static final Setting option68;
   public static final Setting option69;
   public static final Setting option70;
   /**
    * Holds the catalogue in option-number order, from option0 through option70.
    */
   public static final List<Setting> options;

   /**
    * Decrypts Base64 text with DES: it hashes the key string, keeps the first intConstants[8]
    * bytes of the digest as the DES key, decrypts, and reads the result as UTF-8; any exception is
    * printed and turned into a null result.
    */
   private static String decryptDes(String data, String key) {
      try {
         // Arrays.copyOf truncates (or zero-pads) the digest to intConstants[8] bytes; that entry
         // is 76 ^ 68, which is 8, the key length DES accepts, so a longer digest is cut to its
         // first 8 bytes.
         SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         // intConstants[2] is two (the length of a two-space string), which is the value of
         // Cipher.DECRYPT_MODE, so the cipher is set up to decrypt.
         cipher.init(intConstants[2], secretKeySpec);
         // Order matters: the text is first turned into bytes, then Base64-decoded, then
         // decrypted, and only the decrypted bytes are read back as a UTF-8 string.
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         // Any failure (bad Base64, padding error, unavailable algorithm) is reported on standard
         // error and swallowed, so callers see null instead of an exception and class loading
         // continues.
         exception.printStackTrace();
         return null;
      }
   }

   /**
    * Same decrypt pattern as decryptDes, but the whole digest is used as the key with no
    * truncation, so the key length equals the digest length and must suit the algorithm named in
    * the SecretKeySpec and Cipher calls.
    */
   private static String decryptCipher(String data, String key) {
      try {
         SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(intConstants[2], secretKeySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         // As in decryptDes, failures become a printed stack trace plus a null return rather than
         // an exception.
         exception.printStackTrace();
         return null;
      }
   }

   /**
    * Reverses a repeating-key XOR: the Base64-decoded bytes are read as UTF-8 characters and each
    * character is XORed with the key character at the same position modulo the key length; unlike
    * the other two decoders it has no catch, so bad input raises an exception during class
    * loading.
    */
   private static String decryptXor(String data, String key) {
      // The XOR works on UTF-16 chars after UTF-8 decoding, not on raw bytes, so data and key must
      // have been combined the same way to round-trip.
      data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder builder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      // intConstants[0] is 0 (see initIntConstants), so both the key position and the loop index
      // start at the first character.
      int keyIndex = intConstants[0];
      char[] chars = data.toCharArray();
      int length = chars.length;
      int i = intConstants[0];

      while(isLessThan(i, length)) {
         char c = chars[i];
         // The key wraps around: with a 3-char key, data chars 0, 1, 2, 3 use key chars 0, 1, 2,
         // 0; for example a data char 0x63 XORed with a key char 0x61 gives 0x02.
         builder.append((char)(c ^ keyChars[keyIndex++ % keyChars.length]));
         i++;
      }

      // String.valueOf on a StringBuilder returns its current contents as a new String.
      return String.valueOf(builder);
   }

   /**
    * Plain strict comparison used as the loop test in decryptXor; it returns true only while left
    * is below right.
    */
   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   /**
    * Decodes one string per catalogue entry, choosing DES, the argument-named cipher or XOR per
    * slot; results are stored in slot order, and a DES or cipher slot that fails ends up holding
    * null.
    */
   private static void initEncodedStrings() {
      // The table is sized from intConstants[71], the same entry that sizes the settings array in
      // the static block, so both arrays have the same length.
      encodedStrings = new String[intConstants[71]];
      encodedStrings[intConstants[0]] = decryptCipher("", "");
      encodedStrings[intConstants[1]] = decryptCipher("", "");
      encodedStrings[intConstants[2]] = decryptDes("", "");
      encodedStrings[intConstants[3]] = decryptXor("", "");
      encodedStrings[intConstants[4]] = decryptXor("", "");
      encodedStrings[intConstants[5]] = decryptXor("", "");
      encodedStrings[intConstants[6]] = decryptCipher("", "");
      encodedStrings[intConstants[7]] = decryptCipher("", "");
      encodedStrings[intConstants[8]] = decryptXor("", "");
      encodedStrings[intConstants[9]] = decryptCipher("", "");
      encodedStrings[intConstants[10]] = decryptDes("", "");
      encodedStrings[intConstants[11]] = decryptXor("", "");
      encodedStrings[intConstants[12]] = decryptXor("", "");
      encodedStrings[intConstants[13]] = decryptXor("", "");
      encodedStrings[intConstants[14]] = decryptXor("", "");
      encodedStrings[intConstants[15]] = decryptCipher("", "");
      encodedStrings[intConstants[16]] = decryptCipher("", "");
      encodedStrings[intConstants[17]] = decryptDes("", "");
      encodedStrings[intConstants[18]] = decryptDes("", "");
      encodedStrings[intConstants[19]] = decryptCipher("", "");
      encodedStrings[intConstants[20]] = decryptDes("", "");
      encodedStrings[intConstants[21]] = decryptCipher("", "");
      encodedStrings[intConstants[22]] = decryptXor("", "");
      encodedStrings[intConstants[23]] = decryptXor("", "");
      encodedStrings[intConstants[24]] = decryptXor("", "");
      encodedStrings[intConstants[25]] = decryptCipher("", "");
      encodedStrings[intConstants[26]] = decryptCipher("", "");
      encodedStrings[intConstants[27]] = decryptCipher("", "");
      encodedStrings[intConstants[28]] = decryptCipher("", "");
      encodedStrings[intConstants[29]] = decryptDes("", "");
      encodedStrings[intConstants[30]] = decryptCipher("", "");
      encodedStrings[intConstants[31]] = decryptXor("", "");
      encodedStrings[intConstants[32]] = decryptCipher("", "");
      encodedStrings[intConstants[33]] = decryptXor("", "");
      encodedStrings[intConstants[34]] = decryptXor("", "");
      encodedStrings[intConstants[35]] = decryptDes("", "");
      encodedStrings[intConstants[36]] = decryptCipher("", "");
      encodedStrings[intConstants[37]] = decryptXor("", "");
      encodedStrings[intConstants[38]] = decryptDes("", "");
      encodedStrings[intConstants[39]] = decryptXor("", "");
      encodedStrings[intConstants[40]] = decryptCipher("", "");
      encodedStrings[intConstants[41]] = decryptDes("", "");
      encodedStrings[intConstants[42]] = decryptXor("", "");
      encodedStrings[intConstants[43]] = decryptCipher("", "");
      encodedStrings[intConstants[44]] = decryptDes("", "");
      encodedStrings[intConstants[45]] = decryptDes("", "");
      encodedStrings[intConstants[46]] = decryptCipher("", "");
      encodedStrings[intConstants[47]] = decryptCipher("", "");
      encodedStrings[intConstants[48]] = decryptXor("", "");
      encodedStrings[intConstants[49]] = decryptDes("", "");
      encodedStrings[intConstants[50]] = decryptXor("", "");
      encodedStrings[intConstants[51]] = decryptXor("", "");
      encodedStrings[intConstants[52]] = decryptDes("", "");
      encodedStrings[intConstants[53]] = decryptXor("", "");
      encodedStrings[intConstants[54]] = decryptCipher("", "");
      encodedStrings[intConstants[55]] = decryptXor("", "");
      encodedStrings[intConstants[56]] = decryptXor("", "");
      encodedStrings[intConstants[57]] = decryptCipher("", "");
      encodedStrings[intConstants[58]] = decryptXor("", "");
      encodedStrings[intConstants[59]] = decryptDes("", "");
      encodedStrings[intConstants[60]] = decryptXor("", "");
      encodedStrings[intConstants[61]] = decryptDes("", "");
      encodedStrings[intConstants[62]] = decryptDes("", "");
      encodedStrings[intConstants[63]] = decryptXor("", "");
      encodedStrings[intConstants[64]] = decryptXor("", "");
      encodedStrings[intConstants[65]] = decryptXor("", "");
      encodedStrings[intConstants[66]] = decryptDes("", "");
      encodedStrings[intConstants[67]] = decryptDes("", "");
      encodedStrings[intConstants[68]] = decryptDes("", "");
      encodedStrings[intConstants[69]] = decryptDes("", "");
      encodedStrings[intConstants[70]] = decryptXor("", "");
   }

   /**
    * Fills the integer table with values built from arithmetic, XOR and string-length expressions;
    * every entry is a compile-time-style computation with no inputs, so the result is the same on
    * each run.
    */
   private static void initIntConstants() {
      intConstants = new int[72];
      // Worked example: the left side is (9 + 88 + 84 + 0) ^ (68 + 76 - 60 + 77) = 181 ^ 161 = 20,
      // and the right side is 69 ^ 116 ^ 37 ^ -1 = 20 ^ -1 = ~20, so 20 & ~20 gives 0.
      intConstants[0] = (9 + 88 - -84 + 0 ^ 68 + 76 - 60 + 77) & (69 ^ 116 ^ (163 ^ 134) ^ -" ".length());
      // Entries 1, 2 and 3 come from string lengths of one, two and three spaces, giving 1, 2 and
      // 3.
      intConstants[1] = " ".length();
      intConstants[2] = "  ".length();
      intConstants[3] = "   ".length();
      intConstants[4] = 126 + 48 - 101 + 83 ^ 126 + 23 - 31 + 34;
      intConstants[5] = 90 ^ 95;
      intConstants[6] = 121 ^ 127;
      intConstants[7] = 221 ^ 145 ^ 193 ^ 138;
      // 76 ^ 68 is 8, the number of digest bytes decryptDes keeps for its DES key.
      intConstants[8] = 76 ^ 68;
      intConstants[9] = 135 ^ 142;
      intConstants[10] = 126 + 21 - 133 + 126 ^ 73 + 3 - 56 + 114;
      intConstants[11] = 190 ^ 181;
      intConstants[12] = 139 ^ 135;
      intConstants[13] = 78 ^ 67;
      intConstants[14] = 76 ^ 66;
      intConstants[15] = 89 ^ 86;
      intConstants[16] = 166 ^ 182;
      intConstants[17] = 38 ^ 23 ^ 19 ^ 51;
      intConstants[18] = 5 ^ 23;
      intConstants[19] = 183 ^ 164;
      intConstants[20] = 14 ^ 26;
      intConstants[21] = 78 ^ 57 ^ 240 ^ 146;
      intConstants[22] = 8 ^ 30;
      intConstants[23] = 8 + 131 - 124 + 176 ^ 85 + 6 - -49 + 28;
      intConstants[24] = 161 ^ 185;
      intConstants[25] = 169 ^ 176;
      intConstants[26] = 49 ^ 43;
      intConstants[27] = 162 ^ 185;
      intConstants[28] = 86 ^ 74;
      intConstants[29] = 41 ^ 52;
      intConstants[30] = 140 ^ 188 ^ 156 ^ 178;
      intConstants[31] = 192 ^ 161 ^ 110 ^ 16;
      intConstants[32] = 183 ^ 152 ^ 35 ^ 44;
      intConstants[33] = 248 ^ 140 ^ 96 ^ 53;
      intConstants[34] = 50 ^ 121 ^ 14 ^ 103;
      intConstants[35] = 228 ^ 199;
      intConstants[36] = 22 ^ 50;
      intConstants[37] = 134 ^ 163;
      intConstants[38] = 121 ^ 95;
      intConstants[39] = 160 + 179 - 188 + 32 ^ 92 + 10 - 45 + 87;
      intConstants[40] = 3 ^ 43;
      intConstants[41] = 34 ^ 11;
      intConstants[42] = 55 ^ 10 ^ 129 ^ 150;
      intConstants[43] = 17 + 19 - -100 + 26 ^ 116 + 129 - 238 + 130;
      intConstants[44] = 11 + 89 - 6 + 63 ^ 114 + 119 - 135 + 79;
      intConstants[45] = 130 ^ 175;
      intConstants[46] = 50 + 73 - 12 + 17 ^ 138 + 111 - 122 + 47;
      intConstants[47] = 54 ^ 25;
      intConstants[48] = 247 ^ 199;
      intConstants[49] = 25 ^ 40;
      intConstants[50] = 130 ^ 176;
      intConstants[51] = 55 + 24 - 48 + 132 ^ 77 + 78 - 30 + 19;
      intConstants[52] = 54 ^ 2;
      intConstants[53] = 44 ^ 25;
      intConstants[54] = 48 ^ 95 ^ 243 ^ 170;
      intConstants[55] = 54 + 30 - 38 + 123 ^ 4 + 94 - 13 + 73;
      intConstants[56] = 172 ^ 148;
      intConstants[57] = 90 + 20 - 48 + 79 ^ 1 + 55 - -24 + 100;
      intConstants[58] = 168 ^ 135 ^ 124 ^ 105;
      intConstants[59] = 165 + 152 - 237 + 99 ^ 119 + 40 - 45 + 22;
      intConstants[60] = 138 ^ 182;
      intConstants[61] = 164 ^ 147 ^ 153 ^ 147;
      intConstants[62] = 162 ^ 167 ^ 37 ^ 30;
      intConstants[63] = 30 ^ 33;
      intConstants[64] = 249 ^ 185;
      intConstants[65] = 94 ^ 31;
      intConstants[66] = 209 + 41 - 83 + 88 ^ 171 + 99 - 163 + 82;
      intConstants[67] = 138 + 90 - 208 + 203 ^ 100 + 19 - -4 + 33;
      intConstants[68] = 203 ^ 143;
      intConstants[69] = 16 + 59 - 41 + 99 ^ 54 + 67 - -21 + 50;
      intConstants[70] = 47 ^ 117 ^ 118 ^ 106;
      intConstants[71] = 20 + 116 - -31 + 54 ^ 73 + 95 - 102 + 88;
   }

   /**
    * May return null for an entry whose decoding failed, so callers that use the text need to
    * handle that case.
    */
   public String getValue() {
      return this.value;
   }

   /**
    * Changes the flag on this instance only, but because the catalogue constants are shared,
    * setting it on one of them changes it for every holder of that constant and for the options
    * list.
    */
   public void setRequired(boolean required) {
      this.required = required;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   /**
    * Joins the value, then enabled, then required into one string with literal separators between
    * them; a null value is rendered as the text null by string concatenation.
    */
   @Override
   public String toString() {
      return "" + this.value + "" + this.enabled + "" + this.required + "";
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public boolean isRequired() {
      return this.required;
   }

   /**
    * Public, so code outside this class can create further instances; those are not added to the
    * options list.
    */
   public Setting(String value, boolean enabled, boolean required) {
      this.value = value;
      this.enabled = enabled;
      this.required = required;
   }

   static {
      // initIntConstants must come first because initEncodedStrings and every constructor call
      // below index into intConstants.
      initIntConstants();
      initEncodedStrings();
      // intConstants[1] is 1, so 1 != 0 makes both flags true; this holds for option0 through
      // option6.
      option0 = new Setting(encodedStrings[intConstants[0]], intConstants[1] != 0, intConstants[1] != 0);
      option1 = new Setting(encodedStrings[intConstants[1]], intConstants[1] != 0, intConstants[1] != 0);
      option2 = new Setting(encodedStrings[intConstants[2]], intConstants[1] != 0, intConstants[1] != 0);
      option3 = new Setting(encodedStrings[intConstants[3]], intConstants[1] != 0, intConstants[1] != 0);
      option4 = new Setting(encodedStrings[intConstants[4]], intConstants[1] != 0, intConstants[1] != 0);
      option5 = new Setting(encodedStrings[intConstants[5]], intConstants[1] != 0, intConstants[1] != 0);
      option6 = new Setting(encodedStrings[intConstants[6]], intConstants[1] != 0, intConstants[1] != 0);
      // From here the string slots and the option numbers diverge: option32 through option70 take
      // slots 7 to 45 and option7 through option31 take slots 46 to 70, all with both flags false
      // because intConstants[0] != 0 is 0 != 0.
      option32 = new Setting(encodedStrings[intConstants[7]], intConstants[0] != 0, intConstants[0] != 0);
      option33 = new Setting(encodedStrings[intConstants[8]], intConstants[0] != 0, intConstants[0] != 0);
      option34 = new Setting(encodedStrings[intConstants[9]], intConstants[0] != 0, intConstants[0] != 0);
      option35 = new Setting(encodedStrings[intConstants[10]], intConstants[0] != 0, intConstants[0] != 0);
      option36 = new Setting(encodedStrings[intConstants[11]], intConstants[0] != 0, intConstants[0] != 0);
      option37 = new Setting(encodedStrings[intConstants[12]], intConstants[0] != 0, intConstants[0] != 0);
      option38 = new Setting(encodedStrings[intConstants[13]], intConstants[0] != 0, intConstants[0] != 0);
      option39 = new Setting(encodedStrings[intConstants[14]], intConstants[0] != 0, intConstants[0] != 0);
      option40 = new Setting(encodedStrings[intConstants[15]], intConstants[0] != 0, intConstants[0] != 0);
      option41 = new Setting(encodedStrings[intConstants[16]], intConstants[0] != 0, intConstants[0] != 0);
      option42 = new Setting(encodedStrings[intConstants[17]], intConstants[0] != 0, intConstants[0] != 0);
      option43 = new Setting(encodedStrings[intConstants[18]], intConstants[0] != 0, intConstants[0] != 0);
      option44 = new Setting(encodedStrings[intConstants[19]], intConstants[0] != 0, intConstants[0] != 0);
      option45 = new Setting(encodedStrings[intConstants[20]], intConstants[0] != 0, intConstants[0] != 0);
      option46 = new Setting(encodedStrings[intConstants[21]], intConstants[0] != 0, intConstants[0] != 0);
      option47 = new Setting(encodedStrings[intConstants[22]], intConstants[0] != 0, intConstants[0] != 0);
      option48 = new Setting(encodedStrings[intConstants[23]], intConstants[0] != 0, intConstants[0] != 0);
      option49 = new Setting(encodedStrings[intConstants[24]], intConstants[0] != 0, intConstants[0] != 0);
      option50 = new Setting(encodedStrings[intConstants[25]], intConstants[0] != 0, intConstants[0] != 0);
      option51 = new Setting(encodedStrings[intConstants[26]], intConstants[0] != 0, intConstants[0] != 0);
      option52 = new Setting(encodedStrings[intConstants[27]], intConstants[0] != 0, intConstants[0] != 0);
      option53 = new Setting(encodedStrings[intConstants[28]], intConstants[0] != 0, intConstants[0] != 0);
      option54 = new Setting(encodedStrings[intConstants[29]], intConstants[0] != 0, intConstants[0] != 0);
      option55 = new Setting(encodedStrings[intConstants[30]], intConstants[0] != 0, intConstants[0] != 0);
      option56 = new Setting(encodedStrings[intConstants[31]], intConstants[0] != 0, intConstants[0] != 0);
      option57 = new Setting(encodedStrings[intConstants[32]], intConstants[0] != 0, intConstants[0] != 0);
      option58 = new Setting(encodedStrings[intConstants[33]], intConstants[0] != 0, intConstants[0] != 0);
      option59 = new Setting(encodedStrings[intConstants[34]], intConstants[0] != 0, intConstants[0] != 0);
      option60 = new Setting(encodedStrings[intConstants[35]], intConstants[0] != 0, intConstants[0] != 0);
      option61 = new Setting(encodedStrings[intConstants[36]], intConstants[0] != 0, intConstants[0] != 0);
      option62 = new Setting(encodedStrings[intConstants[37]], intConstants[0] != 0, intConstants[0] != 0);
      option63 = new Setting(encodedStrings[intConstants[38]], intConstants[0] != 0, intConstants[0] != 0);
      option64 = new Setting(encodedStrings[intConstants[39]], intConstants[0] != 0, intConstants[0] != 0);
      option65 = new Setting(encodedStrings[intConstants[40]], intConstants[0] != 0, intConstants[0] != 0);
      option66 = new Setting(encodedStrings[intConstants[41]], intConstants[0] != 0, intConstants[0] != 0);
      option67 = new Setting(encodedStrings[intConstants[42]], intConstants[0] != 0, intConstants[0] != 0);
      option68 = new Setting(encodedStrings[intConstants[43]], intConstants[0] != 0, intConstants[0] != 0);
      option69 = new Setting(encodedStrings[intConstants[44]], intConstants[0] != 0, intConstants[0] != 0);
      option70 = new Setting(encodedStrings[intConstants[45]], intConstants[0] != 0, intConstants[0] != 0);
      option7 = new Setting(encodedStrings[intConstants[46]], intConstants[0] != 0, intConstants[0] != 0);
      option8 = new Setting(encodedStrings[intConstants[47]], intConstants[0] != 0, intConstants[0] != 0);
      option9 = new Setting(encodedStrings[intConstants[48]], intConstants[0] != 0, intConstants[0] != 0);
      option10 = new Setting(encodedStrings[intConstants[49]], intConstants[0] != 0, intConstants[0] != 0);
      option11 = new Setting(encodedStrings[intConstants[50]], intConstants[0] != 0, intConstants[0] != 0);
      option12 = new Setting(encodedStrings[intConstants[51]], intConstants[0] != 0, intConstants[0] != 0);
      option13 = new Setting(encodedStrings[intConstants[52]], intConstants[0] != 0, intConstants[0] != 0);
      option14 = new Setting(encodedStrings[intConstants[53]], intConstants[0] != 0, intConstants[0] != 0);
      option15 = new Setting(encodedStrings[intConstants[54]], intConstants[0] != 0, intConstants[0] != 0);
      option16 = new Setting(encodedStrings[intConstants[55]], intConstants[0] != 0, intConstants[0] != 0);
      option17 = new Setting(encodedStrings[intConstants[56]], intConstants[0] != 0, intConstants[0] != 0);
      option18 = new Setting(encodedStrings[intConstants[57]], intConstants[0] != 0, intConstants[0] != 0);
      option19 = new Setting(encodedStrings[intConstants[58]], intConstants[0] != 0, intConstants[0] != 0);
      option20 = new Setting(encodedStrings[intConstants[59]], intConstants[0] != 0, intConstants[0] != 0);
      option21 = new Setting(encodedStrings[intConstants[60]], intConstants[0] != 0, intConstants[0] != 0);
      option22 = new Setting(encodedStrings[intConstants[61]], intConstants[0] != 0, intConstants[0] != 0);
      option23 = new Setting(encodedStrings[intConstants[62]], intConstants[0] != 0, intConstants[0] != 0);
      option24 = new Setting(encodedStrings[intConstants[63]], intConstants[0] != 0, intConstants[0] != 0);
      option25 = new Setting(encodedStrings[intConstants[64]], intConstants[0] != 0, intConstants[0] != 0);
      option26 = new Setting(encodedStrings[intConstants[65]], intConstants[0] != 0, intConstants[0] != 0);
      option27 = new Setting(encodedStrings[intConstants[66]], intConstants[0] != 0, intConstants[0] != 0);
      option28 = new Setting(encodedStrings[intConstants[67]], intConstants[0] != 0, intConstants[0] != 0);
      option29 = new Setting(encodedStrings[intConstants[68]], intConstants[0] != 0, intConstants[0] != 0);
      option30 = new Setting(encodedStrings[intConstants[69]], intConstants[0] != 0, intConstants[0] != 0);
      option31 = new Setting(encodedStrings[intConstants[70]], intConstants[0] != 0, intConstants[0] != 0);
      // Sized by intConstants[71], matching the decoded-string table.
      Setting[] settings = new Setting[intConstants[71]];
      // Slots are filled in option-number order, each through the intConstants entry with the same
      // index as the option number, so the list order follows the names rather than the order of
      // string slots above.
      settings[intConstants[0]] = option0;
      settings[intConstants[1]] = option1;
      settings[intConstants[2]] = option2;
      settings[intConstants[3]] = option3;
      settings[intConstants[4]] = option4;
      settings[intConstants[5]] = option5;
      settings[intConstants[6]] = option6;
      settings[intConstants[7]] = option7;
      settings[intConstants[8]] = option8;
      settings[intConstants[9]] = option9;
      settings[intConstants[10]] = option10;
      settings[intConstants[11]] = option11;
      settings[intConstants[12]] = option12;
      settings[intConstants[13]] = option13;
      settings[intConstants[14]] = option14;
      settings[intConstants[15]] = option15;
      settings[intConstants[16]] = option16;
      settings[intConstants[17]] = option17;
      settings[intConstants[18]] = option18;
      settings[intConstants[19]] = option19;
      settings[intConstants[20]] = option20;
      settings[intConstants[21]] = option21;
      settings[intConstants[22]] = option22;
      settings[intConstants[23]] = option23;
      settings[intConstants[24]] = option24;
      settings[intConstants[25]] = option25;
      settings[intConstants[26]] = option26;
      settings[intConstants[27]] = option27;
      settings[intConstants[28]] = option28;
      settings[intConstants[29]] = option29;
      settings[intConstants[30]] = option30;
      settings[intConstants[31]] = option31;
      settings[intConstants[32]] = option32;
      settings[intConstants[33]] = option33;
      settings[intConstants[34]] = option34;
      settings[intConstants[35]] = option35;
      settings[intConstants[36]] = option36;
      settings[intConstants[37]] = option37;
      settings[intConstants[38]] = option38;
      settings[intConstants[39]] = option39;
      settings[intConstants[40]] = option40;
      settings[intConstants[41]] = option41;
      settings[intConstants[42]] = option42;
      settings[intConstants[43]] = option43;
      settings[intConstants[44]] = option44;
      settings[intConstants[45]] = option45;
      settings[intConstants[46]] = option46;
      settings[intConstants[47]] = option47;
      settings[intConstants[48]] = option48;
      settings[intConstants[49]] = option49;
      settings[intConstants[50]] = option50;
      settings[intConstants[51]] = option51;
      settings[intConstants[52]] = option52;
      settings[intConstants[53]] = option53;
      settings[intConstants[54]] = option54;
      settings[intConstants[55]] = option55;
      settings[intConstants[56]] = option56;
      settings[intConstants[57]] = option57;
      settings[intConstants[58]] = option58;
      settings[intConstants[59]] = option59;
      settings[intConstants[60]] = option60;
      settings[intConstants[61]] = option61;
      settings[intConstants[62]] = option62;
      settings[intConstants[63]] = option63;
      settings[intConstants[64]] = option64;
      settings[intConstants[65]] = option65;
      settings[intConstants[66]] = option66;
      settings[intConstants[67]] = option67;
      settings[intConstants[68]] = option68;
      settings[intConstants[69]] = option69;
      settings[intConstants[70]] = option70;
      // Arrays.asList wraps the array as a fixed-size list backed by it: add and remove throw
      // UnsupportedOperationException, while set writes through to the array, which no longer has
      // any other reference once this block ends.
      options = Arrays.asList(settings);
   }
}
