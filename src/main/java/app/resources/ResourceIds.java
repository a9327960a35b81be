/*
 * Holds 142 integer arrays of attribute ids and 359 integer positions for picking single entries
 * out of such arrays, all as public static fields, with no methods. Every value is set when the
 * class is initialized, which Java does on the first read or write of any of these fields, in the
 * order the fields are written. A reader gets one id by indexing an array with a position; for
 * instance position 12 of styleableIds001 is 2130969046. The position must be below that array's
 * length, or the access throws ArrayIndexOutOfBoundsException. No field is final, so any
 * assignment or array write is seen by every later reader.
 */
package app.resources;

/**
 * Styleable attribute id arrays, and the indices of single attributes within them.
 */
public abstract class ResourceIds {

	/**
	 * The index fields are plain mutable ints, not compile-time constants, so they cannot serve as
	 * case labels in a switch, and every read fetches the current value. Across the block the
	 * values run from 0 up to 71 and none is negative. An index says nothing about which array it
	 * belongs to. A value is only usable with an array longer than it: 12 fits styleableIds001
	 * with its 29 entries, while 36, the next value, does not and would throw there.
	 */
	public static int attrIndex001 = 12;
	public static int attrIndex002 = 36;
	public static int attrIndex003 = 6;
	public static int attrIndex004 = 1;
	public static int attrIndex005 = 1;
	public static int attrIndex006 = 16;
	public static int attrIndex007 = 24;
	public static int attrIndex008 = 13;
	public static int attrIndex009 = 37;
	public static int attrIndex010 = 7;
	public static int attrIndex011 = 2;
	public static int attrIndex012 = 2;
	public static int attrIndex013 = 17;
	public static int attrIndex014 = 25;
	public static int attrIndex015 = 14;
	public static int attrIndex016 = 39;
	public static int attrIndex017 = 8;
	public static int attrIndex018 = 3;
	public static int attrIndex019 = 18;
	public static int attrIndex020 = 26;
	public static int attrIndex021 = 15;
	public static int attrIndex022 = 40;
	public static int attrIndex023 = 9;
	/**
	 * This field has no initializer, so Java gives it 0 before any initializer runs, and it stays
	 * 0 unless assigned. Index 0 is valid for every non-empty array and reads its first entry;
	 * against styleableIds002 it yields 16842931. Against either empty array (styleableIds004 or
	 * styleableIds014) even index 0 throws. The same default applies to every field below that
	 * lacks an "=".
	 */
	public static int attrIndex024;
	public static int attrIndex025 = 4;
	public static int attrIndex026 = 19;
	public static int attrIndex027 = 27;
	public static int attrIndex028 = 16;
	public static int attrIndex029 = 41;
	public static int attrIndex030 = 1;
	public static int attrIndex031 = 5;
	public static int attrIndex032 = 20;
	public static int attrIndex033 = 28;
	public static int attrIndex034 = 17;
	public static int attrIndex035;
	public static int attrIndex036 = 6;
	public static int attrIndex037 = 21;
	public static int attrIndex038 = 29;
	public static int attrIndex039;
	public static int attrIndex040 = 18;
	/**
	 * Many fields hold the same number; 004, 005, 030, 041 and 046 are all 1, for example. Index
	 * values are therefore not unique keys, and two fields with equal values may still be meant
	 * for different arrays. Changing one of them never changes the others, because each is a
	 * separate static int.
	 */
	public static int attrIndex041 = 1;
	public static int attrIndex042;
	public static int attrIndex043 = 9;
	public static int attrIndex044 = 22;
	public static int attrIndex045 = 30;
	public static int attrIndex046 = 1;
	public static int attrIndex047 = 19;
	public static int attrIndex048;
	public static int attrIndex049 = 2;
	public static int attrIndex050 = 1;
	public static int attrIndex051 = 10;
	public static int attrIndex052 = 23;
	public static int attrIndex053 = 31;
	public static int attrIndex054 = 2;
	public static int attrIndex055 = 20;
	public static int attrIndex056 = 1;
	public static int attrIndex057 = 3;
	public static int attrIndex058 = 2;
	public static int attrIndex059 = 24;
	public static int attrIndex060 = 32;
	public static int attrIndex061 = 3;
	public static int attrIndex062 = 21;
	public static int attrIndex063 = 2;
	public static int attrIndex064;
	public static int attrIndex065 = 4;
	public static int attrIndex066 = 3;
	public static int attrIndex067 = 2;
	public static int attrIndex068 = 25;
	public static int attrIndex069 = 33;
	public static int attrIndex070 = 4;
	public static int attrIndex071 = 23;
	public static int attrIndex072 = 1;
	public static int attrIndex073 = 5;
	public static int attrIndex074 = 4;
	public static int attrIndex075 = 3;
	public static int attrIndex076 = 26;
	public static int attrIndex077 = 34;
	public static int attrIndex078 = 5;
	public static int attrIndex079;
	public static int attrIndex080 = 2;
	public static int attrIndex081 = 6;
	public static int attrIndex082 = 4;
	public static int attrIndex083 = 35;
	public static int attrIndex084 = 6;
	public static int attrIndex085 = 1;
	public static int attrIndex086 = 3;
	public static int attrIndex087 = 7;
	public static int attrIndex088 = 5;
	public static int attrIndex089;
	/**
	 * The neighbouring fields jump between small and large values (089 is 0, 090 is 36, 091 is 7),
	 * so nothing about a field's intended array or range can be read from the fields around it.
	 * Each value has to be checked against the length of the array it is actually used with.
	 */
	public static int attrIndex090 = 36;
	public static int attrIndex091 = 7;
	public static int attrIndex092 = 8;
	public static int attrIndex093 = 6;
	public static int attrIndex094 = 1;
	public static int attrIndex095 = 37;
	public static int attrIndex096 = 8;
	public static int attrIndex097 = 3;
	public static int attrIndex098;
	public static int attrIndex099 = 9;
	public static int attrIndex100 = 2;
	public static int attrIndex101 = 38;
	public static int attrIndex102 = 9;
	public static int attrIndex103 = 1;
	public static int attrIndex104;
	public static int attrIndex105 = 3;
	public static int attrIndex106 = 39;
	public static int attrIndex107 = 10;
	public static int attrIndex108 = 2;
	public static int attrIndex109 = 1;
	public static int attrIndex110;
	public static int attrIndex111 = 4;
	public static int attrIndex112 = 40;
	public static int attrIndex113 = 11;
	public static int attrIndex114;
	public static int attrIndex115 = 2;
	public static int attrIndex116 = 1;
	public static int attrIndex117;
	public static int attrIndex118 = 5;
	public static int attrIndex119 = 41;
	public static int attrIndex120 = 12;
	public static int attrIndex121 = 1;
	public static int attrIndex122 = 3;
	public static int attrIndex123 = 2;
	public static int attrIndex124 = 1;
	public static int attrIndex125 = 6;
	public static int attrIndex126 = 42;
	public static int attrIndex127 = 13;
	public static int attrIndex128 = 3;
	public static int attrIndex129 = 4;
	public static int attrIndex130 = 3;
	public static int attrIndex131 = 2;
	public static int attrIndex132 = 7;
	public static int attrIndex133 = 43;
	public static int attrIndex134 = 14;
	public static int attrIndex135 = 4;
	public static int attrIndex136 = 5;
	public static int attrIndex137 = 4;
	public static int attrIndex138 = 3;
	public static int attrIndex139 = 8;
	public static int attrIndex140 = 44;
	public static int attrIndex141 = 15;
	public static int attrIndex142 = 5;
	public static int attrIndex143 = 5;
	public static int attrIndex144 = 4;
	public static int attrIndex145 = 9;
	public static int attrIndex146 = 45;
	public static int attrIndex147 = 16;
	public static int attrIndex148 = 6;
	public static int attrIndex149;
	public static int attrIndex150 = 6;
	public static int attrIndex151 = 5;
	public static int attrIndex152 = 10;
	public static int attrIndex153 = 46;
	public static int attrIndex154 = 17;
	public static int attrIndex155 = 7;
	public static int attrIndex156 = 1;
	public static int attrIndex157 = 7;
	public static int attrIndex158 = 6;
	public static int attrIndex159 = 12;
	public static int attrIndex160 = 47;
	public static int attrIndex161 = 18;
	public static int attrIndex162 = 8;
	public static int attrIndex163 = 2;
	public static int attrIndex164 = 11;
	public static int attrIndex165 = 7;
	public static int attrIndex166 = 14;
	public static int attrIndex167 = 48;
	public static int attrIndex168 = 19;
	public static int attrIndex169 = 9;
	public static int attrIndex170 = 3;
	public static int attrIndex171 = 12;
	public static int attrIndex172 = 8;
	public static int attrIndex173 = 49;
	public static int attrIndex174 = 20;
	public static int attrIndex175 = 10;
	public static int attrIndex176 = 4;
	public static int attrIndex177 = 9;
	public static int attrIndex178;
	/**
	 * Values from 50 upward need an array of at least 51 entries. Six arrays are that long:
	 * styleableIds019 (127), styleableIds038 (124), styleableIds039 (115), styleableIds041 (122),
	 * styleableIds066 (76) and styleableIds132 (72). Using such a value with any shorter array
	 * throws ArrayIndexOutOfBoundsException at the read, not at class initialization.
	 */
	public static int attrIndex179 = 50;
	public static int attrIndex180 = 21;
	public static int attrIndex181 = 11;
	public static int attrIndex182 = 5;
	public static int attrIndex183;
	public static int attrIndex184 = 51;
	public static int attrIndex185 = 12;
	public static int attrIndex186 = 6;
	public static int attrIndex187 = 1;
	public static int attrIndex188;
	public static int attrIndex189 = 52;
	public static int attrIndex190 = 1;
	public static int attrIndex191 = 13;
	public static int attrIndex192 = 7;
	public static int attrIndex193 = 2;
	public static int attrIndex194 = 1;
	public static int attrIndex195 = 53;
	public static int attrIndex196 = 2;
	public static int attrIndex197 = 14;
	public static int attrIndex198 = 8;
	public static int attrIndex199 = 3;
	public static int attrIndex200;
	public static int attrIndex201 = 2;
	public static int attrIndex202 = 54;
	public static int attrIndex203 = 3;
	public static int attrIndex204 = 15;
	public static int attrIndex205 = 9;
	public static int attrIndex206 = 4;
	public static int attrIndex207 = 3;
	public static int attrIndex208 = 55;
	public static int attrIndex209 = 4;
	public static int attrIndex210 = 16;
	public static int attrIndex211;
	public static int attrIndex212 = 10;
	public static int attrIndex213 = 6;
	public static int attrIndex214 = 4;
	public static int attrIndex215 = 56;
	public static int attrIndex216 = 5;
	public static int attrIndex217 = 17;
	public static int attrIndex218 = 1;
	public static int attrIndex219 = 11;
	public static int attrIndex220 = 7;
	public static int attrIndex221 = 5;
	public static int attrIndex222 = 57;
	public static int attrIndex223 = 6;
	public static int attrIndex224 = 18;
	public static int attrIndex225 = 12;
	public static int attrIndex226 = 8;
	public static int attrIndex227 = 6;
	public static int attrIndex228 = 58;
	public static int attrIndex229 = 7;
	public static int attrIndex230 = 19;
	public static int attrIndex231 = 13;
	public static int attrIndex232 = 9;
	public static int attrIndex233 = 7;
	public static int attrIndex234 = 59;
	public static int attrIndex235 = 8;
	public static int attrIndex236 = 20;
	public static int attrIndex237;
	public static int attrIndex238 = 14;
	public static int attrIndex239 = 10;
	public static int attrIndex240;
	public static int attrIndex241;
	public static int attrIndex242 = 8;
	public static int attrIndex243 = 62;
	public static int attrIndex244;
	public static int attrIndex245 = 21;
	public static int attrIndex246 = 15;
	public static int attrIndex247 = 1;
	public static int attrIndex248 = 9;
	public static int attrIndex249 = 63;
	public static int attrIndex250 = 1;
	public static int attrIndex251 = 22;
	public static int attrIndex252 = 16;
	public static int attrIndex253 = 2;
	public static int attrIndex254 = 10;
	public static int attrIndex255 = 64;
	public static int attrIndex256 = 2;
	public static int attrIndex257 = 23;
	public static int attrIndex258 = 19;
	public static int attrIndex259 = 3;
	public static int attrIndex260 = 11;
	public static int attrIndex261 = 65;
	public static int attrIndex262 = 3;
	public static int attrIndex263;
	public static int attrIndex264 = 24;
	public static int attrIndex265 = 20;
	public static int attrIndex266;
	public static int attrIndex267;
	public static int attrIndex268 = 4;
	public static int attrIndex269 = 12;
	public static int attrIndex270 = 66;
	public static int attrIndex271 = 4;
	public static int attrIndex272 = 1;
	public static int attrIndex273 = 25;
	public static int attrIndex274;
	public static int attrIndex275 = 21;
	public static int attrIndex276 = 1;
	public static int attrIndex277 = 1;
	public static int attrIndex278 = 5;
	public static int attrIndex279 = 13;
	public static int attrIndex280 = 67;
	public static int attrIndex281 = 5;
	public static int attrIndex282 = 2;
	public static int attrIndex283 = 26;
	public static int attrIndex284 = 1;
	public static int attrIndex285 = 2;
	public static int attrIndex286 = 6;
	public static int attrIndex287 = 14;
	public static int attrIndex288 = 68;
	public static int attrIndex289 = 6;
	public static int attrIndex290 = 3;
	public static int attrIndex291 = 27;
	public static int attrIndex292 = 2;
	public static int attrIndex293;
	public static int attrIndex294;
	public static int attrIndex295 = 3;
	public static int attrIndex296 = 7;
	public static int attrIndex297 = 15;
	public static int attrIndex298 = 69;
	public static int attrIndex299 = 7;
	public static int attrIndex300 = 4;
	public static int attrIndex301 = 28;
	public static int attrIndex302 = 1;
	public static int attrIndex303 = 1;
	public static int attrIndex304 = 4;
	public static int attrIndex305 = 8;
	public static int attrIndex306 = 16;
	/**
	 * At 71 this is the largest index value in the block. It fits only arrays with at least 72
	 * entries, the same six listed above. styleableIds132 holds exactly 72, so 71 reads its last
	 * entry, 2130969823. Any entry removed from that array would make 71 out of range there.
	 */
	public static int attrIndex307 = 70;
	public static int attrIndex308 = 8;
	public static int attrIndex309 = 5;
	public static int attrIndex310 = 29;
	public static int attrIndex311 = 2;
	public static int attrIndex312 = 5;
	public static int attrIndex313 = 9;
	public static int attrIndex314 = 17;
	public static int attrIndex315 = 71;
	public static int attrIndex316 = 6;
	public static int attrIndex317 = 30;
	public static int attrIndex318 = 3;
	public static int attrIndex319 = 6;
	public static int attrIndex320 = 10;
	public static int attrIndex321 = 18;
	public static int attrIndex322 = 7;
	public static int attrIndex323 = 31;
	public static int attrIndex324;
	public static int attrIndex325 = 7;
	public static int attrIndex326 = 11;
	public static int attrIndex327 = 19;
	public static int attrIndex328;
	public static int attrIndex329;
	public static int attrIndex330 = 8;
	public static int attrIndex331 = 32;
	public static int attrIndex332 = 1;
	public static int attrIndex333 = 1;
	public static int attrIndex334 = 8;
	public static int attrIndex335 = 12;
	public static int attrIndex336 = 20;
	public static int attrIndex337 = 1;
	public static int attrIndex338 = 1;
	public static int attrIndex339 = 9;
	public static int attrIndex340 = 33;
	public static int attrIndex341 = 2;
	public static int attrIndex342 = 2;
	public static int attrIndex343 = 9;
	public static int attrIndex344 = 13;
	public static int attrIndex345 = 21;
	public static int attrIndex346 = 2;
	public static int attrIndex347 = 2;
	/**
	 * Like the other fields without an initializer, attrIndex356 and attrIndex357 are 0 by default
	 * and point at an array's first entry. An initializer added later would change the element
	 * every reader gets, with no other change in the code.
	 */
	public static int attrIndex348 = 10;
	public static int attrIndex349 = 34;
	public static int attrIndex350 = 3;
	public static int attrIndex351 = 14;
	public static int attrIndex352 = 22;
	public static int attrIndex353 = 11;
	public static int attrIndex354 = 35;
	public static int attrIndex355 = 4;
	public static int attrIndex356;
	public static int attrIndex357;
	public static int attrIndex358 = 15;
	public static int attrIndex359 = 23;

