/*
 * Holds a flat table of int constants for other code to reference by name, and the class does no
 * work of its own. The fields are named after the numbers they carry, so a field's name is also
 * how its value is found. Most fields are compile-time constants, which javac copies into every
 * class that reads them, so a changed value only reaches callers once those callers are
 * recompiled. Three fields are blank finals instead, set in the static initializer at the end, so
 * reading them is a run-time field access that first initializes this class. The private
 * constructor and the final modifier leave static access as the only way to use the class.
 */
package app.binding.mapper3;

/**
 * Final with a private constructor, so it is never subclassed or instantiated in normal use. Its
 * members are read as ResourceIds.id_N and nothing else. Fields are declared in no numeric order,
 * so code that wants them sorted by value must sort them itself. Reflection over getDeclaredFields
 * gives no ordering guarantee either.
 */
public final class ResourceIds {

	/**
	 * Declaration order is not value order. This field holds 2131297342 while the next one down
	 * holds the smaller 2131297339, so a binary search over the declared sequence would give wrong
	 * answers.
	 */
	public static final int id_2131297342 = 2131297342;

	public static final int id_2131297339 = 2131297339;

	public static final int id_2131297000 = 2131297000;

	public static final int id_2131297388 = 2131297388;

	public static final int id_2131297259 = 2131297259;

	public static final int id_2131297035 = 2131297035;

	public static final int id_2131297152 = 2131297152;

	public static final int id_2131297438 = 2131297438;

	public static final int id_2131296969 = 2131296969;

	public static final int id_2131297134 = 2131297134;

	public static final int id_2131296896 = 2131296896;

	public static final int id_2131297323 = 2131297323;

	public static final int id_2131296909 = 2131296909;

	public static final int id_2131297405 = 2131297405;

	public static final int id_2131297359 = 2131297359;

	public static final int id_2131297015 = 2131297015;

	public static final int id_2131297081 = 2131297081;

	public static final int id_2131297050 = 2131297050;

	public static final int id_2131297275 = 2131297275;

	public static final int id_2131297256 = 2131297256;

	public static final int id_2131296807 = 2131296807;

	public static final int id_2131296811 = 2131296811;

	public static final int id_2131297028 = 2131297028;

	public static final int id_2131297011 = 2131297011;

	public static final int id_2131296928 = 2131296928;

	public static final int id_2131297375 = 2131297375;

	public static final int id_2131297180 = 2131297180;

	public static final int id_2131296845 = 2131296845;

	public static final int id_2131297280 = 2131297280;

	/**
	 * The value is written twice, once in the name and once as the initializer. Changing only the
	 * initializer leaves a name that no longer matches its number, and callers that pick the field
	 * by name would silently get the new value.
	 */
	public static final int id_2131297938 = 2131297938;

	public static final int id_2131297250 = 2131297250;

	public static final int id_2131297067 = 2131297067;

	public static final int id_2131297225 = 2131297225;

	public static final int id_2131297139 = 2131297139;

	public static final int id_2131297040 = 2131297040;

	public static final int id_2131296937 = 2131296937;

	public static final int id_2131296842 = 2131296842;

	public static final int id_2131297192 = 2131297192;

	public static final int id_2131297110 = 2131297110;

	public static final int id_2131296843 = 2131296843;

	public static final int id_2131297306 = 2131297306;

	public static final int id_2131296818 = 2131296818;

	public static final int id_2131297121 = 2131297121;

	public static final int id_2131297053 = 2131297053;

	public static final int id_2131296940 = 2131296940;

	public static final int id_2131297044 = 2131297044;

	public static final int id_2131297172 = 2131297172;

	public static final int id_2131297087 = 2131297087;

	public static final int id_2131296906 = 2131296906;

	public static final int id_2131297279 = 2131297279;

	public static final int id_2131297188 = 2131297188;

	public static final int id_2131297114 = 2131297114;

	public static final int id_2131296808 = 2131296808;

	public static final int id_2131297425 = 2131297425;

	public static final int id_2131297392 = 2131297392;

	public static final int id_2131297298 = 2131297298;

	public static final int id_2131297459 = 2131297459;

	public static final int id_2131297271 = 2131297271;

	public static final int id_2131297083 = 2131297083;

