/*
 * Declares a table of public static int fields, index001 through index363, and public static int
 * arrays, styleableAttrs001 through styleableAttrs148, with no methods, so the class only stores
 * values and readers reach them through the class name; being abstract, it cannot itself be
 * created with new. Nothing in the class ties an index field to an array, so a reader who uses an
 * index value as a position must pair it with an array whose length is greater than that value.
 * Every field gets its value from its initializer, in textual order, when the class is first
 * initialized, and because none is final the first read of any field triggers that step. After
 * that any code can reassign a field or overwrite an array element, and every later reader sees
 * the change, while fields with no initializer keep the int default 0.
 */
package app.styles;

// Attribute indexes and attribute id sets for styleable lookups.
public abstract class StyleableIds
{
    /**
     * Each index field is a plain int, and the values in this table run from 0 to 74 and repeat
     * freely: index001, index115, index192, index197, index211, index331 and index352 all hold 12,
     * so a reader holding just the number cannot tell which field supplied it. A value v works as
     * a position only when 0 <= v < length. For index001 = 12 that means at least 13 entries:
     * styleableAttrs001, with 29 entries, accepts it, while styleableAttrs005, with 6, would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static int index001 = 12;
    /**
     * No index field is final, so none is a compile-time constant. Other classes cannot have it
     * inlined at compile time, each read fetches the current value at run time, and it cannot
     * serve as a case label in a switch, which needs a constant expression. Reassigning index002
     * from 34 to another number would therefore change every later read in every class.
     */
    public static int index002 = 34;
    public static int index003 = 7;
    public static int index004 = 1;
    public static int index005 = 14;
    public static int index006 = 3;
    public static int index007 = 17;
    /**
     * Only index008, index015, index023 and index031 hold values of 71 or more (71, 72, 73 and
     * 74). Position 71 needs at least 72 entries, and only styleableAttrs019 (127 entries),
     * styleableAttrs039, styleableAttrs040 and styleableAttrs042 (each over 100),
     * styleableAttrs068 (76) and styleableAttrs138 (75) are that long; every other array here has
     * at most 42 entries.
     */
    public static int index008 = 71;
    public static int index009 = 13;
    public static int index010 = 35;
    public static int index011 = 2;
    public static int index012 = 15;
    public static int index013 = 4;
    public static int index014 = 18;
    public static int index015 = 72;
    public static int index016 = 14;
    public static int index017 = 36;
    public static int index018 = 1;
    public static int index019 = 3;
    public static int index020 = 16;
    public static int index021 = 5;
    public static int index022 = 19;
    public static int index023 = 73;
    public static int index024 = 15;
    public static int index025 = 37;
    public static int index026 = 2;
    public static int index027 = 4;
    public static int index028 = 17;
    public static int index029 = 6;
    public static int index030 = 20;
    /**
     * 74 is the largest value any index field holds. It fits styleableAttrs138 exactly, since that
     * array's 75 entries give valid positions 0 to 74. It fits styleableAttrs068, with 76 entries,
     * with one position to spare.
     */
    public static int index031 = 74;
    public static int index032 = 16;
    public static int index033 = 39;
    public static int index034 = 3;
    public static int index035 = 18;
    public static int index036 = 7;
    public static int index037 = 21;
    public static int index038 = 17;
    public static int index039 = 40;
    public static int index040 = 4;
    /**
     * No initializer, so this field holds the int default 0 from class initialization onward. 0 is
     * a valid position in any array with at least one entry, but not in the empty
     * styleableAttrs004 and styleableAttrs014. A reader cannot tell this default from an explicit
     * 0.
     */
    public static int index041;
    public static int index042 = 19;
    public static int index043 = 8;
    public static int index044 = 22;
    /**
     * Left at the default 0 like index041 and the field that follows, so index045 and index046
     * compare equal to each other and to every other uninitialized index field.
     */
    public static int index045;
    public static int index046;
    public static int index047 = 18;
    public static int index048 = 41;
    public static int index049 = 5;
    /**
     * From here the small values 1 and 2 recur densely: index050, index054 and index055 hold 1,
     * and index058, index061 and index062 hold 2. Many fields therefore point at the same
     * position, and both values are in range for any array of at least two or three entries.
     */
    public static int index050 = 1;
    public static int index051 = 20;
    public static int index052 = 9;
    public static int index053 = 23;
    public static int index054 = 1;
    public static int index055 = 1;
    public static int index056 = 19;
    public static int index057 = 7;
    public static int index058 = 2;
    public static int index059 = 21;
    public static int index060 = 24;
    public static int index061 = 2;
    public static int index062 = 2;
    public static int index063 = 20;
    public static int index064 = 8;
    public static int index065 = 22;
    public static int index066 = 25;
    public static int index067 = 3;
    public static int index068 = 21;
    public static int index069 = 9;
    public static int index070 = 23;
    public static int index071 = 26;
    public static int index072 = 4;
    public static int index073 = 22;
    /**
     * Default 0 again. Code that reads it while class initialization is still running sees the
     * same 0, because no later step assigns it.
     */
    public static int index074;
    public static int index075 = 10;
    public static int index076;
    public static int index077 = 27;
    public static int index078 = 5;
    public static int index079 = 24;
    public static int index080 = 1;
    public static int index081 = 1;
    public static int index082 = 28;
    public static int index083 = 6;
    public static int index084;
    public static int index085;
    public static int index086 = 2;
    public static int index087;
    public static int index088 = 29;
    public static int index089 = 7;
    public static int index090;
    public static int index091 = 1;
    public static int index092 = 1;
    public static int index093 = 3;
    public static int index094 = 30;
    public static int index095 = 8;
    public static int index096 = 1;
    public static int index097 = 2;
    public static int index098 = 2;
    public static int index099 = 4;
    public static int index100 = 31;
    public static int index101 = 9;
    public static int index102 = 2;
    public static int index103 = 3;
    public static int index104 = 3;
    public static int index105 = 32;
    public static int index106 = 10;
    public static int index107;
    public static int index108 = 4;
    public static int index109 = 4;
    public static int index110 = 33;
    public static int index111 = 11;
    public static int index112 = 5;
    public static int index113 = 5;
    public static int index114 = 34;
    public static int index115 = 12;
    public static int index116 = 6;
    public static int index117 = 6;
    public static int index118;
    public static int index119 = 35;
    public static int index120 = 13;
    public static int index121;
    public static int index122 = 7;
    public static int index123;
    public static int index124 = 36;
    public static int index125 = 14;
    public static int index126 = 1;
    public static int index127;
    public static int index128 = 8;
    public static int index129 = 1;
    public static int index130 = 37;
    public static int index131 = 15;
    public static int index132 = 3;
    public static int index133 = 1;
    public static int index134 = 9;
    public static int index135 = 2;
    public static int index136 = 38;
    public static int index137 = 16;
    public static int index138 = 4;
    public static int index139 = 2;
    public static int index140;
    public static int index141 = 3;
    public static int index142 = 39;
    public static int index143 = 17;
    public static int index144 = 5;
    public static int index145 = 3;
    public static int index146 = 4;
    public static int index147 = 40;
    public static int index148 = 18;
    public static int index149 = 6;
    public static int index150 = 4;
    public static int index151;
    public static int index152 = 5;
    public static int index153 = 41;
    public static int index154 = 19;
    public static int index155 = 7;
    public static int index156 = 5;
    public static int index157 = 1;
    public static int index158;
    public static int index159;
    public static int index160 = 6;
    public static int index161 = 42;
    public static int index162 = 20;
    public static int index163 = 8;
    public static int index164 = 6;
    public static int index165 = 2;
    public static int index166 = 1;
    public static int index167 = 7;
    public static int index168 = 43;
    public static int index169 = 21;
    public static int index170 = 9;
    public static int index171 = 7;
    public static int index172 = 3;
    public static int index173 = 2;
    public static int index174 = 8;
    public static int index175 = 44;
    public static int index176 = 22;
    public static int index177 = 10;
    public static int index178 = 8;
    public static int index179 = 4;
    public static int index180 = 3;
    public static int index181 = 9;
    public static int index182 = 45;
    public static int index183 = 23;
    public static int index184 = 11;
    public static int index185 = 9;
    public static int index186 = 6;
    public static int index187 = 4;
    public static int index188;
    public static int index189 = 10;
    public static int index190 = 46;
    public static int index191 = 24;
    public static int index192 = 12;
    public static int index193 = 10;
    public static int index194 = 7;
    public static int index195 = 5;
    public static int index196 = 1;
    public static int index197 = 12;
    public static int index198 = 47;
    public static int index199 = 25;
    public static int index200 = 13;
    public static int index201;
    public static int index202 = 11;
    public static int index203 = 8;
    public static int index204 = 6;
    public static int index205 = 2;
    public static int index206 = 14;
    public static int index207 = 48;
    public static int index208 = 26;
    public static int index209 = 14;
    public static int index210 = 1;
    public static int index211 = 12;
    public static int index212 = 9;
    public static int index213 = 7;
    public static int index214 = 3;
    public static int index215 = 49;
    public static int index216 = 27;
    public static int index217 = 15;
    public static int index218 = 13;
    public static int index219 = 10;
    public static int index220 = 8;
    public static int index221 = 4;
    public static int index222;
    public static int index223 = 50;
    public static int index224 = 16;
    public static int index225 = 14;
    public static int index226 = 9;
    public static int index227 = 5;
    public static int index228 = 51;
    public static int index229 = 17;
    public static int index230;
    public static int index231 = 15;
    public static int index232 = 10;
    public static int index233 = 6;
    public static int index234;
    public static int index235 = 52;
    public static int index236 = 18;
    public static int index237 = 16;
    public static int index238;
    public static int index239 = 11;
    public static int index240 = 7;
    public static int index241 = 1;
    public static int index242 = 53;
    public static int index243;
    public static int index244;
    public static int index245 = 19;
    public static int index246 = 17;
    public static int index247 = 1;
    public static int index248 = 8;
    public static int index249 = 2;
    public static int index250 = 54;
    public static int index251 = 1;
    public static int index252 = 2;
    public static int index253 = 20;
    public static int index254 = 19;
    public static int index255 = 2;
    public static int index256;
    public static int index257 = 9;
    public static int index258 = 3;
    public static int index259 = 55;
    public static int index260 = 2;
    public static int index261 = 21;
    public static int index262 = 20;
    public static int index263 = 3;
    public static int index264 = 1;
    public static int index265 = 4;
    public static int index266 = 56;
    public static int index267 = 3;
    public static int index268;
    public static int index269 = 22;
    public static int index270 = 21;
    public static int index271 = 2;
    public static int index272 = 5;
    public static int index273 = 57;
    public static int index274 = 4;
    public static int index275 = 1;
    public static int index276 = 23;
    public static int index277;
    public static int index278;
    public static int index279 = 3;
    public static int index280 = 2;
    public static int index281 = 6;
    public static int index282 = 58;
    public static int index283 = 5;
    public static int index284 = 2;
    public static int index285 = 24;
    public static int index286 = 1;
    public static int index287;
    public static int index288 = 1;
    public static int index289 = 4;
    public static int index290 = 3;
    public static int index291 = 7;
    public static int index292 = 59;
    public static int index293 = 6;
    public static int index294 = 3;
    public static int index295 = 25;
    public static int index296 = 2;
    public static int index297 = 1;
    public static int index298 = 5;
    public static int index299 = 4;
    public static int index300 = 8;
    public static int index301 = 60;
    public static int index302 = 7;
    public static int index303 = 4;
    public static int index304 = 26;
    public static int index305 = 2;
    public static int index306;
    public static int index307 = 6;
    public static int index308 = 5;
    public static int index309 = 9;
    public static int index310 = 61;
    public static int index311 = 8;
    public static int index312 = 5;
    public static int index313 = 27;
    public static int index314 = 3;
    public static int index315 = 1;
    public static int index316 = 7;
    public static int index317 = 6;
    public static int index318 = 10;
    public static int index319 = 62;
    public static int index320 = 6;
    public static int index321 = 28;
    public static int index322 = 4;
    public static int index323 = 8;
    public static int index324 = 11;
    /**
     * The upper values resume at 65 here and rise to 70 by index363. Position 65 needs an array of
     * at least 66 entries, so again only the six long arrays named at index008 can take it.
     */
    public static int index325 = 65;
    public static int index326 = 7;
    public static int index327 = 29;
    public static int index328 = 5;
    public static int index329;
    public static int index330 = 9;
    public static int index331 = 12;
    public static int index332 = 66;
    public static int index333;
    public static int index334 = 8;
    public static int index335 = 30;
    public static int index336 = 1;
    public static int index337 = 10;
    public static int index338 = 13;
    public static int index339 = 67;
    public static int index340 = 1;
    public static int index341 = 9;
    public static int index342 = 31;
    public static int index343;
    public static int index344 = 11;
    public static int index345;
    public static int index346 = 14;
    public static int index347 = 68;
    public static int index348 = 2;
    public static int index349 = 10;
    public static int index350 = 32;
    public static int index351 = 2;
    public static int index352 = 12;
    public static int index353 = 1;
    public static int index354 = 15;
    public static int index355 = 69;
    public static int index356 = 11;
    public static int index357 = 33;
    public static int index358 = 4;
    public static int index359;
    public static int index360 = 13;
    public static int index361 = 2;
    public static int index362 = 16;
    /**
     * Final index field, holding 70, which needs an array of at least 71 entries. The array
     * initializers that follow do not read any index field, so reassigning an index field never
     * changes the arrays.
     */
    public static int index363 = 70;