	/**
	 * The array has 29 entries, so the valid positions are 0 to 28. Its values are in ascending
	 * order. Position 12 holds 2130969046, a value that also appears in styleableIds011, 022, 046,
	 * 047 and others at different positions, so a position is meaningful only for the array it was
	 * worked out for. The field holds a reference, so assigning a new array replaces it for every
	 * reader, and writing an element changes the one shared array in place.
	 */
	public static int[] styleableIds001 = new int[]{
		2130968669,
		2130968676,
		2130968677,
		2130968923,
		2130968924,
		2130968925,
		2130968926,
		2130968927,
		2130968928,
		2130968968,
		2130969002,
		2130969003,
		2130969046,
		2130969177,
		2130969185,
		2130969193,
		2130969194,
		2130969201,
		2130969223,
		2130969247,
		2130969374,
		2130969533,
		2130969597,
		2130969616,
		2130969617,
		2130969816,
		2130969820,
		2130969982,
		2130969996
	};

	/**
	 * A single entry, so 0 is the only valid position. Its value, 16842931, also opens
	 * styleableIds043 and styleableIds101. Any index field other than 0 used with this array
	 * throws.
	 */
	public static int[] styleableIds002 = new int[]{
		16842931
	};

	/**
	 * A single entry, 16843071. The same value sits at position 0 of styleableIds027 and position
	 * 11 of styleableIds038, another case of an id whose position differs from array to array.
	 */
	public static int[] styleableIds003 = new int[]{
		16843071
	};