	public static final int id_2131297193 = 2131297193;

	public static final int id_2131297254 = 2131297254;

	public static final int id_2131297168 = 2131297168;

	public static final int id_2131297207 = 2131297207;

	public static final int id_2131296900 = 2131296900;

	public static final int id_2131296980 = 2131296980;

	public static final int id_2131297439 = 2131297439;

	public static final int id_2131296826 = 2131296826;

	public static final int id_2131297137 = 2131297137;

	public static final int id_2131297296 = 2131297296;

	public static final int id_2131296892 = 2131296892;

	public static final int id_2131297203 = 2131297203;

	public static final int id_2131297156 = 2131297156;

	public static final int id_2131296975 = 2131296975;

	public static final int id_2131297367 = 2131297367;

	public static final int id_2131297007 = 2131297007;

	public static final int id_2131297361 = 2131297361;

	public static final int id_2131297378 = 2131297378;

	public static final int id_2131296924 = 2131296924;

	public static final int id_2131297380 = 2131297380;

	public static final int id_2131297096 = 2131297096;

	public static final int id_2131297442 = 2131297442;

	public static final int id_2131296816 = 2131296816;

	public static final int id_2131297100 = 2131297100;

	public static final int id_2131296935 = 2131296935;

	/**
	 * Because this is a constant variable, a caller's switch can use it as a case label. The
	 * compiler then rejects two labels in one switch that hold the same int, so duplicate values
	 * surface there at compile time.
	 */
	public static final int id_2131297373 = 2131297373;

	public static final int id_2131296886 = 2131296886;

	public static final int id_2131297126 = 2131297126;

	public static final int id_2131297386 = 2131297386;

	public static final int id_2131296997 = 2131296997;

	public static final int id_2131296812 = 2131296812;

	public static final int id_2131296990 = 2131296990;

	public static final int id_2131297245 = 2131297245;

	public static final int id_2131297417 = 2131297417;

	public static final int id_2131297200 = 2131297200;

	public static final int id_2131297198 = 2131297198;

	public static final int id_2131297345 = 2131297345;

	public static final int id_2131297410 = 2131297410;

	public static final int id_2131296884 = 2131296884;

	public static final int id_2131297305 = 2131297305;

	public static final int id_2131297383 = 2131297383;

	public static final int id_2131296832 = 2131296832;

	public static final int id_2131297381 = 2131297381;

	public static final int id_2131297109 = 2131297109;

	public static final int id_2131296889 = 2131296889;

	public static final int id_2131297247 = 2131297247;

	public static final int id_2131297037 = 2131297037;

	public static final int id_2131297204 = 2131297204;

	public static final int id_2131297426 = 2131297426;

	public static final int id_2131296890 = 2131296890;

	public static final int id_2131297295 = 2131297295;

	public static final int id_2131297233 = 2131297233;

	public static final int id_2131296912 = 2131296912;

	public static final int id_2131297265 = 2131297265;

	public static final int id_2131296817 = 2131296817;

	public static final int id_2131297369 = 2131297369;

	public static final int id_2131297224 = 2131297224;

	public static final int id_2131296841 = 2131296841;

	public static final int id_2131297308 = 2131297308;

	public static final int id_2131297357 = 2131297357;

	public static final int id_2131297232 = 2131297232;

	public static final int id_2131297253 = 2131297253;

	public static final int id_2131296863 = 2131296863;

	public static final int id_2131297331 = 2131297331;

	public static final int id_2131297234 = 2131297234;

	public static final int id_2131297415 = 2131297415;

	public static final int id_2131296967 = 2131296967;

	public static final int id_2131297269 = 2131297269;

	public static final int id_2131297258 = 2131297258;

	public static final int id_2131296899 = 2131296899;

	public static final int id_2131297214 = 2131297214;

	public static final int id_2131296853 = 2131296853;

	public static final int id_2131297164 = 2131297164;

	public static final int id_2131296922 = 2131296922;

	public static final int id_2131297141 = 2131297141;

	public static final int id_2131297104 = 2131297104;

	public static final int id_2131296837 = 2131296837;

	public static final int id_2131297238 = 2131297238;

	public static final int id_2131297266 = 2131297266;

	public static final int id_2131297158 = 2131297158;

	public static final int id_2131296942 = 2131296942;

