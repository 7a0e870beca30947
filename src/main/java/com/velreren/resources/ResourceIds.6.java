package com.velreren.resources;

/**
 * Holds resource identifiers that are looked up by name when the class initializes, rather than
 * compiled in as constants. Callers therefore depend on these names existing in the resource class
 * that findResourceClass returns at run time.
 */
public final class ResourceIds {

	/**
	 * Every field here is set from the same lookup pattern, findResourceClass("dimen") followed by
	 * readIntField with a string key. Java initializes this nested class separately from
	 * ResourceIds, the first time code touches any Dimen field. At that point all the initializers
	 * below run once, top to bottom.
	 */
	public static final class Dimen {

		/**
		 * The initializer is a method call, so these ints are not compile-time constants. They
		 * cannot be used as switch case labels or annotation values, and callers read the value
		 * from this class at run time instead of copying it into their own bytecode. Any exception
		 * escaping one of these initializers aborts initialization of Dimen as a whole, so a later
		 * read of any field in this class also fails.
		 */
		public static final int dimen039dp = readIntField(findResourceClass("dimen"), "dimen_039dp");
		/**
		 * The string key is what decides the value; the Java field name is only a handle. Renaming
		 * a field leaves the lookup unchanged, while editing the string changes which resource is
		 * read. Field names follow the key with the underscore after "dimen" removed, for example
		 * "dimen_03dp" becomes dimen03dp. New entries should keep that one-to-one mapping so a
		 * field name always points to a single key.
		 */
		public static final int dimen03dp = readIntField(findResourceClass("dimen"), "dimen_03dp");
		public static final int dimen0400dp = readIntField(findResourceClass("dimen"), "dimen_0400dp");
		public static final int dimen0401dp = readIntField(findResourceClass("dimen"), "dimen_0401dp");
		public static final int dimen0402dp = readIntField(findResourceClass("dimen"), "dimen_0402dp");
		public static final int dimen0403dp = readIntField(findResourceClass("dimen"), "dimen_0403dp");
		public static final int dimen0404dp = readIntField(findResourceClass("dimen"), "dimen_0404dp");
		public static final int dimen0405dp = readIntField(findResourceClass("dimen"), "dimen_0405dp");
		public static final int dimen0406dp = readIntField(findResourceClass("dimen"), "dimen_0406dp");
		public static final int dimen0407dp = readIntField(findResourceClass("dimen"), "dimen_0407dp");
		public static final int dimen0408dp = readIntField(findResourceClass("dimen"), "dimen_0408dp");
		public static final int dimen0409dp = readIntField(findResourceClass("dimen"), "dimen_0409dp");
		/**
		 * Keys of different lengths with the same leading digits are separate entries, for example
		 * "dimen_040dp" and "dimen_0400dp". Dropping the underscore keeps them apart only because
		 * the digit strings themselves differ, so the digits must be copied exactly.
		 */
		public static final int dimen040dp = readIntField(findResourceClass("dimen"), "dimen_040dp");
		public static final int dimen0410dp = readIntField(findResourceClass("dimen"), "dimen_0410dp");
		public static final int dimen0411dp = readIntField(findResourceClass("dimen"), "dimen_0411dp");
		public static final int dimen0412dp = readIntField(findResourceClass("dimen"), "dimen_0412dp");
		public static final int dimen0413dp = readIntField(findResourceClass("dimen"), "dimen_0413dp");
		public static final int dimen0414dp = readIntField(findResourceClass("dimen"), "dimen_0414dp");
		public static final int dimen0415dp = readIntField(findResourceClass("dimen"), "dimen_0415dp");
		public static final int dimen0416dp = readIntField(findResourceClass("dimen"), "dimen_0416dp");
		public static final int dimen0417dp = readIntField(findResourceClass("dimen"), "dimen_0417dp");
		public static final int dimen0418dp = readIntField(findResourceClass("dimen"), "dimen_0418dp");
		public static final int dimen0419dp = readIntField(findResourceClass("dimen"), "dimen_0419dp");
		public static final int dimen041dp = readIntField(findResourceClass("dimen"), "dimen_041dp");
		public static final int dimen0420dp = readIntField(findResourceClass("dimen"), "dimen_0420dp");
		public static final int dimen0421dp = readIntField(findResourceClass("dimen"), "dimen_0421dp");
		public static final int dimen0422dp = readIntField(findResourceClass("dimen"), "dimen_0422dp");
		public static final int dimen0423dp = readIntField(findResourceClass("dimen"), "dimen_0423dp");
		public static final int dimen0424dp = readIntField(findResourceClass("dimen"), "dimen_0424dp");
		public static final int dimen0425dp = readIntField(findResourceClass("dimen"), "dimen_0425dp");
		public static final int dimen0426dp = readIntField(findResourceClass("dimen"), "dimen_0426dp");
		public static final int dimen0427dp = readIntField(findResourceClass("dimen"), "dimen_0427dp");
		public static final int dimen0428dp = readIntField(findResourceClass("dimen"), "dimen_0428dp");
		public static final int dimen0429dp = readIntField(findResourceClass("dimen"), "dimen_0429dp");
		public static final int dimen042dp = readIntField(findResourceClass("dimen"), "dimen_042dp");
		public static final int dimen0430dp = readIntField(findResourceClass("dimen"), "dimen_0430dp");
		public static final int dimen0431dp = readIntField(findResourceClass("dimen"), "dimen_0431dp");
		public static final int dimen0432dp = readIntField(findResourceClass("dimen"), "dimen_0432dp");
		public static final int dimen0433dp = readIntField(findResourceClass("dimen"), "dimen_0433dp");
		public static final int dimen0434dp = readIntField(findResourceClass("dimen"), "dimen_0434dp");
		public static final int dimen0435dp = readIntField(findResourceClass("dimen"), "dimen_0435dp");
		public static final int dimen0436dp = readIntField(findResourceClass("dimen"), "dimen_0436dp");
		public static final int dimen0437dp = readIntField(findResourceClass("dimen"), "dimen_0437dp");
		public static final int dimen0438dp = readIntField(findResourceClass("dimen"), "dimen_0438dp");
		public static final int dimen0439dp = readIntField(findResourceClass("dimen"), "dimen_0439dp");
		public static final int dimen043dp = readIntField(findResourceClass("dimen"), "dimen_043dp");
		public static final int dimen0440dp = readIntField(findResourceClass("dimen"), "dimen_0440dp");
		public static final int dimen0441dp = readIntField(findResourceClass("dimen"), "dimen_0441dp");
		public static final int dimen0442dp = readIntField(findResourceClass("dimen"), "dimen_0442dp");
		public static final int dimen0443dp = readIntField(findResourceClass("dimen"), "dimen_0443dp");
		public static final int dimen0444dp = readIntField(findResourceClass("dimen"), "dimen_0444dp");
		public static final int dimen0445dp = readIntField(findResourceClass("dimen"), "dimen_0445dp");
		public static final int dimen0446dp = readIntField(findResourceClass("dimen"), "dimen_0446dp");
		public static final int dimen0447dp = readIntField(findResourceClass("dimen"), "dimen_0447dp");
		public static final int dimen0448dp = readIntField(findResourceClass("dimen"), "dimen_0448dp");
		public static final int dimen0449dp = readIntField(findResourceClass("dimen"), "dimen_0449dp");
		public static final int dimen044dp = readIntField(findResourceClass("dimen"), "dimen_044dp");
		public static final int dimen0450dp = readIntField(findResourceClass("dimen"), "dimen_0450dp");
		public static final int dimen0451dp = readIntField(findResourceClass("dimen"), "dimen_0451dp");
		public static final int dimen0452dp = readIntField(findResourceClass("dimen"), "dimen_0452dp");
		public static final int dimen0453dp = readIntField(findResourceClass("dimen"), "dimen_0453dp");
		public static final int dimen0454dp = readIntField(findResourceClass("dimen"), "dimen_0454dp");
		public static final int dimen0455dp = readIntField(findResourceClass("dimen"), "dimen_0455dp");
		public static final int dimen0456dp = readIntField(findResourceClass("dimen"), "dimen_0456dp");
		public static final int dimen0457dp = readIntField(findResourceClass("dimen"), "dimen_0457dp");
		public static final int dimen0458dp = readIntField(findResourceClass("dimen"), "dimen_0458dp");
		public static final int dimen0459dp = readIntField(findResourceClass("dimen"), "dimen_0459dp");
		public static final int dimen045dp = readIntField(findResourceClass("dimen"), "dimen_045dp");
		public static final int dimen0460dp = readIntField(findResourceClass("dimen"), "dimen_0460dp");
		public static final int dimen0461dp = readIntField(findResourceClass("dimen"), "dimen_0461dp");
		public static final int dimen0462dp = readIntField(findResourceClass("dimen"), "dimen_0462dp");
		public static final int dimen0463dp = readIntField(findResourceClass("dimen"), "dimen_0463dp");
		public static final int dimen0464dp = readIntField(findResourceClass("dimen"), "dimen_0464dp");
		public static final int dimen0465dp = readIntField(findResourceClass("dimen"), "dimen_0465dp");
		public static final int dimen0466dp = readIntField(findResourceClass("dimen"), "dimen_0466dp");
		public static final int dimen0467dp = readIntField(findResourceClass("dimen"), "dimen_0467dp");
		public static final int dimen0468dp = readIntField(findResourceClass("dimen"), "dimen_0468dp");
		public static final int dimen0469dp = readIntField(findResourceClass("dimen"), "dimen_0469dp");
		public static final int dimen046dp = readIntField(findResourceClass("dimen"), "dimen_046dp");
		public static final int dimen0470dp = readIntField(findResourceClass("dimen"), "dimen_0470dp");
		public static final int dimen0471dp = readIntField(findResourceClass("dimen"), "dimen_0471dp");
		public static final int dimen0472dp = readIntField(findResourceClass("dimen"), "dimen_0472dp");
		public static final int dimen0473dp = readIntField(findResourceClass("dimen"), "dimen_0473dp");
		public static final int dimen0474dp = readIntField(findResourceClass("dimen"), "dimen_0474dp");
		public static final int dimen0475dp = readIntField(findResourceClass("dimen"), "dimen_0475dp");
		public static final int dimen0476dp = readIntField(findResourceClass("dimen"), "dimen_0476dp");
		public static final int dimen0477dp = readIntField(findResourceClass("dimen"), "dimen_0477dp");
		public static final int dimen0478dp = readIntField(findResourceClass("dimen"), "dimen_0478dp");
		public static final int dimen0479dp = readIntField(findResourceClass("dimen"), "dimen_0479dp");
		public static final int dimen047dp = readIntField(findResourceClass("dimen"), "dimen_047dp");
		public static final int dimen0480dp = readIntField(findResourceClass("dimen"), "dimen_0480dp");
		public static final int dimen0481dp = readIntField(findResourceClass("dimen"), "dimen_0481dp");
		public static final int dimen0482dp = readIntField(findResourceClass("dimen"), "dimen_0482dp");
		public static final int dimen0483dp = readIntField(findResourceClass("dimen"), "dimen_0483dp");
		public static final int dimen0484dp = readIntField(findResourceClass("dimen"), "dimen_0484dp");
		public static final int dimen0485dp = readIntField(findResourceClass("dimen"), "dimen_0485dp");
		public static final int dimen0486dp = readIntField(findResourceClass("dimen"), "dimen_0486dp");
		public static final int dimen0487dp = readIntField(findResourceClass("dimen"), "dimen_0487dp");
		public static final int dimen0488dp = readIntField(findResourceClass("dimen"), "dimen_0488dp");
		public static final int dimen0489dp = readIntField(findResourceClass("dimen"), "dimen_0489dp");
		public static final int dimen048dp = readIntField(findResourceClass("dimen"), "dimen_048dp");
		public static final int dimen0490dp = readIntField(findResourceClass("dimen"), "dimen_0490dp");
		public static final int dimen0491dp = readIntField(findResourceClass("dimen"), "dimen_0491dp");
		public static final int dimen0492dp = readIntField(findResourceClass("dimen"), "dimen_0492dp");
		public static final int dimen0493dp = readIntField(findResourceClass("dimen"), "dimen_0493dp");
		public static final int dimen0494dp = readIntField(findResourceClass("dimen"), "dimen_0494dp");
		public static final int dimen0495dp = readIntField(findResourceClass("dimen"), "dimen_0495dp");
		public static final int dimen0496dp = readIntField(findResourceClass("dimen"), "dimen_0496dp");
		public static final int dimen0497dp = readIntField(findResourceClass("dimen"), "dimen_0497dp");
		public static final int dimen0498dp = readIntField(findResourceClass("dimen"), "dimen_0498dp");
		public static final int dimen0499dp = readIntField(findResourceClass("dimen"), "dimen_0499dp");
		public static final int dimen049dp = readIntField(findResourceClass("dimen"), "dimen_049dp");
		/**
		 * "dimen_04dp" and "dimen_040dp" are distinct keys even though they share a prefix. Each
		 * gets its own field, and they are not assumed to hold the same value.
		 */
		public static final int dimen04dp = readIntField(findResourceClass("dimen"), "dimen_04dp");
		public static final int dimen0500dp = readIntField(findResourceClass("dimen"), "dimen_0500dp");
		/**
		 * These three entries sit after dimen0500dp rather than before dimen039dp. Declaration
		 * order only fixes the order in which the initializers run, and no field here reads
		 * another, so their position does not change any value.
		 */
		public static final int dimen0397dp = readIntField(findResourceClass("dimen"), "dimen_0397dp");
		public static final int dimen0398dp = readIntField(findResourceClass("dimen"), "dimen_0398dp");
		public static final int dimen0399dp = readIntField(findResourceClass("dimen"), "dimen_0399dp");
		public static final int dimen050dp = readIntField(findResourceClass("dimen"), "dimen_050dp");
		public static final int dimen051dp = readIntField(findResourceClass("dimen"), "dimen_051dp");
		public static final int dimen052dp = readIntField(findResourceClass("dimen"), "dimen_052dp");
		public static final int dimen053dp = readIntField(findResourceClass("dimen"), "dimen_053dp");
		public static final int dimen054dp = readIntField(findResourceClass("dimen"), "dimen_054dp");
		public static final int dimen055dp = readIntField(findResourceClass("dimen"), "dimen_055dp");
		public static final int dimen056dp = readIntField(findResourceClass("dimen"), "dimen_056dp");
		public static final int dimen057dp = readIntField(findResourceClass("dimen"), "dimen_057dp");
		public static final int dimen058dp = readIntField(findResourceClass("dimen"), "dimen_058dp");
		public static final int dimen059dp = readIntField(findResourceClass("dimen"), "dimen_059dp");
		public static final int dimen05dp = readIntField(findResourceClass("dimen"), "dimen_05dp");
		public static final int dimen060dp = readIntField(findResourceClass("dimen"), "dimen_060dp");
		public static final int dimen061dp = readIntField(findResourceClass("dimen"), "dimen_061dp");
		public static final int dimen062dp = readIntField(findResourceClass("dimen"), "dimen_062dp");
		public static final int dimen063dp = readIntField(findResourceClass("dimen"), "dimen_063dp");
		public static final int dimen064dp = readIntField(findResourceClass("dimen"), "dimen_064dp");
		public static final int dimen065dp = readIntField(findResourceClass("dimen"), "dimen_065dp");
		public static final int dimen066dp = readIntField(findResourceClass("dimen"), "dimen_066dp");
		public static final int dimen067dp = readIntField(findResourceClass("dimen"), "dimen_067dp");
		public static final int dimen068dp = readIntField(findResourceClass("dimen"), "dimen_068dp");
		public static final int dimen069dp = readIntField(findResourceClass("dimen"), "dimen_069dp");
		public static final int dimen06dp = readIntField(findResourceClass("dimen"), "dimen_06dp");
		public static final int dimen070dp = readIntField(findResourceClass("dimen"), "dimen_070dp");
		public static final int dimen071dp = readIntField(findResourceClass("dimen"), "dimen_071dp");
		public static final int dimen072dp = readIntField(findResourceClass("dimen"), "dimen_072dp");
		public static final int dimen073dp = readIntField(findResourceClass("dimen"), "dimen_073dp");
		public static final int dimen074dp = readIntField(findResourceClass("dimen"), "dimen_074dp");
		public static final int dimen075dp = readIntField(findResourceClass("dimen"), "dimen_075dp");
		public static final int dimen076dp = readIntField(findResourceClass("dimen"), "dimen_076dp");
		public static final int dimen077dp = readIntField(findResourceClass("dimen"), "dimen_077dp");
		public static final int dimen078dp = readIntField(findResourceClass("dimen"), "dimen_078dp");
		public static final int dimen079dp = readIntField(findResourceClass("dimen"), "dimen_079dp");
		public static final int dimen07dp = readIntField(findResourceClass("dimen"), "dimen_07dp");
		public static final int dimen080dp = readIntField(findResourceClass("dimen"), "dimen_080dp");
		public static final int dimen081dp = readIntField(findResourceClass("dimen"), "dimen_081dp");
		public static final int dimen082dp = readIntField(findResourceClass("dimen"), "dimen_082dp");
		public static final int dimen083dp = readIntField(findResourceClass("dimen"), "dimen_083dp");
		public static final int dimen084dp = readIntField(findResourceClass("dimen"), "dimen_084dp");
		public static final int dimen085dp = readIntField(findResourceClass("dimen"), "dimen_085dp");
		public static final int dimen086dp = readIntField(findResourceClass("dimen"), "dimen_086dp");
		public static final int dimen087dp = readIntField(findResourceClass("dimen"), "dimen_087dp");
		public static final int dimen088dp = readIntField(findResourceClass("dimen"), "dimen_088dp");
		public static final int dimen089dp = readIntField(findResourceClass("dimen"), "dimen_089dp");
		public static final int dimen08dp = readIntField(findResourceClass("dimen"), "dimen_08dp");
		public static final int dimen090dp = readIntField(findResourceClass("dimen"), "dimen_090dp");
		public static final int dimen091dp = readIntField(findResourceClass("dimen"), "dimen_091dp");
		public static final int dimen092dp = readIntField(findResourceClass("dimen"), "dimen_092dp");
		public static final int dimen093dp = readIntField(findResourceClass("dimen"), "dimen_093dp");
		public static final int dimen094dp = readIntField(findResourceClass("dimen"), "dimen_094dp");
		public static final int dimen095dp = readIntField(findResourceClass("dimen"), "dimen_095dp");
		public static final int dimen096dp = readIntField(findResourceClass("dimen"), "dimen_096dp");
		public static final int dimen097dp = readIntField(findResourceClass("dimen"), "dimen_097dp");
		public static final int dimen098dp = readIntField(findResourceClass("dimen"), "dimen_098dp");
		public static final int dimen099dp = readIntField(findResourceClass("dimen"), "dimen_099dp");
		public static final int dimen09dp = readIntField(findResourceClass("dimen"), "dimen_09dp");
		/**
		 * Shortest key of this kind, "dimen_0dp". Its field follows the same underscore-dropping
		 * rule, giving dimen0dp.
		 */
		public static final int dimen0dp = readIntField(findResourceClass("dimen"), "dimen_0dp");
		/**
		 * Keys with four digits after "dimen_" sit next to shorter ones that share their leading
		 * digits, such as "dimen_1000dp" and "dimen_100dp". Each one is looked up on its own.
		 */
		public static final int dimen1000dp = readIntField(findResourceClass("dimen"), "dimen_1000dp");
		public static final int dimen1001dp = readIntField(findResourceClass("dimen"), "dimen_1001dp");
		public static final int dimen1002dp = readIntField(findResourceClass("dimen"), "dimen_1002dp");
		public static final int dimen1003dp = readIntField(findResourceClass("dimen"), "dimen_1003dp");
		public static final int dimen1004dp = readIntField(findResourceClass("dimen"), "dimen_1004dp");
		public static final int dimen1005dp = readIntField(findResourceClass("dimen"), "dimen_1005dp");
		public static final int dimen1006dp = readIntField(findResourceClass("dimen"), "dimen_1006dp");
		public static final int dimen1007dp = readIntField(findResourceClass("dimen"), "dimen_1007dp");
		public static final int dimen1008dp = readIntField(findResourceClass("dimen"), "dimen_1008dp");
		public static final int dimen1009dp = readIntField(findResourceClass("dimen"), "dimen_1009dp");
		public static final int dimen100dp = readIntField(findResourceClass("dimen"), "dimen_100dp");
		/**
		 * The key ends in "sp" rather than "dp", so dimen100dp and dimen100sp are two separate
		 * lookups. The suffix is part of both the key and the field name.
		 */
		public static final int dimen100sp = readIntField(findResourceClass("dimen"), "dimen_100sp");
		public static final int dimen1010dp = readIntField(findResourceClass("dimen"), "dimen_1010dp");
		public static final int dimen1011dp = readIntField(findResourceClass("dimen"), "dimen_1011dp");
		public static final int dimen1012dp = readIntField(findResourceClass("dimen"), "dimen_1012dp");
		public static final int dimen1013dp = readIntField(findResourceClass("dimen"), "dimen_1013dp");
		public static final int dimen1014dp = readIntField(findResourceClass("dimen"), "dimen_1014dp");
		public static final int dimen1015dp = readIntField(findResourceClass("dimen"), "dimen_1015dp");
		public static final int dimen1016dp = readIntField(findResourceClass("dimen"), "dimen_1016dp");
		public static final int dimen1017dp = readIntField(findResourceClass("dimen"), "dimen_1017dp");
		public static final int dimen1018dp = readIntField(findResourceClass("dimen"), "dimen_1018dp");
		public static final int dimen1019dp = readIntField(findResourceClass("dimen"), "dimen_1019dp");
		public static final int dimen101dp = readIntField(findResourceClass("dimen"), "dimen_101dp");
		public static final int dimen1020dp = readIntField(findResourceClass("dimen"), "dimen_1020dp");
		public static final int dimen1021dp = readIntField(findResourceClass("dimen"), "dimen_1021dp");
		public static final int dimen1022dp = readIntField(findResourceClass("dimen"), "dimen_1022dp");
		public static final int dimen1023dp = readIntField(findResourceClass("dimen"), "dimen_1023dp");
		public static final int dimen1024dp = readIntField(findResourceClass("dimen"), "dimen_1024dp");
		public static final int dimen1025dp = readIntField(findResourceClass("dimen"), "dimen_1025dp");
		public static final int dimen1026dp = readIntField(findResourceClass("dimen"), "dimen_1026dp");
		public static final int dimen1027dp = readIntField(findResourceClass("dimen"), "dimen_1027dp");
		public static final int dimen1028dp = readIntField(findResourceClass("dimen"), "dimen_1028dp");
		public static final int dimen1029dp = readIntField(findResourceClass("dimen"), "dimen_1029dp");
		public static final int dimen102dp = readIntField(findResourceClass("dimen"), "dimen_102dp");
		public static final int dimen1030dp = readIntField(findResourceClass("dimen"), "dimen_1030dp");
		public static final int dimen1031dp = readIntField(findResourceClass("dimen"), "dimen_1031dp");
		public static final int dimen1032dp = readIntField(findResourceClass("dimen"), "dimen_1032dp");
		public static final int dimen1033dp = readIntField(findResourceClass("dimen"), "dimen_1033dp");
		public static final int dimen1034dp = readIntField(findResourceClass("dimen"), "dimen_1034dp");
		public static final int dimen1035dp = readIntField(findResourceClass("dimen"), "dimen_1035dp");
		public static final int dimen1036dp = readIntField(findResourceClass("dimen"), "dimen_1036dp");
		public static final int dimen1037dp = readIntField(findResourceClass("dimen"), "dimen_1037dp");
		public static final int dimen1038dp = readIntField(findResourceClass("dimen"), "dimen_1038dp");
		public static final int dimen1039dp = readIntField(findResourceClass("dimen"), "dimen_1039dp");
		public static final int dimen103dp = readIntField(findResourceClass("dimen"), "dimen_103dp");
		public static final int dimen1040dp = readIntField(findResourceClass("dimen"), "dimen_1040dp");
		public static final int dimen1041dp = readIntField(findResourceClass("dimen"), "dimen_1041dp");
		public static final int dimen1042dp = readIntField(findResourceClass("dimen"), "dimen_1042dp");
		public static final int dimen1043dp = readIntField(findResourceClass("dimen"), "dimen_1043dp");
		public static final int dimen1044dp = readIntField(findResourceClass("dimen"), "dimen_1044dp");
		public static final int dimen1045dp = readIntField(findResourceClass("dimen"), "dimen_1045dp");
		public static final int dimen1046dp = readIntField(findResourceClass("dimen"), "dimen_1046dp");
		public static final int dimen1047dp = readIntField(findResourceClass("dimen"), "dimen_1047dp");
		public static final int dimen1048dp = readIntField(findResourceClass("dimen"), "dimen_1048dp");
		public static final int dimen1049dp = readIntField(findResourceClass("dimen"), "dimen_1049dp");
		public static final int dimen104dp = readIntField(findResourceClass("dimen"), "dimen_104dp");
		public static final int dimen1050dp = readIntField(findResourceClass("dimen"), "dimen_1050dp");
		public static final int dimen1051dp = readIntField(findResourceClass("dimen"), "dimen_1051dp");
		public static final int dimen1052dp = readIntField(findResourceClass("dimen"), "dimen_1052dp");
		public static final int dimen1053dp = readIntField(findResourceClass("dimen"), "dimen_1053dp");
		public static final int dimen1054dp = readIntField(findResourceClass("dimen"), "dimen_1054dp");
		public static final int dimen1055dp = readIntField(findResourceClass("dimen"), "dimen_1055dp");
		public static final int dimen1056dp = readIntField(findResourceClass("dimen"), "dimen_1056dp");
		public static final int dimen1057dp = readIntField(findResourceClass("dimen"), "dimen_1057dp");
		public static final int dimen1058dp = readIntField(findResourceClass("dimen"), "dimen_1058dp");
		public static final int dimen1059dp = readIntField(findResourceClass("dimen"), "dimen_1059dp");
		public static final int dimen105dp = readIntField(findResourceClass("dimen"), "dimen_105dp");
		public static final int dimen1060dp = readIntField(findResourceClass("dimen"), "dimen_1060dp");
		public static final int dimen1061dp = readIntField(findResourceClass("dimen"), "dimen_1061dp");
		public static final int dimen1062dp = readIntField(findResourceClass("dimen"), "dimen_1062dp");
		public static final int dimen1063dp = readIntField(findResourceClass("dimen"), "dimen_1063dp");
		public static final int dimen1064dp = readIntField(findResourceClass("dimen"), "dimen_1064dp");
		public static final int dimen1065dp = readIntField(findResourceClass("dimen"), "dimen_1065dp");
		public static final int dimen1066dp = readIntField(findResourceClass("dimen"), "dimen_1066dp");
		public static final int dimen1067dp = readIntField(findResourceClass("dimen"), "dimen_1067dp");
		public static final int dimen1068dp = readIntField(findResourceClass("dimen"), "dimen_1068dp");
		public static final int dimen1069dp = readIntField(findResourceClass("dimen"), "dimen_1069dp");
		public static final int dimen106dp = readIntField(findResourceClass("dimen"), "dimen_106dp");
		public static final int dimen1070dp = readIntField(findResourceClass("dimen"), "dimen_1070dp");
		public static final int dimen1071dp = readIntField(findResourceClass("dimen"), "dimen_1071dp");
		public static final int dimen1072dp = readIntField(findResourceClass("dimen"), "dimen_1072dp");
		public static final int dimen1073dp = readIntField(findResourceClass("dimen"), "dimen_1073dp");
		public static final int dimen1074dp = readIntField(findResourceClass("dimen"), "dimen_1074dp");
		public static final int dimen1075dp = readIntField(findResourceClass("dimen"), "dimen_1075dp");
		public static final int dimen1076dp = readIntField(findResourceClass("dimen"), "dimen_1076dp");
		public static final int dimen1077dp = readIntField(findResourceClass("dimen"), "dimen_1077dp");
		public static final int dimen1078dp = readIntField(findResourceClass("dimen"), "dimen_1078dp");
		public static final int dimen1079dp = readIntField(findResourceClass("dimen"), "dimen_1079dp");
		public static final int dimen107dp = readIntField(findResourceClass("dimen"), "dimen_107dp");
		public static final int dimen1080dp = readIntField(findResourceClass("dimen"), "dimen_1080dp");
		public static final int dimen1081dp = readIntField(findResourceClass("dimen"), "dimen_1081dp");
		public static final int dimen1082dp = readIntField(findResourceClass("dimen"), "dimen_1082dp");
		public static final int dimen1083dp = readIntField(findResourceClass("dimen"), "dimen_1083dp");
		public static final int dimen1084dp = readIntField(findResourceClass("dimen"), "dimen_1084dp");
		public static final int dimen1085dp = readIntField(findResourceClass("dimen"), "dimen_1085dp");
		public static final int dimen1086dp = readIntField(findResourceClass("dimen"), "dimen_1086dp");
		public static final int dimen1087dp = readIntField(findResourceClass("dimen"), "dimen_1087dp");
		public static final int dimen1088dp = readIntField(findResourceClass("dimen"), "dimen_1088dp");
		public static final int dimen1089dp = readIntField(findResourceClass("dimen"), "dimen_1089dp");
		public static final int dimen108dp = readIntField(findResourceClass("dimen"), "dimen_108dp");
		public static final int dimen1090dp = readIntField(findResourceClass("dimen"), "dimen_1090dp");
		public static final int dimen1091dp = readIntField(findResourceClass("dimen"), "dimen_1091dp");
		public static final int dimen1092dp = readIntField(findResourceClass("dimen"), "dimen_1092dp");
		public static final int dimen1093dp = readIntField(findResourceClass("dimen"), "dimen_1093dp");
		public static final int dimen1094dp = readIntField(findResourceClass("dimen"), "dimen_1094dp");
		public static final int dimen1095dp = readIntField(findResourceClass("dimen"), "dimen_1095dp");
		public static final int dimen1096dp = readIntField(findResourceClass("dimen"), "dimen_1096dp");
		public static final int dimen1097dp = readIntField(findResourceClass("dimen"), "dimen_1097dp");
		public static final int dimen1098dp = readIntField(findResourceClass("dimen"), "dimen_1098dp");
		public static final int dimen1099dp = readIntField(findResourceClass("dimen"), "dimen_1099dp");
		public static final int dimen109dp = readIntField(findResourceClass("dimen"), "dimen_109dp");
		public static final int dimen10dp = readIntField(findResourceClass("dimen"), "dimen_10dp");
		/**
		 * Same pattern as dimen100sp. The "sp" suffix makes this a different key from "dimen_10dp"
		 * on the line above.
		 */
		public static final int dimen10sp = readIntField(findResourceClass("dimen"), "dimen_10sp");
		/**
		 * This key does not follow the "dimen_<digits><unit>" pattern. The field name is the key
		 * converted to camel case at each underscore, with the last word kept as written, so
		 * "album_bottom_marginright" becomes albumBottomMarginright. Renaming the field to a
		 * different casing does not affect the lookup, but changing the string does.
		 */
		public static final int albumBottomMarginright = readIntField(findResourceClass("dimen"), "album_bottom_marginright");
	}
}