	/**
	 * An empty array: its length is 0, a loop over it runs no times, and any index read, including
	 * 0, throws ArrayIndexOutOfBoundsException. It is still a real, non-null array object, so
	 * length checks and iteration work on it without a null check.
	 */
	public static int[] styleableIds004 = new int[]{

	};

	public static int[] styleableIds005 = new int[]{
		2130968669,
		2130968676,
		2130968834,
		2130969177,
		2130969820,
		2130969996
	};

	public static int[] styleableIds006 = new int[]{
		2130969079,
		2130969229
	};

	/**
	 * The array mixes the two numeric ranges seen throughout: one value near 16842994 first, then
	 * values from 2130968747 up. Every array that mixes them puts the smaller range first, because
	 * the entries are in ascending order. An entry added in the wrong place would shift the
	 * positions of all later entries.
	 */
	public static int[] styleableIds007 = new int[]{
		16842994,
		2130968747,
		2130968750,
		2130969362,
		2130969363,
		2130969526,
		2130969730,
		2130969748
	};

	/**
	 * Holds the same six values in the same order as styleableIds123, but as a separate array
	 * object. Writing into one does not change the other, == between them is false, and
	 * java.util.Arrays.equals between them is true while both keep their values.
	 */
	public static int[] styleableIds008 = new int[]{
		16843036,
		16843156,
		16843157,
		16843158,
		16843532,
		16843533
	};

	public static int[] styleableIds009 = new int[]{
		16842960,
		16843161
	};

	public static int[] styleableIds010 = new int[]{
		16843161,
		16843849,
		16843850,
		16843851
	};

	/**
	 * The id 2130969046 is at position 3 here, against 12 in styleableIds001 and 2 in
	 * styleableIds022. A lookup that reuses one position across arrays would read a different id,
	 * or throw if the array is too short.
	 */
	public static int[] styleableIds011 = new int[]{
		16842964,
		16843919,
		16844096,
		2130969046,
		2130969080,
		2130969351,
		2130969352,
		2130969353,
		2130969805
	};

	public static int[] styleableIds012 = new int[]{
		2130969796,
		2130969797,
		2130969801,
		2130969802
	};

	public static int[] styleableIds013 = new int[]{
		2130969347,
		2130969348,
		2130969349
	};

	/**
	 * The second empty array, with the same behaviour as styleableIds004: length 0, and every
	 * index access throws.
	 */
	public static int[] styleableIds014 = new int[]{

	};

	public static int[] styleableIds015 = new int[]{
		16843033,
		2130969784,
		2130969979,
		2130969980
	};

	public static int[] styleableIds016 = new int[]{
		16843074,
		2130969972,
		2130969973,
		2130969974
	};

	public static int[] styleableIds017 = new int[]{
		16842804,
		16843117,
		16843118,
		16843119,
		16843120,
		16843666,
		16843667
	};

	public static int[] styleableIds018 = new int[]{
		16842804,
		2130968661,
		2130968662,
		2130968663,
		2130968664,
		2130968665,
		2130969025,
		2130969026,
		2130969027,
		2130969028,
		2130969030,
		2130969031,
		2130969032,
		2130969033,
		2130969050,
		2130969115,
		2130969151,
		2130969160,
		2130969275,
		2130969355,
		2130969881,
		2130969936
	};