	public static final int id_2131296885 = 2131296885;

	public static final int id_2131296962 = 2131296962;

	public static final int id_2131297240 = 2131297240;

	public static final int id_2131297413 = 2131297413;

	public static final int id_2131297142 = 2131297142;

	public static final int id_2131297400 = 2131297400;

	public static final int id_2131296840 = 2131296840;

	public static final int id_2131297186 = 2131297186;

	public static final int id_2131297427 = 2131297427;

	public static final int id_2131297328 = 2131297328;

	public static final int id_2131296852 = 2131296852;

	public static final int id_2131296979 = 2131296979;

	public static final int id_2131297155 = 2131297155;

	public static final int id_2131297074 = 2131297074;

	public static final int id_2131296810 = 2131296810;

	public static final int id_2131297112 = 2131297112;

	public static final int id_2131296927 = 2131296927;

	public static final int id_2131297235 = 2131297235;

	/**
	 * Like its neighbours, this initializer is a literal, which makes the field a constant
	 * expression. It can feed other constant expressions, annotation arguments and case labels in
	 * any class that imports it.
	 */
	public static final int id_2131297939 = 2131297939;

	public static final int id_2131297682 = 2131297682;

	public static final int id_2131297414 = 2131297414;

	public static final int id_2131297251 = 2131297251;

	public static final int id_2131297166 = 2131297166;

	public static final int id_2131297273 = 2131297273;

	public static final int id_2131296824 = 2131296824;

	public static final int id_2131296981 = 2131296981;

	public static final int id_2131297093 = 2131297093;

	public static final int id_2131297261 = 2131297261;

	public static final int id_2131297436 = 2131297436;

	public static final int id_2131297281 = 2131297281;

	public static final int id_2131297190 = 2131297190;

	public static final int id_2131296968 = 2131296968;

	public static final int id_2131297932 = 2131297932;

	public static final int id_2131297140 = 2131297140;

	public static final int id_2131297171 = 2131297171;

	public static final int id_2131297049 = 2131297049;

	public static final int id_2131297393 = 2131297393;

	public static final int id_2131297031 = 2131297031;

	public static final int id_2131297445 = 2131297445;

	public static final int id_2131297033 = 2131297033;

	public static final int id_2131297433 = 2131297433;

	public static final int id_2131297116 = 2131297116;

	public static final int id_2131297936 = 2131297936;

	public static final int id_2131297347 = 2131297347;

	public static final int id_2131297047 = 2131297047;

	public static final int id_2131297213 = 2131297213;

	public static final int id_2131297412 = 2131297412;

	public static final int id_2131296991 = 2131296991;

	public static final int id_2131297153 = 2131297153;

	public static final int id_2131296938 = 2131296938;

	public static final int id_2131297310 = 2131297310;

	public static final int id_2131297097 = 2131297097;

	public static final int id_2131296836 = 2131296836;

	public static final int id_2131297455 = 2131297455;

	public static final int id_2131297452 = 2131297452;

	public static final int id_2131297124 = 2131297124;

	public static final int id_2131297029 = 2131297029;

	public static final int id_2131296943 = 2131296943;

	public static final int id_2131296999 = 2131296999;

	public static final int id_2131296879 = 2131296879;

	public static final int id_2131297023 = 2131297023;

	public static final int id_2131296862 = 2131296862;

	public static final int id_2131296978 = 2131296978;

	public static final int id_2131297409 = 2131297409;

	public static final int id_2131297446 = 2131297446;

	public static final int id_2131296984 = 2131296984;

	public static final int id_2131297387 = 2131297387;

	public static final int id_2131297454 = 2131297454;

	public static final int id_2131297209 = 2131297209;

	public static final int id_2131297051 = 2131297051;

	public static final int id_2131297418 = 2131297418;

	public static final int id_2131297197 = 2131297197;

	public static final int id_2131297300 = 2131297300;

	public static final int id_2131297046 = 2131297046;

	public static final int id_2131297014 = 2131297014;

	public static final int id_2131296823 = 2131296823;

	public static final int id_2131297125 = 2131297125;

	public static final int id_2131296829 = 2131296829;

	public static final int id_2131297144 = 2131297144;

	public static final int id_2131297151 = 2131297151;