    /**
     * The C-style form int name[] declares the same int[] type as int[] name. Each array literal
     * is built once during class initialization, and the field then refers to that single array
     * object. A write to an element changes it for every reader holding the array, while
     * reassigning the field only changes what later reads of the field return. This array has 29
     * entries, so valid positions are 0 to 28.
     */
    public static int styleableAttrs001[] = {2130968667, 2130968675, 2130968676, 2130968961, 2130968962, 2130968963,
            2130968964, 2130968965, 2130968966, 2130969011, 2130969036, 2130969037, 2130969070, 2130969228, 2130969236,
            2130969245, 2130969246, 2130969253, 2130969276, 2130969308, 2130969439, 2130969617, 2130969682, 2130969695,
            2130969696, 2130969884, 2130969889, 2130970047, 2130970062};
    /**
     * A one-entry array accepts only position 0. The same value also opens styleableAttrs044,
     * styleableAttrs070 and styleableAttrs106, but each literal creates a distinct array, so ==
     * between any two of them is false even where the contents match.
     */
    public static int styleableAttrs002[] = {16842931};
    /**
     * Its one value is also the first entry of styleableAttrs027, position 3 of styleableAttrs138,
     * position 4 of styleableAttrs141 and position 11 of styleableAttrs039. A position found for a
     * value in one array does not carry over to another.
     */
    public static int styleableAttrs003[] = {16843071};
    /**
     * Empty array of length 0. A loop over it runs no iterations, and reading any position, even
     * 0, throws ArrayIndexOutOfBoundsException. The literal still allocates a real array, so the
     * field is not null.
     */
    public static int styleableAttrs004[] = {};
    /**
     * Five of these six values (2130968667, 2130968675, 2130969228, 2130969889, 2130970062) also
     * appear in styleableAttrs001, at different positions. 2130969228 sits at position 3 here but
     * at position 13 in styleableAttrs001, so a position means something only for the array it was
     * taken against.
     */
    public static int styleableAttrs005[] = {2130968667, 2130968675, 2130968839, 2130969228, 2130969889, 2130970062};
    public static int styleableAttrs006[] = {2130969102, 2130969284};
    public static int styleableAttrs007[] = {16842994, 2130968752, 2130968755, 2130969427, 2130969428, 2130969612,
            2130969811, 2130969831};
    /**
     * Six entries in strictly ascending order, valid positions 0 to 5. styleableAttrs128 holds the
     * same six values in the same order.
     */
    public static int styleableAttrs008[] = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Two entries. The second, 16843161, is also the first entry of styleableAttrs010 and the only
     * entry of styleableAttrs129, so that value sits at position 1 here and at position 0 in both
     * of those.
     */
    public static int styleableAttrs009[] = {16842960, 16843161};
    public static int styleableAttrs010[] = {16843161, 16843849, 16843850, 16843851};
    public static int styleableAttrs011[] = {16842964, 16843919, 16844096, 2130969070, 2130969103, 2130969416,
            2130969417, 2130969418, 2130969872};
    public static int styleableAttrs012[] = {2130969863, 2130969864, 2130969868, 2130969869};
    public static int styleableAttrs013[] = {2130969412, 2130969413, 2130969414};
    /**
     * Second empty array. It is a separate object from styleableAttrs004, so Arrays.equals reports
     * the two equal while == does not, and both throw on any element read.
     */
    public static int styleableAttrs014[] = {};
    public static int styleableAttrs015[] = {16843033, 2130969849, 2130970044, 2130970045};
    public static int styleableAttrs016[] = {16843074, 2130970037, 2130970038, 2130970039};
    public static int styleableAttrs017[] = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static int styleableAttrs018[] = {16842804, 2130968653, 2130968654, 2130968655, 2130968656, 2130968657,
            2130969049, 2130969050, 2130969051, 2130969052, 2130969054, 2130969055, 2130969056, 2130969057, 2130969074,
            2130969152, 2130969190, 2130969200, 2130969340, 2130969420, 2130969937, 2130970007};
    /**
     * 127 entries, so positions 0 to 126 are valid, which covers every index value in the table.
     * The first two values are in the lower numeric range, the rest in the upper range, and the
     * sequence rises steadily from 16842839 to 2130970151.
     */
    public static int styleableAttrs019[] = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582,
            2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591,
            2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
            2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610,
            2130968611, 2130968617, 2130968627, 2130968628, 2130968629, 2130968630, 2130968651, 2130968724, 2130968744,
            2130968745, 2130968746, 2130968747, 2130968748, 2130968758, 2130968759, 2130968786, 2130968797, 2130968855,
            2130968856, 2130968857, 2130968861, 2130968862, 2130968863, 2130968864, 2130968890, 2130968892, 2130968914,
            2130968977, 2130969033, 2130969034, 2130969035, 2130969039, 2130969044, 2130969062, 2130969063, 2130969066,
            2130969067, 2130969068, 2130969245, 2130969267, 2130969423, 2130969424, 2130969425, 2130969426, 2130969429,
            2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969647,
            2130969648, 2130969649, 2130969681, 2130969683, 2130969704, 2130969706, 2130969707, 2130969708, 2130969763,
            2130969764, 2130969765, 2130969766, 2130969841, 2130969842, 2130969901, 2130969972, 2130969974, 2130969975,
            2130969976, 2130969978, 2130969979, 2130969980, 2130969981, 2130969995, 2130969996, 2130970065, 2130970066,
            2130970068, 2130970069, 2130970121, 2130970142, 2130970143, 2130970144, 2130970145, 2130970146, 2130970147,
            2130970148, 2130970149, 2130970150, 2130970151};
    public static int styleableAttrs020[] = {2130968649, 2130968668, 2130968679, 2130968680, 2130968681, 2130968682,
            2130968683, 2130968684, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692,
            2130968693, 2130968694, 2130968695, 2130968696, 2130969250, 2130969251, 2130969339, 2130969529, 2130969533,
            2130969625, 2130969627, 2130970118, 2130970119};
    public static int styleableAttrs021[] = {16843065, 2130969233, 2130969275, 2130969278, 2130969283, 2130969550,
            2130969803, 2130969805, 2130970078, 2130970081, 2130970096, 2130970130, 2130970136, 2130970138, 2130970139,
            2130970140};
    public static int styleableAttrs022[] = {2130968626, 2130968677, 2130969070, 2130969134, 2130969135, 2130969136,
            2130969137, 2130969138, 2130969139, 2130969140, 2130969237, 2130969545, 2130969616, 2130969639, 2130969641,
            2130969642, 2130969718};
    public static int styleableAttrs023[] = {16843072, 2130968934, 2130969301, 2130969770, 2130969778};
    public static int styleableAttrs024[] = {16843039, 16843040, 16843840, 2130968677, 2130968705, 2130968706,
            2130968707, 2130968708, 2130968709, 2130968710, 2130968712, 2130968713, 2130968714, 2130968715, 2130969209,
            2130969469, 2130969470, 2130969471, 2130969639, 2130969641, 2130969642, 2130969646, 2130969770, 2130969778,
            2130969802};
    /**
     * A single entry, so only position 0 is valid, and length is 1 for any loop bound.
     */
    public static int styleableAttrs025[] = {2130968631};
    public static int styleableAttrs026[] = {2130969703, 2130969801};
    public static int styleableAttrs027[] = {16843071, 16843072, 2130968762, 2130968763, 2130968764, 2130968766,
            2130968767, 2130968768, 2130968968, 2130968969, 2130968971, 2130968972, 2130968974};
    public static int styleableAttrs028[] = {2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775,
            2130968776, 2130968777, 2130968778, 2130968779, 2130968780};
    public static int styleableAttrs029[] = {16843016, 2130968783, 2130968784, 2130968785};
    public static int styleableAttrs030[] = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
            2130968789, 2130968790, 2130968794, 2130968795, 2130968798, 2130968799, 2130968800, 2130968802, 2130968803,
            2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968813, 2130968814, 2130968815, 2130968817,
            2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 2130969089, 2130969234,
            2130969254, 2130969259, 2130969729, 2130969770, 2130969778, 2130969808, 2130969997, 2130970012};
    public static int styleableAttrs031[] = {2130968788, 2130968809, 2130968810, 2130968811, 2130969767, 2130969832,
            2130969833};
    public static int styleableAttrs032[] = {2130969274, 2130969277, 2130969279, 2130969281, 2130969282};
    public static int styleableAttrs033[] = {2130968828, 2130968831};
    public static int styleableAttrs034[] = {2130968829, 2130969503, 2130969768};
    public static int styleableAttrs035[] = {2130968844, 2130968845, 2130968846, 2130968847, 2130968848, 2130968975,
            2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122,
            2130969123, 2130969124, 2130969133, 2130969202, 2130969532, 2130969751, 2130969753, 2130969873, 2130969884,
            2130969886, 2130970047, 2130970049, 2130970050, 2130970057, 2130970058, 2130970061, 2130970064};
    public static int styleableAttrs036[] = {2130969350, 2130969351};
    public static int styleableAttrs037[] = {16843173, 16843551, 16844359, 2130968632, 2130969332};
    public static int styleableAttrs038[] = {16843015, 2130968749, 2130968760, 2130968761};
    /**
     * Over 100 entries and shares a long ascending run with styleableAttrs040 and
     * styleableAttrs042. The runs differ in places: 2130969370 and 2130969393 appear here but not
     * in styleableAttrs042. Each value after a difference therefore shifts position, so one
     * position never identifies the same value across the three arrays.
     */
    public static int styleableAttrs039[] = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968635, 2130968638, 2130968700, 2130968701, 2130968702, 2130968782, 2130968939, 2130968940, 2130969048,
            2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178,
            2130969179, 2130969180, 2130969181, 2130969182, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188,
            2130969223, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359,
            2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368,
            2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377,
            2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386,
            2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395,
            2130969396, 2130969397, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405,
            2130969406, 2130969407, 2130969410, 2130969415, 2130969600, 2130969607, 2130969655, 2130969663, 2130969674,
            2130969698, 2130969699, 2130969700, 2130970099, 2130970101, 2130970103, 2130970126};
    /**
     * 115 entries, again mostly the long run shared with styleableAttrs039. Values such as
     * 2130968821 to 2130968825 and 2130969411 appear here but not in styleableAttrs039, so its
     * positions diverge early from that array's.
     */
    public static int styleableAttrs040[] = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
            16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071,
            16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968700, 2130968701,
            2130968702, 2130968782, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130968936, 2130968939,
            2130968940, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177,
            2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969184, 2130969185, 2130969186, 2130969187,
            2130969188, 2130969223, 2130969344, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357,
            2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366,
            2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375,
            2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384,
            2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393,
            2130969394, 2130969395, 2130969396, 2130969397, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403,
            2130969404, 2130969405, 2130969406, 2130969407, 2130969410, 2130969411, 2130969415};
    public static int styleableAttrs041[] = {2130968959, 2130969669};
    /**
     * 123 entries. Unlike styleableAttrs039 it carries 16843189 and 16843190 among the lower
     * values and lacks 2130969370 and 2130969393, so the same upper value usually sits at a
     * different position than in styleableAttrs039 or styleableAttrs040.
     */
    public static int styleableAttrs042[] = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552,
            16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
            16843770, 16843840, 2130968635, 2130968638, 2130968700, 2130968701, 2130968702, 2130968782, 2130968935,
            2130968939, 2130968940, 2130969031, 2130969048, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174,
            2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969184,
            2130969185, 2130969186, 2130969187, 2130969188, 2130969223, 2130969352, 2130969353, 2130969354, 2130969355,
            2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364,
            2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969371, 2130969372, 2130969373, 2130969374,
            2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383,
            2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392,
            2130969394, 2130969395, 2130969396, 2130969397, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403,
            2130969404, 2130969405, 2130969406, 2130969407, 2130969410, 2130969415, 2130969600, 2130969607, 2130969655,
            2130969663, 2130969674, 2130969700, 2130969861, 2130970101, 2130970103};
    public static int styleableAttrs043[] = {2130969331, 2130969871};
    public static int styleableAttrs044[] = {16842931, 2130969347, 2130969348, 2130969349, 2130969398, 2130969408,
            2130969409};
    public static int styleableAttrs045[] = {2130968648, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009,
            2130969010, 2130969012, 2130969013, 2130969014, 2130969547};
    public static int styleableAttrs046[] = {2130968645, 2130968646, 2130968697, 2130968854, 2130969053, 2130969208,
            2130969840, 2130970018};
    /**
     * Its single value also appears inside many other arrays, at a different position in each:
     * position 12 in styleableAttrs001, position 3 in styleableAttrs011 and position 2 in
     * styleableAttrs022.
     */
    public static int styleableAttrs047[] = {2130969070};
    public static int styleableAttrs048[] = {2130968843, 2130969070, 2130969126, 2130969127, 2130969234, 2130969808,
            2130969821};
    public static int styleableAttrs049[] = {2130968703, 2130968704};
    public static int styleableAttrs050[] = {16842766, 2130968677, 2130968678, 2130968723, 2130969070, 2130969089,
            2130969141, 2130969142, 2130969234, 2130969252, 2130969531, 2130969690, 2130969729, 2130969770, 2130969778,
            2130969808, 2130970112};
    public static int styleableAttrs051[] = {2130968703};
    public static int styleableAttrs052[] = {2130968677, 2130969467, 2130969469, 2130969470, 2130969471};
    public static int styleableAttrs053[] = {2130969247, 2130969421};
    public static int styleableAttrs054[] = {2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196,
            2130969197, 2130969198};
    public static int styleableAttrs055[] = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969189, 2130969199,
            2130969200, 2130969201, 2130970108};
    public static int styleableAttrs056[] = {16843017, 16843264, 2130969204};
    /**
     * Three entries. styleableAttrs058 holds the same values without the middle one, so 16842961
     * is at position 2 here but position 1 there, and 16842755 is at position 0 in both.
     */
    public static int styleableAttrs057[] = {16842755, 16842960, 16842961};
    public static int styleableAttrs058[] = {16842755, 16842961};
    public static int styleableAttrs059[] = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
            16843275, 16844048, 16844049, 16844050, 16844051};
    public static int styleableAttrs060[] = {16843173, 16844052};
    public static int styleableAttrs061[] = {2130968634, 2130968716, 2130968742, 2130968976, 2130968999, 2130969268,
            2130969269, 2130969270, 2130969271, 2130969636, 2130969731, 2130969737, 2130969748, 2130970129};
    public static int styleableAttrs062[] = {2130969467, 2130969469, 2130969470, 2130969471, 2130969639, 2130969641,
            2130969642, 2130969644, 2130969646};
    /**
     * 19 entries: eleven lower-range values at positions 0 to 10, then eight upper-range values
     * ending with 2130970103 at position 18.
     */
    public static int styleableAttrs063[] = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130969004, 2130969205, 2130969600, 2130969608,
            2130970099, 2130970101, 2130970103};
    /**
     * 21 entries whose first 16 values match styleableAttrs066 in order. After that the two arrays
     * differ: 2130970132 is at position 16 here but at position 17 in styleableAttrs066, which
     * inserts 2130970131 first.
     */
    public static int styleableAttrs064[] = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130969004, 2130969205, 2130969600, 2130969608, 2130970101, 2130970103,
            2130970132, 2130970133, 2130970134, 2130970135, 2130970137};
    public static int styleableAttrs065[] = {2130969004, 2130969048, 2130969205, 2130969329, 2130969608, 2130969655,
            2130969658, 2130969659, 2130969660, 2130969661, 2130969834, 2130970101};
    public static int styleableAttrs066[] = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130969004, 2130969205, 2130969600, 2130969608, 2130970101, 2130970103,
            2130970131, 2130970132, 2130970133, 2130970134, 2130970135};
    public static int styleableAttrs067[] = {2130969205, 2130969608, 2130969609, 2130969610, 2130969628, 2130969630,
            2130969631, 2130970105, 2130970106, 2130970107, 2130970123, 2130970124, 2130970125};
    /**
     * 76 entries, positions 0 to 75, so every index value in the table fits, 74 included. It
     * begins with 16842948, like styleableAttrs039, styleableAttrs040 and styleableAttrs042, but
     * its upper-range run skips 2130969386, so its later positions do not line up with theirs.
     */
    public static int styleableAttrs068[] = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843701, 16843702, 2130968700, 2130968701, 2130968702, 2130968782, 2130968939, 2130968940, 2130969223,
            2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360,
            2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369,
            2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378,
            2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969387, 2130969388,
            2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397,
            2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407,
            2130969410, 2130969415, 2130969530, 2130969535, 2130969549, 2130969553};
    public static int styleableAttrs069[] = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969037, 2130969042,
            2130969543, 2130969806};
    public static int styleableAttrs070[] = {16842931, 16842996, 16842997, 16843137};
    public static int styleableAttrs071[] = {2130969273, 2130969280, 2130970095};
    public static int styleableAttrs072[] = {16843436, 16843437};
    public static int styleableAttrs073[] = {2130968942, 2130968943, 2130968958, 2130969278, 2130969282};
    public static int styleableAttrs074[] = {2130968670, 2130968671, 2130968672, 2130968673, 2130968677};
    public static int styleableAttrs075[] = {2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477};
    public static int styleableAttrs076[] = {16843296, 16843916, 2130969061, 2130969827, 2130969828, 2130969829,
            2130969830};
    public static int styleableAttrs077[] = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968677,
            2130968678, 2130968987, 2130969070, 2130969253, 2130969255, 2130969257, 2130969258, 2130969260, 2130969261,
            2130969729, 2130969770, 2130969778, 2130969875, 2130969876, 2130970063};
    public static int styleableAttrs078[] = {16842766, 16843027, 2130968757, 2130969285, 2130969770, 2130969778};
    public static int styleableAttrs079[] = {16842766, 16843027, 2130968787, 2130969285, 2130969767, 2130969770,
            2130969778, 2130969833};
    /**
     * Eleven entries ending with 2130970154, which is 16513493 below Integer.MAX_VALUE
     * (2147483647). Each literal in this class must fit a signed int, and one past that limit
     * would not compile.
     */
    public static int styleableAttrs080[] = {16843277, 2130968677, 2130969019, 2130969020, 2130969021, 2130969022,
            2130969622, 2130969705, 2130970152, 2130970153, 2130970154};
    public static int styleableAttrs081[] = {16843191, 16843192, 16843193, 16843194, 2130969298, 2130969312,
            2130969313, 2130969320, 2130969321, 2130969326};
    public static int styleableAttrs082[] = {16843237, 2130968765, 2130968789, 2130968791, 2130968792, 2130968793,
            2130968794, 2130969729, 2130969770, 2130969778, 2130969865, 2130969875, 2130969876};
    public static int styleableAttrs083[] = {16843015, 2130968749, 2130968751, 2130968753, 2130968754, 2130968760,
            2130968781, 2130968796, 2130969091, 2130969098, 2130970114};
    public static int styleableAttrs084[] = {2130969866, 2130969867};
    public static int styleableAttrs085[] = {2130969038, 2130969040, 2130969041, 2130969043, 2130969341};
    public static int styleableAttrs086[] = {2130968760, 2130970114};
    /**
     * This two-value pair also appears, adjacent and in this order, inside larger arrays such as
     * styleableAttrs023, styleableAttrs024, styleableAttrs030, styleableAttrs077 and
     * styleableAttrs138. Here the pair is at positions 0 and 1, and in styleableAttrs023 at 3 and
     * 4.
     */
    public static int styleableAttrs087[] = {2130969770, 2130969778};
    public static int styleableAttrs088[] = {2130969015, 2130969874};
    public static int styleableAttrs089[] = {2130970022, 2130970023, 2130970024, 2130970025, 2130970083, 2130970084,
            2130970085};
    public static int styleableAttrs090[] = {16843958, 16844144, 16844159, 2130969200, 2130969420};
    public static int styleableAttrs091[] = {16842804, 16844159, 2130969420};
    public static int styleableAttrs092[] = {2130968677, 2130968830, 2130969330};
    public static int styleableAttrs093[] = {2130969440, 2130969442, 2130969616, 2130969885, 2130970048};
    public static int styleableAttrs094[] = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static int styleableAttrs095[] = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
            16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614,
            2130968633, 2130968960, 2130969260, 2130969261, 2130969626, 2130969804, 2130970071};
    public static int styleableAttrs096[] = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
            2130969688, 2130969877};
    public static int styleableAttrs097[] = {2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969559};
    public static int styleableAttrs098[] = {2130968635, 2130968638, 2130969048, 2130969599, 2130969607, 2130969655,
            2130969698, 2130969699, 2130969700, 2130970101};
    public static int styleableAttrs099[] = {2130969629, 2130969632};
    public static int styleableAttrs100[] = {2130968642, 2130969001, 2130969344, 2130969560, 2130969600, 2130969809};
    public static int styleableAttrs101[] = {2130969023, 2130969345};
    public static int styleableAttrs102[] = {2130969934, 2130969935, 2130969936};
    public static int styleableAttrs103[] = {16843093, 16843097, 16843173, 2130969104, 2130969105, 2130969106,
            2130969107, 2130969108, 2130969111, 2130969125, 2130969468, 2130969770};
    public static int styleableAttrs104[] = {2130968615, 2130968677, 2130969070, 2130969248, 2130969249, 2130969256,
            2130969296, 2130969297, 2130969299, 2130969302, 2130969304, 2130969305, 2130969309, 2130969310, 2130969311,
            2130969323, 2130969324, 2130969325, 2130969326, 2130969334, 2130969335, 2130969338, 2130969542, 2130969544};
    public static int styleableAttrs105[] = {2130968842, 2130968967, 2130969103, 2130969110, 2130969112, 2130969113,
            2130969226, 2130969227, 2130969307, 2130969319, 2130969546, 2130969639, 2130969644, 2130969646, 2130969754,
            2130969770, 2130969778, 2130969882};
    public static int styleableAttrs106[] = {16842931, 16842964, 16842973, 16843039, 2130968726, 2130969040,
            2130969041, 2130969059, 2130969070, 2130969084, 2130969226, 2130969297, 2130969300, 2130969303, 2130969304,
            2130969305, 2130969306, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317,
            2130969318, 2130969322, 2130969324, 2130969326, 2130969327, 2130969544, 2130969770, 2130969778, 2130969860,
            2130969878, 2130969879, 2130969880, 2130969881, 2130970072};
    public static int styleableAttrs107[] = {2130968827, 2130969932};
    public static int styleableAttrs108[] = {2130968650, 2130969045, 2130969046, 2130969047, 2130969419, 2130969526,
            2130969534, 2130969611, 2130969620, 2130969634, 2130969730, 2130969844, 2130969845, 2130969846, 2130969847,
            2130969848, 2130970073, 2130970074, 2130970075};
    public static int styleableAttrs109[] = {16843126, 16843465, 2130969635};
    public static int styleableAttrs110[] = {2130969862};
    /**
     * All five values here also occur in styleableAttrs039. 2130970126, at position 4 here, is the
     * last entry of that array, so positions here cannot be reused there.
     */
    public static int styleableAttrs111[] = {16842972, 16843551, 2130969386, 2130969600, 2130970126};
    public static int styleableAttrs112[] = {2130969503};
    public static int styleableAttrs113[] = {2130969551, 2130970117};
    public static int styleableAttrs114[] = {2130969638, 2130969645};
    public static int styleableAttrs115[] = {16842948, 16842987, 16842993, 2130969146, 2130969147, 2130969148,
            2130969149, 2130969150, 2130969346, 2130969727, 2130969839, 2130969850};
    public static int styleableAttrs116[] = {2130969286};
    public static int styleableAttrs117[] = {2130968711};
    public static int styleableAttrs118[] = {16842804, 16843087, 16843088, 2130968677, 2130969024, 2130969026,
            2130969070, 2130969203, 2130969235, 2130969616, 2130969875, 2130969876, 2130970046};
    public static int styleableAttrs119[] = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364,
            2130968636, 2130968637, 2130968652, 2130968666, 2130968677, 2130968832, 2130968933, 2130969025, 2130969210,
            2130969226, 2130969235, 2130969262, 2130969343, 2130969701, 2130969702, 2130969760, 2130969761, 2130969762,
            2130969883, 2130969895, 2130970113, 2130970127};
    public static int styleableAttrs120[] = {2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968988,
            2130968989, 2130968990, 2130968991, 2130968992};
    /**
     * Eleven entries, starting with the seven consecutive values 2130968968 to 2130968974.
     * styleableAttrs027 holds only five of those, so 2130968971 is at position 3 here but at
     * position 10 in styleableAttrs027.
     */
    public static int styleableAttrs121[] = {2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973,
            2130968974, 2130969770, 2130969778, 2130969875, 2130969876};
    public static int styleableAttrs122[] = {16843039, 16843040, 16843840, 2130968677, 2130968705, 2130968980,
            2130969770, 2130969778};
    /**
     * 39 entries, positions 0 to 38. Its last value, 2130970095, is also the last of the
     * three-entry styleableAttrs071, where it sits at position 2.
     */
    public static int styleableAttrs123[] = {16842766, 16842788, 16842948, 16843078, 16843486, 16843487, 2130969224,
            2130969225, 2130969333, 2130969336, 2130969552, 2130970019, 2130970020, 2130970021, 2130970026, 2130970027,
            2130970028, 2130970032, 2130970033, 2130970034, 2130970035, 2130970036, 2130970040, 2130970041, 2130970042,
            2130970078, 2130970079, 2130970080, 2130970082, 2130970086, 2130970087, 2130970088, 2130970089, 2130970090,
            2130970091, 2130970092, 2130970093, 2130970094, 2130970095};
    public static int styleableAttrs124[] = {2130969836, 2130969837, 2130969838};
    public static int styleableAttrs125[] = {16843039, 2130968613, 2130968639, 2130968674, 2130968677, 2130968678,
            2130969070, 2130969527, 2130969770, 2130969778};
    public static int styleableAttrs126[] = {16842930, 16843126, 16843131, 16843362, 2130969682};
    public static int styleableAttrs127[] = {16842960, 2130968941};
    /**
     * Same six values in the same order as styleableAttrs008, but a separate array. Arrays.equals
     * reports them equal, while a write to an element of one leaves the other unchanged.
     */
    public static int styleableAttrs128[] = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int styleableAttrs129[] = {16843161};
    public static int styleableAttrs130[] = {2130970141};
    public static int styleableAttrs131[] = {2130969027};
    public static int styleableAttrs132[] = {16843044, 16843045, 16843074, 2130969810, 2130969843, 2130969899,
            2130969900, 2130969902, 2130970029, 2130970030, 2130970031, 2130970077, 2130970097, 2130970098};
    /**
     * Its single value is also the last entry of styleableAttrs083, at position 10, and of
     * styleableAttrs086, at position 1.
     */
    public static int styleableAttrs133[] = {2130970114};
    public static int styleableAttrs134[] = {16842754, 16842994, 16843087};
    public static int styleableAttrs135[] = {2130969903, 2130969904, 2130969905, 2130969906, 2130969907, 2130969908,
            2130969909, 2130969910, 2130969911, 2130969912, 2130969913, 2130969914, 2130969915, 2130969916, 2130969917,
            2130969918, 2130969919, 2130969920, 2130969921, 2130969922, 2130969923, 2130969924, 2130969926, 2130969927,
            2130969929, 2130969930, 2130969931};
    public static int styleableAttrs136[] = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843692, 16844165, 2130969190, 2130969200, 2130969937, 2130970007};
    public static int styleableAttrs137[] = {2130970002};
    /**
     * 75 entries, positions 0 to 74, so the largest index value in the table, 74, is its last
     * valid position and any value of 75 or more would throw.
     */
    public static int styleableAttrs138[] = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098,
            2130968731, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739,
            2130968740, 2130968741, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130969002,
            2130969003, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083,
            2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969099, 2130969100, 2130969109,
            2130969229, 2130969230, 2130969231, 2130969232, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244,
            2130969650, 2130969651, 2130969652, 2130969653, 2130969654, 2130969666, 2130969667, 2130969668, 2130969685,
            2130969686, 2130969687, 2130969770, 2130969778, 2130969853, 2130969854, 2130969855, 2130969856, 2130969857,
            2130969858, 2130969859, 2130969892, 2130969893, 2130969894};
    public static int styleableAttrs139[] = {16842804, 2130969085, 2130969088};
    public static int styleableAttrs140[] = {16842927, 16843072, 2130968750, 2130968840, 2130968841, 2130968961,
            2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130969439, 2130969441, 2130969528, 2130969544,
            2130969614, 2130969615, 2130969682, 2130969884, 2130969887, 2130969888, 2130970047, 2130970051, 2130970052,
            2130970053, 2130970054, 2130970055, 2130970056, 2130970059, 2130970060};
    public static int styleableAttrs141[] = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087,
            2130968677, 2130969807};
    public static int styleableAttrs142[] = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130970099};
    public static int styleableAttrs143[] = {16842960, 2130968658, 2130968937, 2130968938, 2130969064, 2130969345,
            2130969597, 2130969655, 2130969851, 2130970100, 2130970102};
    public static int styleableAttrs144[] = {2130968941, 2130969714, 2130969715, 2130969716, 2130969717};
    public static int styleableAttrs145[] = {16842752, 16842970, 2130969640, 2130969643, 2130970017};
    public static int styleableAttrs146[] = {16842964, 2130968677, 2130968678};
    /**
     * A single entry. The same value is position 0 of styleableAttrs039, styleableAttrs040,
     * styleableAttrs042, styleableAttrs068 and styleableAttrs115.
     */
    public static int styleableAttrs147[] = {16842948};
    /**
     * The last array built during class initialization. Its first value also begins
     * styleableAttrs127 and styleableAttrs143, and with three entries only positions 0 to 2 are
     * valid.
     */
    public static int styleableAttrs148[] = {16842960, 16842994, 16842995};
}