	/**
	 * The longest array, 127 entries, valid positions 0 to 126. It opens with two values from the
	 * smaller range and then runs through the larger range in ascending order. Every index value
	 * in the block, the largest being 71, fits inside it.
	 */
	public static int[] styleableIds019 = new int[]{
		16842839,
		16842926,
		2130968579,
		2130968580,
		2130968581,
		2130968582,
		2130968583,
		2130968584,
		2130968585,
		2130968586,
		2130968587,
		2130968588,
		2130968589,
		2130968590,
		2130968591,
		2130968593,
		2130968594,
		2130968595,
		2130968596,
		2130968597,
		2130968598,
		2130968599,
		2130968600,
		2130968601,
		2130968602,
		2130968603,
		2130968604,
		2130968605,
		2130968606,
		2130968607,
		2130968608,
		2130968609,
		2130968610,
		2130968611,
		2130968616,
		2130968625,
		2130968626,
		2130968627,
		2130968628,
		2130968659,
		2130968718,
		2130968739,
		2130968740,
		2130968741,
		2130968742,
		2130968743,
		2130968752,
		2130968753,
		2130968780,
		2130968791,
		2130968847,
		2130968848,
		2130968850,
		2130968852,
		2130968853,
		2130968854,
		2130968856,
		2130968883,
		2130968885,
		2130968907,
		2130968938,
		2130968993,
		2130968998,
		2130968999,
		2130969005,
		2130969010,
		2130969037,
		2130969038,
		2130969042,
		2130969043,
		2130969045,
		2130969193,
		2130969215,
		2130969358,
		2130969359,
		2130969360,
		2130969361,
		2130969364,
		2130969365,
		2130969366,
		2130969367,
		2130969368,
		2130969369,
		2130969370,
		2130969371,
		2130969372,
		2130969564,
		2130969565,
		2130969566,
		2130969596,
		2130969598,
		2130969625,
		2130969627,
		2130969628,
		2130969629,
		2130969665,
		2130969672,
		2130969674,
		2130969675,
		2130969759,
		2130969760,
		2130969843,
		2130969904,
		2130969906,
		2130969907,
		2130969908,
		2130969910,
		2130969911,
		2130969912,
		2130969913,
		2130969924,
		2130969925,
		2130969999,
		2130970000,
		2130970002,
		2130970003,
		2130970047,
		2130970062,
		2130970063,
		2130970064,
		2130970065,
		2130970066,
		2130970067,
		2130970068,
		2130970069,
		2130970070,
		2130970071
	};

	public static int[] styleableIds020 = new int[]{
		2130968670,
		2130968681,
		2130968682,
		2130968683,
		2130968684,
		2130968685,
		2130968687,
		2130968688,
		2130968689,
		2130968690,
		2130968691,
		2130968692,
		2130968693,
		2130968694,
		2130968695,
		2130969195,
		2130969196,
		2130969453,
		2130969541,
		2130969543,
		2130970045,
		2130970046
	};

	public static int[] styleableIds021 = new int[]{
		16843065,
		2130969182,
		2130969224,
		2130969467,
		2130969722,
		2130969724,
		2130970012,
		2130970015,
		2130970020
	};

	public static int[] styleableIds022 = new int[]{
		2130968623,
		2130968678,
		2130969046,
		2130969098,
		2130969099,
		2130969100,
		2130969101,
		2130969102,
		2130969103,
		2130969104,
		2130969186,
		2130969461,
		2130969532,
		2130969557,
		2130969559,
		2130969560,
		2130969639
	};

	public static int[] styleableIds023 = new int[]{
		16843072,
		2130968913,
		2130969241
	};

	public static int[] styleableIds024 = new int[]{
		16843039,
		16843040,
		16843840,
		2130968678,
		2130968704,
		2130968705,
		2130968706,
		2130968707,
		2130968708,
		2130968710,
		2130968711,
		2130968712,
		2130968713,
		2130969169,
		2130969402,
		2130969403,
		2130969404,
		2130969557,
		2130969559,
		2130969560,
		2130969563,
		2130969688,
		2130969696,
		2130969721
	};

	public static int[] styleableIds025 = new int[]{
		2130968632
	};

	public static int[] styleableIds026 = new int[]{
		2130969624,
		2130969719
	};

	public static int[] styleableIds027 = new int[]{
		16843071,
		16843072,
		2130968756,
		2130968757,
		2130968758,
		2130968760,
		2130968761,
		2130968762,
		2130968929,
		2130968930,
		2130968932,
		2130968933,
		2130968935
	};

	public static int[] styleableIds028 = new int[]{
		16843016,
		2130968777,
		2130968778,
		2130968779
	};

	public static int[] styleableIds029 = new int[]{
		16842804,
		16842901,
		16842904,
		16842923,
		16843039,
		16843087,
		16843237,
		2130968783,
		2130968784,
		2130968788,
		2130968789,
		2130968792,
		2130968793,
		2130968794,
		2130968796,
		2130968797,
		2130968798,
		2130968799,
		2130968800,
		2130968801,
		2130968802,
		2130968807,
		2130968808,
		2130968809,
		2130968811,
		2130968827,
		2130968828,
		2130968829,
		2130968830,
		2130968831,
		2130968832,
		2130968833,
		2130969064,
		2130969183,
		2130969202,
		2130969207,
		2130969645,
		2130969688,
		2130969696,
		2130969726,
		2130969926,
		2130969943
	};

	public static int[] styleableIds030 = new int[]{
		2130968782,
		2130968803,
		2130968804,
		2130968805,
		2130969677,
		2130969749,
		2130969751
	};

	public static int[] styleableIds031 = new int[]{
		2130969225,
		2130969227,
		2130969228
	};

	public static int[] styleableIds032 = new int[]{
		2130968823,
		2130968826
	};

	public static int[] styleableIds033 = new int[]{
		2130968824,
		2130969433,
		2130969678
	};

	public static int[] styleableIds034 = new int[]{
		2130968838,
		2130968839,
		2130968840,
		2130968936,
		2130969082,
		2130969083,
		2130969084,
		2130969085,
		2130969086,
		2130969087,
		2130969088,
		2130969089,
		2130969097,
		2130969162,
		2130969456,
		2130969654,
		2130969656,
		2130969806,
		2130969982,
		2130969984,
		2130969985,
		2130969992,
		2130969995,
		2130969998
	};

	public static int[] styleableIds035 = new int[]{
		2130969285,
		2130969286
	};

	public static int[] styleableIds036 = new int[]{
		16843173,
		16843551,
		16844359,
		2130968633,
		2130969271
	};

	public static int[] styleableIds037 = new int[]{
		16843015,
		2130968744,
		2130968754,
		2130968755
	};