	public static final int id_2131297169 = 2131297169;

	public static final int id_2131297019 = 2131297019;

	public static final int id_2131296827 = 2131296827;

	public static final int id_2131297208 = 2131297208;

	public static final int id_2131296989 = 2131296989;

	public static final int id_2131297026 = 2131297026;

	public static final int id_2131297935 = 2131297935;

	public static final int id_2131297278 = 2131297278;

	public static final int id_2131296880 = 2131296880;

	public static final int id_2131297450 = 2131297450;

	public static final int id_2131296987 = 2131296987;

	public static final int id_2131297424 = 2131297424;

	public static final int id_2131297362 = 2131297362;

	public static final int id_2131296930 = 2131296930;

	public static final int id_2131297219 = 2131297219;

	public static final int id_2131297021 = 2131297021;

	public static final int id_2131296844 = 2131296844;

	public static final int id_2131297178 = 2131297178;

	public static final int id_2131297113 = 2131297113;

	/**
	 * This neighbour of the blank final that follows is still a constant variable. A switch can
	 * mix the two only if it avoids the next field, which may not appear as a case label.
	 */
	public static final int id_2131297684 = 2131297684;

	/**
	 * This is a blank final, assigned in the static initializer rather than here. As a result it
	 * is not a constant variable: javac does not inline it, it cannot be a case label or an
	 * annotation argument, and the first read from another class triggers initialization of
	 * ResourceIds. Java requires exactly one assignment before the static initializer finishes, or
	 * the class does not compile.
	 */
	public static final int id_2131297685;

	public static final int id_2131296907 = 2131296907;

	public static final int id_2131296993 = 2131296993;

	public static final int id_2131296965 = 2131296965;

	public static final int id_2131297194 = 2131297194;

	public static final int id_2131297222 = 2131297222;

	public static final int id_2131297085 = 2131297085;

	public static final int id_2131297940 = 2131297940;

	public static final int id_2131297252 = 2131297252;

	public static final int id_2131297397 = 2131297397;

	public static final int id_2131296936 = 2131296936;

	public static final int id_2131297236 = 2131297236;

	public static final int id_2131297371 = 2131297371;

	public static final int id_2131296859 = 2131296859;

	public static final int id_2131297148 = 2131297148;

	public static final int id_2131297135 = 2131297135;

	public static final int id_2131296934 = 2131296934;

	public static final int id_2131297272 = 2131297272;

	public static final int id_2131297003 = 2131297003;

	public static final int id_2131297391 = 2131297391;

	public static final int id_2131297453 = 2131297453;

	public static final int id_2131297165 = 2131297165;

	public static final int id_2131297123 = 2131297123;

	public static final int id_2131297229 = 2131297229;

	public static final int id_2131296913 = 2131296913;

	public static final int id_2131297045 = 2131297045;

	public static final int id_2131297143 = 2131297143;

	public static final int id_2131297176 = 2131297176;

	public static final int id_2131296932 = 2131296932;

	public static final int id_2131296995 = 2131296995;

	public static final int id_2131297444 = 2131297444;

	public static final int id_2131297077 = 2131297077;

	public static final int id_2131297403 = 2131297403;

	public static final int id_2131297102 = 2131297102;

	public static final int id_2131297930 = 2131297930;

	public static final int id_2131297199 = 2131297199;

	public static final int id_2131297365 = 2131297365;

	public static final int id_2131297132 = 2131297132;

	public static final int id_2131297177 = 2131297177;

	public static final int id_2131296963 = 2131296963;

	public static final int id_2131297457 = 2131297457;

	public static final int id_2131297441 = 2131297441;

	public static final int id_2131297041 = 2131297041;

	public static final int id_2131297183 = 2131297183;

	public static final int id_2131297929 = 2131297929;

	public static final int id_2131296911 = 2131296911;

	public static final int id_2131297242 = 2131297242;

	public static final int id_2131296858 = 2131296858;

	public static final int id_2131297934 = 2131297934;

	public static final int id_2131297133 = 2131297133;

	public static final int id_2131297145 = 2131297145;

	public static final int id_2131296921 = 2131296921;

	public static final int id_2131297239 = 2131297239;

	public static final int id_2131297201 = 2131297201;

	public static final int id_2131297174 = 2131297174;

