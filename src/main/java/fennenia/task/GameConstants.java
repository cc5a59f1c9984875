/*
 * Holds 23 int constants. At class load they are computed into a table from XOR and add/subtract
 * expressions, then copied into named static final fields, some public and some private.
 * initConstantTable must run before the copies, since every field reads from the table. Three
 * pairs of fields read the same index and so always hold equal values.
 */
package fennenia.task;

public class GameConstants {
    public static final int constant1;
    private static final int constant9;
    private static final int constant13;
    public static final int constant12;
    private static final int constant21;
    private static final int constant18;
    private static final int constant2;
    private static final int constant4;
    private static final int constant7;
    private static final int constant15;
    /**
     * Filled only by initConstantTable, with exactly 23 entries. The final fields keep whatever
     * was copied at load time, so later writes here would not reach them.
     */
    private static int[] constantTable;
    private static final int constant5;
    private static final int constant6;
    private static final int constant10;
    private static final int constant17;
    public static final int constant14;
    private static final int constant22;

    static {
        // Must run first, because each assignment below indexes constantTable, which is null until
        // this call.
        GameConstants.initConstantTable();
        constant0 = GameConstants.constantTable[0];
        constant1 = GameConstants.constantTable[1];
        constant2 = GameConstants.constantTable[2];
        constant3 = GameConstants.constantTable[3];
        constant4 = GameConstants.constantTable[4];
        constant5 = GameConstants.constantTable[5];
        constant6 = GameConstants.constantTable[6];
        constant7 = GameConstants.constantTable[7];
        constant8 = GameConstants.constantTable[8];
        constant9 = GameConstants.constantTable[9];
        constant10 = GameConstants.constantTable[10];
        constant11 = GameConstants.constantTable[11];
        constant12 = GameConstants.constantTable[12];
        // Reads index 9 again, so constant9Alt equals constant9. constant12Alt and constant11Alt
        // likewise repeat indexes 12 and 11.
        constant9Alt = GameConstants.constantTable[9];
        constant12Alt = GameConstants.constantTable[12];
        constant13 = GameConstants.constantTable[13];
        constant14 = GameConstants.constantTable[14];
        constant15 = GameConstants.constantTable[15];
        constant16 = GameConstants.constantTable[16];
        constant17 = GameConstants.constantTable[17];
        constant18 = GameConstants.constantTable[18];
        constant19 = GameConstants.constantTable[19];
        constant20 = GameConstants.constantTable[20];
        constant21 = GameConstants.constantTable[21];
        constant11Alt = GameConstants.constantTable[11];
        constant22 = GameConstants.constantTable[22];
    }

    private static void initConstantTable() {
        GameConstants.constantTable = new int[23];
        // Each entry is built only from literals and never from another entry, so editing one
        // affects only the fields that read that index.
        GameConstants.constantTable[0] = 0x2f ^ 0x7d;
        GameConstants.constantTable[1] = 0xe1 ^ 0xaf ^ (0xa ^ 0x39);
        GameConstants.constantTable[2] = 0xa ^ 0x51;
        // Java binds + and - tighter than ^, so this is (123 + 179 - 273 + 198) ^ (45 + 25 - -45 +
        // 16), that is 227 ^ 131. The double minus adds 45.
        GameConstants.constantTable[3] = 123 + 179 - 273 + 198 ^ 45 + 25 - -45 + 16;
        GameConstants.constantTable[4] = 0x61 ^ 0x3b;
        GameConstants.constantTable[5] = 7 + 207 - 57 + 82 ^ 137 + 94 - 160 + 115;
        GameConstants.constantTable[6] = 0xb ^ 0x3e ^ (0x44 ^ 0x26);
        GameConstants.constantTable[7] = 8 ^ 0x5b;
        GameConstants.constantTable[8] = 27 + 158 - 161 + 139 ^ 141 + 95 - 111 + 67;
        GameConstants.constantTable[9] = 0x71 ^ 3 ^ (0x17 ^ 0x2a);
        GameConstants.constantTable[10] = 0xb3 ^ 0x93 ^ (0x5d ^ 0x29);
        GameConstants.constantTable[11] = 0x7a ^ 0x14;
        GameConstants.constantTable[12] = 16 + 47 - -133 + 57 ^ 143 + 155 - 196 + 71;
        GameConstants.constantTable[13] = 0x2e ^ 0x36 ^ (0xc0 ^ 0x81);
        // Here ~ binds tighter than &, and the unary minus applies to the parenthesised AND. The
        // final & with (~9 & 0x1fff) keeps the result non-negative and below 0x2000.
        GameConstants.constantTable[14] = -(~0x250 & 0x1a77) & (~9 & 0x1fff);
        GameConstants.constantTable[15] = 0x58 ^ 0x28 ^ (0x3d ^ 0x13);
        GameConstants.constantTable[16] = 0x8b ^ 0xc0;
        GameConstants.constantTable[17] = 0xc ^ 0x19 ^ (0x39 ^ 0x74);
        GameConstants.constantTable[18] = 0x78 ^ 0x1a;
        GameConstants.constantTable[19] = 0xde ^ 0x9b ^ (0x28 ^ 0x30);
        GameConstants.constantTable[20] = 0xbf ^ 0xa6 ^ (0x26 ^ 0x69);
        GameConstants.constantTable[21] = 0x94 ^ 0xc5;
        GameConstants.constantTable[22] = 0x78 ^ 0x24;
    }

    /**
     * These finals are declared after the static block, but Java still lets that block assign them
     * by simple name. Each must be assigned there exactly once or the class does not compile.
     */
    public static final int constant16;
    public static final int constant9Alt;
    private static final int constant3;
    public static final int constant12Alt;
    private static final int constant20;
    private static final int constant8;
    private static final int constant0;
    private static final int constant19;
    public static final int constant11;
    public static final int constant11Alt;
}