	/**
	 * 124 entries. It shares long runs with styleableIds039 and styleableIds041, but the three
	 * differ in places. All three start with 16842948 at position 0, yet position 1 is 16842960
	 * here and in styleableIds041 and 16842965 in styleableIds039. A position checked against one
	 * of them cannot be assumed for the others.
	 */
	public static int[] styleableIds038 = new int[]{
		16842948,
		16842960,
		16842972,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843039,
		16843040,
		16843071,
		16843072,
		16843551,
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843701,
		16843702,
		16843770,
		16843840,
		2130968644,
		2130968647,
		2130968699,
		2130968700,
		2130968701,
		2130968775,
		2130968918,
		2130968919,
		2130969024,
		2130969131,
		2130969132,
		2130969133,
		2130969134,
		2130969135,
		2130969136,
		2130969137,
		2130969138,
		2130969139,
		2130969140,
		2130969141,
		2130969142,
		2130969143,
		2130969145,
		2130969146,
		2130969147,
		2130969148,
		2130969149,
		2130969173,
		2130969287,
		2130969288,
		2130969289,
		2130969290,
		2130969291,
		2130969292,
		2130969293,
		2130969294,
		2130969295,
		2130969296,
		2130969297,
		2130969298,
		2130969299,
		2130969300,
		2130969301,
		2130969302,
		2130969303,
		2130969304,
		2130969305,
		2130969306,
		2130969307,
		2130969308,
		2130969309,
		2130969310,
		2130969311,
		2130969312,
		2130969313,
		2130969314,
		2130969315,
		2130969316,
		2130969317,
		2130969318,
		2130969319,
		2130969320,
		2130969321,
		2130969322,
		2130969323,
		2130969324,
		2130969325,
		2130969326,
		2130969327,
		2130969328,
		2130969329,
		2130969330,
		2130969331,
		2130969332,
		2130969334,
		2130969335,
		2130969336,
		2130969337,
		2130969338,
		2130969339,
		2130969340,
		2130969341,
		2130969342,
		2130969345,
		2130969350,
		2130969520,
		2130969521,
		2130969572,
		2130969580,
		2130969589,
		2130969619,
		2130969620,
		2130969621,
		2130970023,
		2130970025,
		2130970027,
		2130970052
	};

	/**
	 * 115 entries. Positions 1 to 5 hold 16842965 to 16842969, values the other two long arrays
	 * lack, so every entry after them sits at a different position than in styleableIds038.
	 */
	public static int[] styleableIds039 = new int[]{
		16842948,
		16842965,
		16842966,
		16842967,
		16842968,
		16842969,
		16842972,
		16842996,
		16842997,
		16842998,
		16842999,
		16843000,
		16843001,
		16843002,
		16843039,
		16843040,
		16843071,
		16843072,
		16843699,
		16843700,
		16843701,
		16843702,
		16843840,
		16844091,
		16844092,
		2130968699,
		2130968700,
		2130968701,
		2130968775,
		2130968815,
		2130968816,
		2130968817,
		2130968818,
		2130968819,
		2130968915,
		2130968918,
		2130968919,
		2130969131,
		2130969132,
		2130969133,
		2130969134,
		2130969135,
		2130969136,
		2130969137,
		2130969138,
		2130969139,
		2130969140,
		2130969141,
		2130969142,
		2130969143,
		2130969145,
		2130969146,
		2130969147,
		2130969148,
		2130969149,
		2130969173,
		2130969279,
		2130969287,
		2130969288,
		2130969289,
		2130969290,
		2130969291,
		2130969292,
		2130969293,
		2130969294,
		2130969295,
		2130969296,
		2130969297,
		2130969298,
		2130969299,
		2130969300,
		2130969301,
		2130969302,
		2130969303,
		2130969304,
		2130969305,
		2130969306,
		2130969307,
		2130969308,
		2130969309,
		2130969310,
		2130969311,
		2130969312,
		2130969313,
		2130969314,
		2130969315,
		2130969316,
		2130969317,
		2130969318,
		2130969319,
		2130969320,
		2130969321,
		2130969322,
		2130969323,
		2130969324,
		2130969325,
		2130969326,
		2130969327,
		2130969328,
		2130969329,
		2130969330,
		2130969331,
		2130969332,
		2130969334,
		2130969335,
		2130969336,
		2130969337,
		2130969338,
		2130969339,
		2130969340,
		2130969341,
		2130969342,
		2130969345,
		2130969346,
		2130969350
	};

	public static int[] styleableIds040 = new int[]{
		2130968921,
		2130969585
	};

	/**
	 * 122 entries. Compared with styleableIds038, it inserts 16843189 and 16843190 at positions 13
	 * and 14. That pushes later shared values two places on: 16843551 is at position 13 in
	 * styleableIds038 but at 15 here.
	 */
	public static int[] styleableIds041 = new int[]{
		16842948,
		16842960,
		16842972,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843039,
		16843040,
		16843071,
		16843072,
		16843189,
		16843190,
		16843551,
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843701,
		16843702,
		16843770,
		16843840,
		2130968644,
		2130968647,
		2130968699,
		2130968700,
		2130968701,
		2130968775,
		2130968914,
		2130968918,
		2130968919,
		2130968991,
		2130969024,
		2130969131,
		2130969132,
		2130969133,
		2130969134,
		2130969135,
		2130969136,
		2130969137,
		2130969138,
		2130969139,
		2130969140,
		2130969141,
		2130969142,
		2130969143,
		2130969145,
		2130969146,
		2130969147,
		2130969148,
		2130969149,
		2130969173,
		2130969287,
		2130969288,
		2130969289,
		2130969290,
		2130969291,
		2130969292,
		2130969293,
		2130969294,
		2130969295,
		2130969296,
		2130969297,
		2130969298,
		2130969299,
		2130969300,
		2130969301,
		2130969302,
		2130969303,
		2130969304,
		2130969306,
		2130969307,
		2130969308,
		2130969309,
		2130969310,
		2130969311,
		2130969312,
		2130969313,
		2130969314,
		2130969315,
		2130969316,
		2130969317,
		2130969318,
		2130969319,
		2130969320,
		2130969321,
		2130969322,
		2130969323,
		2130969324,
		2130969325,
		2130969326,
		2130969327,
		2130969329,
		2130969330,
		2130969331,
		2130969332,
		2130969334,
		2130969335,
		2130969336,
		2130969337,
		2130969338,
		2130969339,
		2130969340,
		2130969341,
		2130969342,
		2130969345,
		2130969350,
		2130969520,
		2130969521,
		2130969572,
		2130969580,
		2130969589,
		2130969621,
		2130970025,
		2130970027
	};

	public static int[] styleableIds042 = new int[]{
		2130969270,
		2130969804
	};

	public static int[] styleableIds043 = new int[]{
		16842931,
		2130969282,
		2130969283,
		2130969284,
		2130969333,
		2130969343,
		2130969344
	};

	public static int[] styleableIds044 = new int[]{
		2130968657,
		2130968962,
		2130968963,
		2130968964,
		2130968965,
		2130968966,
		2130968967,
		2130968969,
		2130968970,
		2130968971,
		2130969463
	};

	public static int[] styleableIds045 = new int[]{
		2130968654,
		2130968655,
		2130968696,
		2130968846,
		2130969029,
		2130969168,
		2130969758,
		2130969957
	};

	public static int[] styleableIds046 = new int[]{
		2130969046
	};

	public static int[] styleableIds047 = new int[]{
		2130968837,
		2130969046,
		2130969090,
		2130969091,
		2130969183,
		2130969726,
		2130969740
	};