	public static final int id_2131297220 = 2131297220;

	public static final int id_2131297030 = 2131297030;

	public static final int id_2131297249 = 2131297249;

	public static final int id_2131296883 = 2131296883;

	public static final int id_2131297080 = 2131297080;

	public static final int id_2131296998 = 2131296998;

	public static final int id_2131296825 = 2131296825;

	public static final int id_2131297072 = 2131297072;

	public static final int id_2131297268 = 2131297268;

	public static final int id_2131296878 = 2131296878;

	public static final int id_2131297206 = 2131297206;

	public static final int id_2131297394 = 2131297394;

	public static final int id_2131297162 = 2131297162;

	public static final int id_2131297002 = 2131297002;

	public static final int id_2131296821 = 2131296821;

	public static final int id_2131297091 = 2131297091;

	public static final int id_2131297160 = 2131297160;

	public static final int id_2131297106 = 2131297106;

	public static final int id_2131296966 = 2131296966;

	public static final int id_2131297065 = 2131297065;

	public static final int id_2131296920 = 2131296920;

	public static final int id_2131296925 = 2131296925;

	public static final int id_2131297105 = 2131297105;

	public static final int id_2131297227 = 2131297227;

	public static final int id_2131297350 = 2131297350;

	public static final int id_2131297366 = 2131297366;

	public static final int id_2131296929 = 2131296929;

	public static final int id_2131297004 = 2131297004;

	public static final int id_2131297012 = 2131297012;

	public static final int id_2131297401 = 2131297401;

	public static final int id_2131297115 = 2131297115;

	public static final int id_2131297212 = 2131297212;

	public static final int id_2131297372 = 2131297372;

	public static final int id_2131296931 = 2131296931;

	public static final int id_2131297341 = 2131297341;

	public static final int id_2131296894 = 2131296894;

	public static final int id_2131297069 = 2131297069;

	public static final int id_2131297263 = 2131297263;

	public static final int id_2131297127 = 2131297127;

	public static final int id_2131297448 = 2131297448;

	public static final int id_2131297130 = 2131297130;

	public static final int id_2131297122 = 2131297122;

	public static final int id_2131297163 = 2131297163;

	public static final int id_2131297931 = 2131297931;

	public static final int id_2131297195 = 2131297195;

	public static final int id_2131296881 = 2131296881;

	public static final int id_2131297311 = 2131297311;

	public static final int id_2131296851 = 2131296851;

	public static final int id_2131297348 = 2131297348;

	public static final int id_2131297286 = 2131297286;

	public static final int id_2131297173 = 2131297173;

	public static final int id_2131296888 = 2131296888;

	/**
	 * The int literal form means the value is stored as a signed 32-bit number. Arithmetic on it
	 * wraps silently instead of failing, as the worked limit at the largest value below shows.
	 */
	public static final int id_2131297009 = 2131297009;

	public static final int id_2131297396 = 2131297396;

	public static final int id_2131297329 = 2131297329;

	public static final int id_2131297189 = 2131297189;

	public static final int id_2131297389 = 2131297389;

	public static final int id_2131297120 = 2131297120;

	public static final int id_2131296916 = 2131296916;

	public static final int id_2131297099 = 2131297099;

	public static final int id_2131297395 = 2131297395;

	public static final int id_2131297267 = 2131297267;

	public static final int id_2131296918 = 2131296918;

	public static final int id_2131296828 = 2131296828;

	public static final int id_2131297364 = 2131297364;

	public static final int id_2131296986 = 2131296986;

	public static final int id_2131296819 = 2131296819;

	public static final int id_2131297284 = 2131297284;

	public static final int id_2131297343 = 2131297343;

	public static final int id_2131296854 = 2131296854;

	public static final int id_2131297309 = 2131297309;

	public static final int id_2131297161 = 2131297161;

	public static final int id_2131297688 = 2131297688;

	public static final int id_2131297399 = 2131297399;

	public static final int id_2131297055 = 2131297055;

	public static final int id_2131296895 = 2131296895;

	public static final int id_2131297159 = 2131297159;

	public static final int id_2131296835 = 2131296835;

	public static final int id_2131297211 = 2131297211;

	public static final int id_2131296926 = 2131296926;