	/**
	 * Two entries. Its first value, 2130968702, is also the whole of styleableIds050, so position
	 * 0 gives the same id from both arrays, while position 1 is valid only here.
	 */
	public static int[] styleableIds048 = new int[]{
		2130968702,
		2130968703
	};

	public static int[] styleableIds049 = new int[]{
		16842766,
		2130968678,
		2130968679,
		2130968717,
		2130969046,
		2130969064,
		2130969105,
		2130969106,
		2130969183,
		2130969199,
		2130969455,
		2130969614,
		2130969645,
		2130969688,
		2130969696,
		2130969726,
		2130970038
	};

	public static int[] styleableIds050 = new int[]{
		2130968702
	};

	public static int[] styleableIds051 = new int[]{
		2130969258,
		2130969356
	};

	public static int[] styleableIds052 = new int[]{
		2130969152,
		2130969153,
		2130969154,
		2130969155,
		2130969156,
		2130969157,
		2130969158
	};

	public static int[] styleableIds053 = new int[]{
		16844082,
		16844083,
		16844095,
		16844143,
		16844144,
		2130969150,
		2130969159,
		2130969160,
		2130969161,
		2130970032
	};

	public static int[] styleableIds054 = new int[]{
		16843017,
		16843264,
		2130969164
	};

	/**
	 * Three entries. styleableIds056 is this array without 16842960, so 16842961 is at position 2
	 * here and at position 1 there.
	 */
	public static int[] styleableIds055 = new int[]{
		16842755,
		16842960,
		16842961
	};

	public static int[] styleableIds056 = new int[]{
		16842755,
		16842961
	};

	public static int[] styleableIds057 = new int[]{
		16843165,
		16843166,
		16843169,
		16843170,
		16843171,
		16843172,
		16843265,
		16843275,
		16844048,
		16844049,
		16844050,
		16844051
	};

	public static int[] styleableIds058 = new int[]{
		16843173,
		16844052
	};

	public static int[] styleableIds059 = new int[]{
		2130968635,
		2130968714,
		2130968736,
		2130968937,
		2130968959,
		2130969216,
		2130969217,
		2130969218,
		2130969219,
		2130969555,
		2130969647,
		2130969648,
		2130969650,
		2130970054
	};

	public static int[] styleableIds060 = new int[]{
		2130969402,
		2130969403,
		2130969404,
		2130969557,
		2130969559,
		2130969560,
		2130969563
	};

	public static int[] styleableIds061 = new int[]{
		16843551,
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130968961,
		2130969166,
		2130969520,
		2130969522,
		2130970023,
		2130970025,
		2130970027
	};

	/**
	 * 21 entries, ending 2130970025, 2130970027, then 2130970056 to 2130970060. styleableIds064
	 * has the same head but ends 2130970055 to 2130970059, so 2130970056 is at position 16 here
	 * and 17 there, and 2130970060 exists only here.
	 */
	public static int[] styleableIds062 = new int[]{
		16843551,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130968961,
		2130969166,
		2130969520,
		2130969522,
		2130970025,
		2130970027,
		2130970056,
		2130970057,
		2130970058,
		2130970059,
		2130970060
	};

	public static int[] styleableIds063 = new int[]{
		2130968961,
		2130969024,
		2130969166,
		2130969268,
		2130969522,
		2130969572,
		2130969574,
		2130969575,
		2130969576,
		2130969577,
		2130969752,
		2130970025
	};

	/**
	 * 21 entries, the same length as styleableIds062. Because the lengths match, a wrong position
	 * taken from the other array does not throw; it silently reads a different id, for example
	 * 2130970055 at position 16 instead of 2130970056.
	 */
	public static int[] styleableIds064 = new int[]{
		16843551,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130968961,
		2130969166,
		2130969520,
		2130969522,
		2130970025,
		2130970027,
		2130970055,
		2130970056,
		2130970057,
		2130970058,
		2130970059
	};

	public static int[] styleableIds065 = new int[]{
		2130969166,
		2130969522,
		2130969523,
		2130969524,
		2130969545,
		2130969547,
		2130969548,
		2130970029,
		2130970030,
		2130970031,
		2130970049,
		2130970050,
		2130970051
	};

	/**
	 * 76 entries, positions 0 to 75. It is the shortest of the six arrays that can take index
	 * values above 71 minus a few; any value up to 71 fits here too.
	 */
	public static int[] styleableIds066 = new int[]{
		16842948,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843701,
		16843702,
		2130968699,
		2130968700,
		2130968701,
		2130968775,
		2130968918,
		2130968919,
		2130969173,
		2130969287,
		2130969288,
		2130969289,
		2130969290,
		2130969291,
		2130969292,
		2130969293,
		2130969294,
		2130969295,
		2130969296,
		2130969297,
		2130969298,
		2130969299,
		2130969300,
		2130969301,
		2130969302,
		2130969303,
		2130969304,
		2130969305,
		2130969306,
		2130969307,
		2130969308,
		2130969309,
		2130969310,
		2130969311,
		2130969312,
		2130969313,
		2130969314,
		2130969315,
		2130969316,
		2130969317,
		2130969318,
		2130969319,
		2130969320,
		2130969322,
		2130969323,
		2130969324,
		2130969325,
		2130969326,
		2130969327,
		2130969328,
		2130969329,
		2130969330,
		2130969331,
		2130969332,
		2130969334,
		2130969335,
		2130969336,
		2130969337,
		2130969338,
		2130969339,
		2130969340,
		2130969341,
		2130969342,
		2130969345,
		2130969350,
		2130969454,
		2130969458,
		2130969466,
		2130969470
	};

	public static int[] styleableIds067 = new int[]{
		16842927,
		16842948,
		16843046,
		16843047,
		16843048,
		2130969003,
		2130969008,
		2130969459,
		2130969725
	};

	public static int[] styleableIds068 = new int[]{
		16842931,
		16842996,
		16842997,
		16843137
	};

	public static int[] styleableIds069 = new int[]{
		2130969222,
		2130969226
	};

	public static int[] styleableIds070 = new int[]{
		16843436,
		16843437
	};

	public static int[] styleableIds071 = new int[]{
		2130968671,
		2130968672,
		2130968673,
		2130968674
	};

	public static int[] styleableIds072 = new int[]{
		2130969405,
		2130969406,
		2130969407,
		2130969408,
		2130969409,
		2130969410
	};

	public static int[] styleableIds073 = new int[]{
		16843296,
		16843916,
		2130969744,
		2130969745,
		2130969746,
		2130969747
	};

	public static int[] styleableIds074 = new int[]{
		16842964,
		16843191,
		16843192,
		16843193,
		16843194,
		16843237,
		2130968678,
		2130968679,
		2130968947,
		2130969046,
		2130969201,
		2130969203,
		2130969204,
		2130969205,
		2130969208,
		2130969209,
		2130969645,
		2130969688,
		2130969696,
		2130969808,
		2130969809,
		2130969997
	};

	public static int[] styleableIds075 = new int[]{
		16842766,
		2130968781,
		2130969677,
		2130969751
	};

	public static int[] styleableIds076 = new int[]{
		16843277,
		2130968975,
		2130968976,
		2130968977,
		2130968978,
		2130969539,
		2130969626,
		2130970072,
		2130970073,
		2130970074
	};

	public static int[] styleableIds077 = new int[]{
		16843191,
		16843192,
		16843193,
		16843194,
		2130969239,
		2130969251,
		2130969252,
		2130969259,
		2130969260,
		2130969264
	};

	public static int[] styleableIds078 = new int[]{
		16843237,
		2130968759,
		2130968783,
		2130968785,
		2130968786,
		2130968787,
		2130968788,
		2130969645,
		2130969688,
		2130969696,
		2130969798,
		2130969808,
		2130969809
	};

	public static int[] styleableIds079 = new int[]{
		16843015,
		2130968744,
		2130968746,
		2130968748,
		2130968749,
		2130968754,
		2130968774,
		2130968790,
		2130969068,
		2130969075,
		2130970040
	};

	public static int[] styleableIds080 = new int[]{
		2130969799,
		2130969800
	};

	public static int[] styleableIds081 = new int[]{
		2130969004,
		2130969006,
		2130969007,
		2130969009,
		2130969276
	};

	public static int[] styleableIds082 = new int[]{
		2130968754,
		2130970040
	};

	/**
	 * Two entries, 2130969688 and 2130969696. The same pair also sits side by side, adjacent and
	 * in this order, in larger arrays such as styleableIds049, styleableIds074 and
	 * styleableIds078, at positions that differ per array.
	 */
	public static int[] styleableIds083 = new int[]{
		2130969688,
		2130969696
	};

	public static int[] styleableIds084 = new int[]{
		2130969960,
		2130969961,
		2130969962,
		2130970016,
		2130970017,
		2130970018
	};

	public static int[] styleableIds085 = new int[]{
		16843958,
		16844159,
		2130969355
	};

	public static int[] styleableIds086 = new int[]{
		16842804,
		16844159,
		2130969355
	};

	public static int[] styleableIds087 = new int[]{
		2130968825,
		2130969269
	};

	public static int[] styleableIds088 = new int[]{
		2130969375,
		2130969377,
		2130969532,
		2130969817,
		2130969983
	};

	public static int[] styleableIds089 = new int[]{
		16842766,
		16842960,
		16843156,
		16843230,
		16843231,
		16843232
	};

	public static int[] styleableIds090 = new int[]{
		16842754,
		16842766,
		16842960,
		16843014,
		16843156,
		16843230,
		16843231,
		16843233,
		16843234,
		16843235,
		16843236,
		16843237,
		16843375,
		2130968592,
		2130968612,
		2130968614,
		2130968634,
		2130968922,
		2130969208,
		2130969209,
		2130969542,
		2130969723,
		2130970005
	};

	public static int[] styleableIds091 = new int[]{
		16842926,
		16843052,
		16843053,
		16843054,
		16843055,
		16843056,
		16843057,
		2130969613,
		2130969810
	};

	public static int[] styleableIds092 = new int[]{
		2130969474,
		2130969475,
		2130969476,
		2130969477,
		2130969478,
		2130969479
	};

	public static int[] styleableIds093 = new int[]{
		2130968644,
		2130968647,
		2130969024,
		2130969519,
		2130969521,
		2130969572,
		2130969619,
		2130969620,
		2130969621,
		2130970025
	};

	public static int[] styleableIds094 = new int[]{
		2130969546,
		2130969549
	};

	public static int[] styleableIds095 = new int[]{
		2130968651,
		2130968960,
		2130969279,
		2130969480,
		2130969520,
		2130969727
	};

	public static int[] styleableIds096 = new int[]{
		2130968979,
		2130969280
	};

	public static int[] styleableIds097 = new int[]{
		2130969878,
		2130969879,
		2130969880
	};

	public static int[] styleableIds098 = new int[]{
		16843093,
		16843097,
		16843173,
		2130969401,
		2130969688
	};

	public static int[] styleableIds099 = new int[]{
		2130968678,
		2130969046,
		2130969237,
		2130969238,
		2130969243,
		2130969244,
		2130969248,
		2130969249,
		2130969250,
		2130969262,
		2130969263,
		2130969264,
		2130969274,
		2130969460
	};

	public static int[] styleableIds100 = new int[]{
		2130969176,
		2130969246,
		2130969462,
		2130969557,
		2130969563
	};

	public static int[] styleableIds101 = new int[]{
		16842931,
		16842964,
		16842973,
		16843039,
		2130968720,
		2130969006,
		2130969007,
		2130969035,
		2130969046,
		2130969176,
		2130969238,
		2130969240,
		2130969242,
		2130969243,
		2130969244,
		2130969245,
		2130969250,
		2130969251,
		2130969252,
		2130969253,
		2130969254,
		2130969255,
		2130969256,
		2130969257,
		2130969261,
		2130969264,
		2130969265,
		2130969460,
		2130969688,
		2130969696,
		2130969811,
		2130969812,
		2130969813,
		2130969814,
		2130970006
	};

	public static int[] styleableIds102 = new int[]{
		2130968822,
		2130969876
	};

	public static int[] styleableIds103 = new int[]{
		2130968658,
		2130969021,
		2130969022,
		2130969023,
		2130969354,
		2130969450,
		2130969457,
		2130969525,
		2130969537,
		2130969551,
		2130969646,
		2130969766,
		2130969767,
		2130969768,
		2130969769,
		2130969770,
		2130970007,
		2130970008,
		2130970009
	};

	public static int[] styleableIds104 = new int[]{
		16843126,
		16843465,
		2130969554
	};

	public static int[] styleableIds105 = new int[]{
		2130969795
	};

	public static int[] styleableIds106 = new int[]{
		16842972,
		16843551,
		2130969321,
		2130969520,
		2130970052
	};

	public static int[] styleableIds107 = new int[]{
		2130969433
	};

	public static int[] styleableIds108 = new int[]{
		2130969468,
		2130970044
	};

	public static int[] styleableIds109 = new int[]{
		2130969556,
		2130969562
	};

	public static int[] styleableIds110 = new int[]{
		16842948,
		16842987,
		16842993,
		2130969108,
		2130969109,
		2130969110,
		2130969111,
		2130969112,
		2130969281,
		2130969644,
		2130969757,
		2130969785
	};

	public static int[] styleableIds111 = new int[]{
		2130969231
	};

	public static int[] styleableIds112 = new int[]{
		2130968709
	};

	public static int[] styleableIds113 = new int[]{
		16842804,
		16843087,
		16843088,
		2130968980,
		2130968983,
		2130969046,
		2130969163,
		2130969184,
		2130969532,
		2130969808,
		2130969809,
		2130969981
	};

	public static int[] styleableIds114 = new int[]{
		16842804,
		16842970,
		16843039,
		16843087,
		16843088,
		16843296,
		16843364,
		2130968645,
		2130968646,
		2130968660,
		2130968827,
		2130968912,
		2130968982,
		2130969171,
		2130969176,
		2130969184,
		2130969210,
		2130969278,
		2130969622,
		2130969623,
		2130969662,
		2130969663,
		2130969664,
		2130969815,
		2130969824,
		2130970039,
		2130970053
	};

	public static int[] styleableIds115 = new int[]{
		2130968942,
		2130968943,
		2130968944,
		2130968945,
		2130968946,
		2130968948,
		2130968949,
		2130968950,
		2130968951,
		2130968952
	};