	public static final int id_2131296813 = 2131296813;

	public static final int id_2131297210 = 2131297210;

	public static final int id_2131297246 = 2131297246;

	public static final int id_2131296839 = 2131296839;

	public static final int id_2131296903 = 2131296903;

	public static final int id_2131297170 = 2131297170;

	public static final int id_2131296945 = 2131296945;

	public static final int id_2131297363 = 2131297363;

	public static final int id_2131297429 = 2131297429;

	public static final int id_2131297182 = 2131297182;

	public static final int id_2131297167 = 2131297167;

	public static final int id_2131297440 = 2131297440;

	public static final int id_2131297039 = 2131297039;

	public static final int id_2131297128 = 2131297128;

	public static final int id_2131297013 = 2131297013;

	public static final int id_2131296887 = 2131296887;

	public static final int id_2131297146 = 2131297146;

	public static final int id_2131297422 = 2131297422;

	public static final int id_2131297231 = 2131297231;

	public static final int id_2131297384 = 2131297384;

	public static final int id_2131297038 = 2131297038;

	public static final int id_2131297098 = 2131297098;

	public static final int id_2131297103 = 2131297103;

	public static final int id_2131297368 = 2131297368;

	public static final int id_2131296915 = 2131296915;

	public static final int id_2131297202 = 2131297202;

	public static final int id_2131297184 = 2131297184;

	public static final int id_2131297061 = 2131297061;

	public static final int id_2131297215 = 2131297215;

	public static final int id_2131296992 = 2131296992;

	public static final int id_2131297456 = 2131297456;

	public static final int id_2131296830 = 2131296830;

	public static final int id_2131296893 = 2131296893;

	public static final int id_2131297327 = 2131297327;

	/**
	 * This is the second of the three blank finals, with the same rules as the first. Its value is
	 * set in the static block and it cannot be used where Java requires a compile-time constant.
	 */
	public static final int id_2131297687;

	public static final int id_2131296806 = 2131296806;

	public static final int id_2131296882 = 2131296882;

	public static final int id_2131297332 = 2131297332;

	public static final int id_2131296964 = 2131296964;

	public static final int id_2131296904 = 2131296904;

	public static final int id_2131297107 = 2131297107;

	public static final int id_2131297340 = 2131297340;

	public static final int id_2131297351 = 2131297351;

	public static final int id_2131297010 = 2131297010;

	public static final int id_2131297086 = 2131297086;

	public static final int id_2131297942 = 2131297942;

	public static final int id_2131297032 = 2131297032;

	public static final int id_2131297042 = 2131297042;

	public static final int id_2131297063 = 2131297063;

	public static final int id_2131297185 = 2131297185;

	public static final int id_2131297089 = 2131297089;

	public static final int id_2131297937 = 2131297937;

	public static final int id_2131297154 = 2131297154;

	public static final int id_2131297408 = 2131297408;

	public static final int id_2131297299 = 2131297299;

	public static final int id_2131297149 = 2131297149;

	public static final int id_2131297430 = 2131297430;

	public static final int id_2131297129 = 2131297129;

	public static final int id_2131297008 = 2131297008;

	public static final int id_2131297404 = 2131297404;

	public static final int id_2131297230 = 2131297230;

	public static final int id_2131296901 = 2131296901;

	public static final int id_2131297260 = 2131297260;

	public static final int id_2131297241 = 2131297241;

	public static final int id_2131297217 = 2131297217;

	public static final int id_2131297349 = 2131297349;

	public static final int id_2131297406 = 2131297406;

	public static final int id_2131296831 = 2131296831;

	public static final int id_2131296923 = 2131296923;

	public static final int id_2131297264 = 2131297264;

	public static final int id_2131297006 = 2131297006;

	public static final int id_2131297434 = 2131297434;

	public static final int id_2131297048 = 2131297048;

	public static final int id_2131296985 = 2131296985;

	public static final int id_2131297411 = 2131297411;

	public static final int id_2131297407 = 2131297407;

	public static final int id_2131297005 = 2131297005;

	public static final int id_2131296908 = 2131296908;

	public static final int id_2131296834 = 2131296834;

	public static final int id_2131297419 = 2131297419;

	public static final int id_2131296902 = 2131296902;

	public static final int id_2131297270 = 2131297270;