	/**
	 * The seven values 2130968929 to 2130968935 are consecutive here, so 2130968932 is at position
	 * 3. styleableIds027 holds only five of them, and there 2130968932 is at position 10.
	 */
	public static int[] styleableIds116 = new int[]{
		2130968929,
		2130968930,
		2130968931,
		2130968932,
		2130968933,
		2130968934,
		2130968935,
		2130969688,
		2130969696,
		2130969808,
		2130969809
	};

	public static int[] styleableIds117 = new int[]{
		16843039,
		16843040,
		16843840,
		2130968678,
		2130968704,
		2130968941,
		2130969688,
		2130969696
	};

	public static int[] styleableIds118 = new int[]{
		16842766,
		16842788,
		16843078,
		16843486,
		16843487,
		2130969174,
		2130969175,
		2130969272,
		2130969273,
		2130969469,
		2130969958,
		2130969959,
		2130969963,
		2130969964,
		2130969965,
		2130969969,
		2130969970,
		2130969971,
		2130969975,
		2130969976,
		2130969977,
		2130970012,
		2130970013,
		2130970014,
		2130970019
	};

	public static int[] styleableIds119 = new int[]{
		2130969754,
		2130969755,
		2130969756
	};

	public static int[] styleableIds120 = new int[]{
		16843039,
		2130968613,
		2130968648,
		2130968675,
		2130968678,
		2130968679,
		2130969046,
		2130969451,
		2130969688,
		2130969696
	};

	public static int[] styleableIds121 = new int[]{
		16842930,
		16843126,
		16843131,
		16843362,
		2130969597
	};

	public static int[] styleableIds122 = new int[]{
		16842960,
		2130968920
	};

	/**
	 * A second, separate array with the same contents as styleableIds008. The two can diverge if
	 * either is written to, since neither field nor its elements are final.
	 */
	public static int[] styleableIds123 = new int[]{
		16843036,
		16843156,
		16843157,
		16843158,
		16843532,
		16843533
	};

	/**
	 * A single entry, 16843161. It is also position 0 of styleableIds010 and position 1 of
	 * styleableIds009.
	 */
	public static int[] styleableIds124 = new int[]{
		16843161
	};

	public static int[] styleableIds125 = new int[]{
		2130968984
	};

	public static int[] styleableIds126 = new int[]{
		16843044,
		16843045,
		16843074,
		2130969729,
		2130969765,
		2130969839,
		2130969840,
		2130969844,
		2130969966,
		2130969967,
		2130969968,
		2130970011,
		2130970021,
		2130970022
	};

	public static int[] styleableIds127 = new int[]{
		2130970040
	};

	public static int[] styleableIds128 = new int[]{
		16842754,
		16842994,
		16843087
	};

	public static int[] styleableIds129 = new int[]{
		2130969847,
		2130969848,
		2130969849,
		2130969850,
		2130969851,
		2130969852,
		2130969853,
		2130969854,
		2130969855,
		2130969856,
		2130969857,
		2130969858,
		2130969859,
		2130969860,
		2130969861,
		2130969862,
		2130969863,
		2130969864,
		2130969865,
		2130969866,
		2130969867,
		2130969868,
		2130969870,
		2130969871,
		2130969873,
		2130969874,
		2130969875
	};

	public static int[] styleableIds130 = new int[]{
		16842901,
		16842902,
		16842903,
		16842904,
		16842906,
		16842907,
		16843105,
		16843106,
		16843107,
		16843108,
		16843692,
		16844165,
		2130969151,
		2130969160,
		2130969881,
		2130969936
	};

	public static int[] styleableIds131 = new int[]{
		2130969931
	};

	/**
	 * 72 entries, positions 0 to 71. This is the shortest array that still accepts the largest
	 * index value in the block, 71, which lands on its last entry, 2130969823.
	 */
	public static int[] styleableIds132 = new int[]{
		16842766,
		16842906,
		16843039,
		16843071,
		16843088,
		16843095,
		16843098,
		2130968725,
		2130968726,
		2130968727,
		2130968728,
		2130968729,
		2130968730,
		2130968731,
		2130968732,
		2130968733,
		2130968734,
		2130968735,
		2130968953,
		2130968954,
		2130968955,
		2130968956,
		2130968957,
		2130968958,
		2130969054,
		2130969055,
		2130969056,
		2130969057,
		2130969058,
		2130969059,
		2130969060,
		2130969061,
		2130969069,
		2130969070,
		2130969071,
		2130969072,
		2130969073,
		2130969074,
		2130969076,
		2130969077,
		2130969081,
		2130969178,
		2130969179,
		2130969180,
		2130969181,
		2130969189,
		2130969190,
		2130969191,
		2130969192,
		2130969567,
		2130969568,
		2130969569,
		2130969570,
		2130969571,
		2130969582,
		2130969583,
		2130969584,
		2130969610,
		2130969611,
		2130969612,
		2130969688,
		2130969696,
		2130969788,
		2130969789,
		2130969790,
		2130969791,
		2130969792,
		2130969793,
		2130969794,
		2130969821,
		2130969822,
		2130969823
	};

	public static int[] styleableIds133 = new int[]{
		16842804,
		2130969062,
		2130969063
	};

	public static int[] styleableIds134 = new int[]{
		16842927,
		16843072,
		2130968745,
		2130968835,
		2130968836,
		2130968923,
		2130968924,
		2130968925,
		2130968926,
		2130968927,
		2130968928,
		2130969374,
		2130969376,
		2130969452,
		2130969460,
		2130969530,
		2130969531,
		2130969597,
		2130969816,
		2130969818,
		2130969819,
		2130969982,
		2130969986,
		2130969987,
		2130969988,
		2130969989,
		2130969990,
		2130969991,
		2130969993,
		2130969994
	};

	public static int[] styleableIds135 = new int[]{
		16842804,
		16842904,
		16842965,
		16842998,
		16843071,
		16843072,
		16843087,
		2130968678
	};

	public static int[] styleableIds136 = new int[]{
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130970023
	};

	public static int[] styleableIds137 = new int[]{
		16842960,
		2130968666,
		2130968916,
		2130968917,
		2130969040,
		2130969280,
		2130969517,
		2130969572,
		2130969786,
		2130970024,
		2130970026
	};

	public static int[] styleableIds138 = new int[]{
		2130968920,
		2130969635,
		2130969636,
		2130969637,
		2130969638
	};

	public static int[] styleableIds139 = new int[]{
		16842752,
		16842970,
		2130969558,
		2130969561,
		2130969948
	};

	public static int[] styleableIds140 = new int[]{
		16842964,
		2130968678,
		2130968679
	};

	/**
	 * A single entry, 16842948, the same value that opens styleableIds038, styleableIds039,
	 * styleableIds041 and styleableIds066. Only index 0 is valid.
	 */
	public static int[] styleableIds141 = new int[]{
		16842948
	};

	/**
	 * The last array: three ascending entries, positions 0 to 2. Once class initialization reaches
	 * its end, every field declared above has its value.
	 */
	public static int[] styleableIds142 = new int[]{
		16842960,
		16842994,
		16842995
	};
}