	public static final int id_2131297420 = 2131297420;

	public static final int id_2131296939 = 2131296939;

	public static final int id_2131297094 = 2131297094;

	public static final int id_2131297324 = 2131297324;

	public static final int id_2131297398 = 2131297398;

	public static final int id_2131297355 = 2131297355;

	public static final int id_2131296856 = 2131296856;

	public static final int id_2131297460 = 2131297460;

	public static final int id_2131296988 = 2131296988;

	public static final int id_2131297101 = 2131297101;

	public static final int id_2131296875 = 2131296875;

	public static final int id_2131296891 = 2131296891;

	public static final int id_2131297423 = 2131297423;

	/**
	 * This is the largest value in the table. Integer.MAX_VALUE is 2147483647, so 2147483647 minus
	 * 2131298027 leaves 16185620 of headroom. Adding any offset larger than that to this field
	 * wraps to a negative int without an exception.
	 */
	public static final int id_2131298027 = 2131298027;

	public static final int id_2131297325 = 2131297325;

	public static final int id_2131296919 = 2131296919;

	public static final int id_2131297402 = 2131297402;

	public static final int id_2131296996 = 2131296996;

	public static final int id_2131297390 = 2131297390;

	public static final int id_2131297111 = 2131297111;

	public static final int id_2131296933 = 2131296933;

	public static final int id_2131297024 = 2131297024;

	public static final int id_2131296877 = 2131296877;

	public static final int id_2131296898 = 2131296898;

	public static final int id_2131297147 = 2131297147;

	public static final int id_2131297196 = 2131297196;

	public static final int id_2131297181 = 2131297181;

	public static final int id_2131297090 = 2131297090;

	public static final int id_2131297237 = 2131297237;

	public static final int id_2131297277 = 2131297277;

	public static final int id_2131296876 = 2131296876;

	public static final int id_2131296857 = 2131296857;

	public static final int id_2131297257 = 2131297257;

	public static final int id_2131297150 = 2131297150;

	public static final int id_2131297428 = 2131297428;

	public static final int id_2131297016 = 2131297016;

	public static final int id_2131297082 = 2131297082;

	public static final int id_2131296905 = 2131296905;

	public static final int id_2131296850 = 2131296850;

	public static final int id_2131297223 = 2131297223;

	public static final int id_2131297346 = 2131297346;

	public static final int id_2131296815 = 2131296815;

	public static final int id_2131297432 = 2131297432;

	public static final int id_2131297297 = 2131297297;

	public static final int id_2131297079 = 2131297079;

	public static final int id_2131297933 = 2131297933;

	public static final int id_2131297262 = 2131297262;

	public static final int id_2131297385 = 2131297385;

	public static final int id_2131296914 = 2131296914;

	public static final int id_2131296814 = 2131296814;

	public static final int id_2131297001 = 2131297001;

	public static final int id_2131297443 = 2131297443;

	public static final int id_2131297088 = 2131297088;

	public static final int id_2131297431 = 2131297431;

	public static final int id_2131296970 = 2131296970;

	public static final int id_2131297057 = 2131297057;

	public static final int id_2131297376 = 2131297376;

	public static final int id_2131297248 = 2131297248;

	public static final int id_2131296957 = 2131296957;

	public static final int id_2131297283 = 2131297283;

	public static final int id_2131297437 = 2131297437;

	public static final int id_2131297108 = 2131297108;

	public static final int id_2131297244 = 2131297244;

	public static final int id_2131297435 = 2131297435;

	public static final int id_2131297022 = 2131297022;

	public static final int id_2131297326 = 2131297326;

	public static final int id_2131297027 = 2131297027;

	public static final int id_2131297084 = 2131297084;

	public static final int id_2131297421 = 2131297421;

	public static final int id_2131297330 = 2131297330;

	public static final int id_2131297092 = 2131297092;

	public static final int id_2131297449 = 2131297449;

	public static final int id_2131297379 = 2131297379;

	public static final int id_2131296983 = 2131296983;

	public static final int id_2131297136 = 2131297136;

	public static final int id_2131296861 = 2131296861;

	public static final int id_2131296848 = 2131296848;

	public static final int id_2131296897 = 2131296897;

	public static final int id_2131297282 = 2131297282;

	public static final int id_2131297205 = 2131297205;

	public static final int id_2131297179 = 2131297179;

	public static final int id_2131296833 = 2131296833;

	public static final int id_2131297216 = 2131297216;

	public static final int id_2131296805 = 2131296805;

	public static final int id_2131297683 = 2131297683;

	public static final int id_2131296847 = 2131296847;

	public static final int id_2131297075 = 2131297075;

	public static final int id_2131297131 = 2131297131;

	public static final int id_2131297138 = 2131297138;

	public static final int id_2131297360 = 2131297360;

	public static final int id_2131297071 = 2131297071;

	/**
	 * This is the third blank final. It sits among compile-time constants but behaves like a
	 * run-time value for inlining, switch labels and class initialization.
	 */
	public static final int id_2131297686;

	public static final int id_2131297018 = 2131297018;

	public static final int id_2131297344 = 2131297344;

	/**
	 * The neighbouring values 2131297681, 2131297683 and 2131297684 are constant variables. Their
	 * siblings 2131297685 through 2131297687 are blank finals, so code that groups these numbers
	 * should expect that difference in kind.
	 */
	public static final int id_2131297681 = 2131297681;

	public static final int id_2131297095 = 2131297095;

	public static final int id_2131297043 = 2131297043;

	public static final int id_2131297025 = 2131297025;

	public static final int id_2131296849 = 2131296849;

	public static final int id_2131297447 = 2131297447;

	public static final int id_2131297017 = 2131297017;

	public static final int id_2131296994 = 2131296994;

	public static final int id_2131297020 = 2131297020;

	public static final int id_2131297119 = 2131297119;

	public static final int id_2131296961 = 2131296961;

	public static final int id_2131297370 = 2131297370;

	public static final int id_2131297228 = 2131297228;

	public static final int id_2131297374 = 2131297374;

	public static final int id_2131297218 = 2131297218;

	/**
	 * This is the smallest value in the table. With the largest at 2131298027, every value lies
	 * within a span of 2131298027 minus 2131296803, which is 1224. Subtracting any two fields here
	 * therefore gives a result between -1224 and 1224, with no risk of overflow.
	 */
	public static final int id_2131296803 = 2131296803;

	public static final int id_2131297358 = 2131297358;

	public static final int id_2131297243 = 2131297243;

	public static final int id_2131297191 = 2131297191;

	public static final int id_2131296855 = 2131296855;

	public static final int id_2131297117 = 2131297117;

	public static final int id_2131296982 = 2131296982;

	public static final int id_2131297175 = 2131297175;

	public static final int id_2131297226 = 2131297226;

	public static final int id_2131297307 = 2131297307;

	public static final int id_2131297036 = 2131297036;

	public static final int id_2131296820 = 2131296820;

	public static final int id_2131297382 = 2131297382;

	public static final int id_2131297274 = 2131297274;

	public static final int id_2131297458 = 2131297458;

	public static final int id_2131297187 = 2131297187;

	public static final int id_2131296809 = 2131296809;

	public static final int id_2131296941 = 2131296941;

	public static final int id_2131297157 = 2131297157;

	public static final int id_2131297356 = 2131297356;

	public static final int id_2131296846 = 2131296846;

	public static final int id_2131297416 = 2131297416;

	public static final int id_2131297221 = 2131297221;

	public static final int id_2131296917 = 2131296917;

	public static final int id_2131297451 = 2131297451;

	public static final int id_2131297059 = 2131297059;

	public static final int id_2131297118 = 2131297118;

	public static final int id_2131297276 = 2131297276;

	public static final int id_2131296960 = 2131296960;

	public static final int id_2131297034 = 2131297034;

	static {
		// Runs once when the class is initialized, after the field initializers above. It gives
		// each blank final its single required assignment. The three assignments may come in any
		// order, because none of them reads another field. Removing one makes compilation fail
		// with the field possibly unassigned, and adding a second assignment to the same field
		// fails too.
		id_2131297685 = 2131297685;
		id_2131297687 = 2131297687;
		id_2131297686 = 2131297686;
	}

	/**
	 * Empty and private, so outside code cannot create instances with new. Every member is static,
	 * so there is no instance state to set up.
	 */
	private ResourceIds() {
	}
}
