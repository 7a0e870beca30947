package com.velreren.resources;

/**
 * Holder for resource identifiers that are resolved at run time by name rather than written in as
 * literal numbers. Each group of identifiers sits in its own nested class, and each nested class
 * is initialized on its own.
 */
public final class ResourceIds {
    /**
     * Both the nested class and every lookup share this directory name, so all entries in Dimen
     * resolve against the same resource class. It is a compile-time constant, so its value is
     * copied into each use. Changing it changes every lookup at once.
     */
    private static final String COMMON_DIM_DIR = "dimen";

    // Dimension resource ids, looked up by name when the class is loaded.
    public static final class Dimen {

        /**
         * Every field in Dimen gets its value when Dimen is first initialized, not when
         * ResourceIds is. The first read of any one field runs all of the initializers below, in
         * the order they are written, so each of the hundreds of lookups runs on that first
         * access. The JVM holds other threads back until class initialization finishes, so a
         * concurrent first access never sees a partly filled Dimen. If any initializer throws,
         * Dimen fails to initialize with ExceptionInInitializerError. Every later use of Dimen in
         * the same class loader then fails with NoClassDefFoundError, not just the one field.
         */
        public static final int albumBottomMarginright = readIntField(findResourceClass(COMMON_DIM_DIR), "album_bottom_marginright");
        /**
         * The field name comes from the resource name by dropping each underscore and upper-casing
         * the letter after it. For example, "dimen_606dp" becomes dimen606dp, and
         * "album_bottom_marginright" becomes albumBottomMarginright, with the inner "r" left lower
         * case because the resource name has no underscore there. A field name and its string must
         * stay paired. Renaming only one of them leaves the field pointing at a different
         * resource, or at none.
         */
        public static final int dimen606dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_606dp");
        /**
         * Each initializer calls findResourceClass again with the same argument and does not reuse
         * the class found for the line above. Each field's value depends only on its own two
         * calls.
         */
        public static final int dimen607dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_607dp");
        public static final int dimen608dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_608dp");
        public static final int dimen609dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_609dp");
        /**
         * These values are read by method calls, so the fields are not constant variables in the
         * Java sense. A caller compiled against this class reads the field when it runs rather
         * than keeping a copied number, and the fields cannot serve as switch case labels.
         */
        public static final int dimen60dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_60dp");
        /**
         * The list follows the plain character order of the resource names, not numeric order.
         * "dimen_609dp" comes before "dimen_60dp" because '9' sorts before 'd', and "dimen_60dp"
         * comes before "dimen_60sp" because 'd' sorts before 's'. No initializer reads another
         * field, so the order does not change any value. It only keeps each name easy to find and
         * makes an accidental duplicate field show up next to its twin.
         */
        public static final int dimen60sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_60sp");
        public static final int dimen610dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_610dp");
        public static final int dimen611dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_611dp");
        public static final int dimen612dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_612dp");
        public static final int dimen613dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_613dp");
        public static final int dimen614dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_614dp");
        public static final int dimen615dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_615dp");
        public static final int dimen616dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_616dp");
        public static final int dimen617dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_617dp");
        public static final int dimen618dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_618dp");
        public static final int dimen619dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_619dp");
        /**
         * The same character order puts the two-digit names after every three-digit name that
         * shares their prefix. "dimen_619dp" comes before "dimen_61dp", and "dimen_61dp" before
         * "dimen_61sp".
         */
        public static final int dimen61dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_61dp");
        public static final int dimen61sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_61sp");
        public static final int dimen620dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_620dp");
        public static final int dimen621dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_621dp");
        public static final int dimen622dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_622dp");
        public static final int dimen623dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_623dp");
        public static final int dimen624dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_624dp");
        public static final int dimen625dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_625dp");
        public static final int dimen626dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_626dp");
        public static final int dimen627dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_627dp");
        public static final int dimen628dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_628dp");
        public static final int dimen629dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_629dp");
        public static final int dimen62dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_62dp");
        public static final int dimen62sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_62sp");
        public static final int dimen630dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_630dp");
        public static final int dimen631dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_631dp");
        public static final int dimen632dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_632dp");
        public static final int dimen633dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_633dp");
        public static final int dimen634dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_634dp");
        public static final int dimen635dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_635dp");
        public static final int dimen636dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_636dp");
        public static final int dimen637dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_637dp");
        public static final int dimen638dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_638dp");
        public static final int dimen639dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_639dp");
        public static final int dimen63dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_63dp");
        public static final int dimen63sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_63sp");
        public static final int dimen640dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_640dp");
        public static final int dimen641dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_641dp");
        public static final int dimen642dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_642dp");
        public static final int dimen643dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_643dp");
        public static final int dimen644dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_644dp");
        public static final int dimen645dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_645dp");
        public static final int dimen646dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_646dp");
        public static final int dimen647dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_647dp");
        public static final int dimen648dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_648dp");
        public static final int dimen649dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_649dp");
        public static final int dimen64dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_64dp");
        public static final int dimen64sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_64sp");
        public static final int dimen650dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_650dp");
        public static final int dimen651dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_651dp");
        public static final int dimen652dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_652dp");
        public static final int dimen653dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_653dp");
        public static final int dimen654dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_654dp");
        public static final int dimen655dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_655dp");
        public static final int dimen656dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_656dp");
        public static final int dimen657dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_657dp");
        public static final int dimen658dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_658dp");
        public static final int dimen659dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_659dp");
        public static final int dimen65dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_65dp");
        public static final int dimen65sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_65sp");
        public static final int dimen660dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_660dp");
        public static final int dimen661dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_661dp");
        public static final int dimen662dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_662dp");
        public static final int dimen663dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_663dp");
        public static final int dimen664dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_664dp");
        public static final int dimen665dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_665dp");
        public static final int dimen666dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_666dp");
        public static final int dimen667dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_667dp");
        public static final int dimen668dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_668dp");
        public static final int dimen669dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_669dp");
        public static final int dimen66dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_66dp");
        public static final int dimen66sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_66sp");
        public static final int dimen670dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_670dp");
        public static final int dimen671dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_671dp");
        public static final int dimen672dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_672dp");
        public static final int dimen673dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_673dp");
        public static final int dimen674dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_674dp");
        public static final int dimen675dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_675dp");
        public static final int dimen676dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_676dp");
        public static final int dimen677dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_677dp");
        public static final int dimen678dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_678dp");
        public static final int dimen679dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_679dp");
        public static final int dimen67dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_67dp");
        public static final int dimen67sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_67sp");
        public static final int dimen680dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_680dp");
        public static final int dimen681dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_681dp");
        public static final int dimen682dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_682dp");
        public static final int dimen683dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_683dp");
        public static final int dimen684dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_684dp");
        public static final int dimen685dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_685dp");
        public static final int dimen686dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_686dp");
        public static final int dimen687dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_687dp");
        public static final int dimen688dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_688dp");
        public static final int dimen689dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_689dp");
        public static final int dimen68dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_68dp");
        public static final int dimen68sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_68sp");
        public static final int dimen690dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_690dp");
        public static final int dimen691dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_691dp");
        public static final int dimen692dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_692dp");
        public static final int dimen693dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_693dp");
        public static final int dimen694dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_694dp");
        public static final int dimen695dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_695dp");
        public static final int dimen696dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_696dp");
        public static final int dimen697dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_697dp");
        public static final int dimen698dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_698dp");
        public static final int dimen699dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_699dp");
        public static final int dimen69dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_69dp");
        public static final int dimen69sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_69sp");
        /**
         * An underscore between two digits cannot simply be dropped, because "dimen_6_7dp" would
         * then read like "dimen_67dp", which is a separate entry at dimen67dp. Here the inner
         * underscore is written as "Point", giving dimen6Point7dp and keeping the two names apart.
         * The string still carries the underscore exactly as the resource is named.
         */
        public static final int dimen6Point7dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_6_7dp");
        /**
         * '_' sorts before 'd', so "dimen_6_7dp" comes before "dimen_6dp". Both come after
         * "dimen_69sp" because '9' sorts before '_'.
         */
        public static final int dimen6dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_6dp");
        public static final int dimen6sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_6sp");
        public static final int dimen700dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_700dp");
        public static final int dimen701dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_701dp");
        public static final int dimen702dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_702dp");
        public static final int dimen703dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_703dp");
        public static final int dimen704dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_704dp");
        public static final int dimen705dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_705dp");
        public static final int dimen706dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_706dp");
        public static final int dimen707dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_707dp");
        public static final int dimen708dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_708dp");
        public static final int dimen709dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_709dp");
        public static final int dimen70dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_70dp");
        public static final int dimen70sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_70sp");
        public static final int dimen710dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_710dp");
        public static final int dimen711dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_711dp");
        public static final int dimen712dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_712dp");
        public static final int dimen713dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_713dp");
        public static final int dimen714dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_714dp");
        public static final int dimen715dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_715dp");
        public static final int dimen716dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_716dp");
        public static final int dimen717dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_717dp");
        public static final int dimen718dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_718dp");
        public static final int dimen719dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_719dp");
        public static final int dimen71dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_71dp");
        public static final int dimen71sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_71sp");
        public static final int dimen720dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_720dp");
        public static final int dimen721dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_721dp");
        public static final int dimen722dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_722dp");
        public static final int dimen723dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_723dp");
        public static final int dimen724dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_724dp");
        public static final int dimen725dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_725dp");
        public static final int dimen726dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_726dp");
        public static final int dimen727dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_727dp");
        public static final int dimen728dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_728dp");
        public static final int dimen729dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_729dp");
        public static final int dimen72dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_72dp");
        public static final int dimen72sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_72sp");
        public static final int dimen730dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_730dp");
        public static final int dimen731dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_731dp");
        public static final int dimen732dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_732dp");
        public static final int dimen733dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_733dp");
        public static final int dimen734dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_734dp");
        public static final int dimen735dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_735dp");
        public static final int dimen736dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_736dp");
        public static final int dimen737dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_737dp");
        public static final int dimen738dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_738dp");
        public static final int dimen739dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_739dp");
        public static final int dimen73dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_73dp");
        public static final int dimen73sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_73sp");
        public static final int dimen740dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_740dp");
        public static final int dimen741dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_741dp");
        public static final int dimen742dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_742dp");
        public static final int dimen743dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_743dp");
        public static final int dimen744dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_744dp");
        public static final int dimen745dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_745dp");
        public static final int dimen746dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_746dp");
        public static final int dimen747dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_747dp");
        public static final int dimen748dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_748dp");
        public static final int dimen749dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_749dp");
        public static final int dimen74dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_74dp");
        public static final int dimen74sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_74sp");
        public static final int dimen750dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_750dp");
        public static final int dimen751dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_751dp");
        public static final int dimen752dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_752dp");
        public static final int dimen753dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_753dp");
        public static final int dimen754dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_754dp");
        public static final int dimen755dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_755dp");
        public static final int dimen756dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_756dp");
        public static final int dimen757dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_757dp");
        public static final int dimen758dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_758dp");
        public static final int dimen759dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_759dp");
        public static final int dimen75dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_75dp");
        public static final int dimen75sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_75sp");
        public static final int dimen760dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_760dp");
        public static final int dimen761dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_761dp");
        public static final int dimen762dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_762dp");
        public static final int dimen763dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_763dp");
        public static final int dimen764dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_764dp");
        public static final int dimen765dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_765dp");
        public static final int dimen766dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_766dp");
        public static final int dimen767dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_767dp");
        public static final int dimen768dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_768dp");
        public static final int dimen769dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_769dp");
        public static final int dimen76dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_76dp");
        public static final int dimen76sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_76sp");
        public static final int dimen770dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_770dp");
        public static final int dimen771dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_771dp");
        public static final int dimen772dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_772dp");
        public static final int dimen773dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_773dp");
        public static final int dimen774dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_774dp");
        public static final int dimen775dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_775dp");
        public static final int dimen776dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_776dp");
        public static final int dimen777dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_777dp");
        public static final int dimen778dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_778dp");
        public static final int dimen779dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_779dp");
        public static final int dimen77dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_77dp");
        public static final int dimen77sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_77sp");
        public static final int dimen780dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_780dp");
        public static final int dimen781dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_781dp");
        public static final int dimen782dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_782dp");
        public static final int dimen783dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_783dp");
        public static final int dimen784dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_784dp");
        public static final int dimen785dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_785dp");
        public static final int dimen786dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_786dp");
        public static final int dimen787dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_787dp");
        public static final int dimen788dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_788dp");
        public static final int dimen789dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_789dp");
        public static final int dimen78dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_78dp");
        public static final int dimen78sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_78sp");
        public static final int dimen790dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_790dp");
        public static final int dimen791dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_791dp");
        public static final int dimen792dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_792dp");
        public static final int dimen793dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_793dp");
        public static final int dimen794dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_794dp");
        public static final int dimen795dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_795dp");
        public static final int dimen796dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_796dp");
        public static final int dimen797dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_797dp");
        public static final int dimen798dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_798dp");
        public static final int dimen799dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_799dp");
        public static final int dimen79dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_79dp");
        public static final int dimen79sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_79sp");
        /**
         * Single-digit names follow the same rule as the others. "dimen_7dp" comes after every
         * "dimen_7" name that has a second digit, and just before "dimen_7sp".
         */
        public static final int dimen7dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_7dp");
        public static final int dimen7sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_7sp");
        /**
         * From here the numbers run on with three digits while a "dimen_8x" two-digit pair follows
         * each group of ten. "dimen_809dp" comes before "dimen_80dp" and "dimen_80sp", so a new
         * entry goes wherever its full string falls in character order, not by its number.
         */
        public static final int dimen800dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_800dp");
        public static final int dimen801dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_801dp");
        public static final int dimen802dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_802dp");
        public static final int dimen803dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_803dp");
        public static final int dimen804dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_804dp");
        public static final int dimen805dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_805dp");
        public static final int dimen806dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_806dp");
        public static final int dimen807dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_807dp");
        public static final int dimen808dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_808dp");
        public static final int dimen809dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_809dp");
        public static final int dimen80dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_80dp");
        public static final int dimen80sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_80sp");
        public static final int dimen810dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_810dp");
        public static final int dimen811dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_811dp");
        public static final int dimen812dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_812dp");
        public static final int dimen813dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_813dp");
        public static final int dimen814dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_814dp");
        public static final int dimen815dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_815dp");
        public static final int dimen816dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_816dp");
        public static final int dimen817dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_817dp");
        public static final int dimen818dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_818dp");
        public static final int dimen819dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_819dp");
        public static final int dimen81dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_81dp");
        public static final int dimen81sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_81sp");
        public static final int dimen820dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_820dp");
        public static final int dimen821dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_821dp");
        public static final int dimen822dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_822dp");
        public static final int dimen823dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_823dp");
        public static final int dimen824dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_824dp");
        public static final int dimen825dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_825dp");
        public static final int dimen826dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_826dp");
        public static final int dimen827dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_827dp");
        public static final int dimen828dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_828dp");
        public static final int dimen829dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_829dp");
        public static final int dimen82dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_82dp");
        public static final int dimen82sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_82sp");
        public static final int dimen830dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_830dp");
        public static final int dimen831dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_831dp");
        public static final int dimen832dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_832dp");
        public static final int dimen833dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_833dp");
        public static final int dimen834dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_834dp");
        public static final int dimen835dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_835dp");
        public static final int dimen836dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_836dp");
        public static final int dimen837dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_837dp");
        public static final int dimen838dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_838dp");
        public static final int dimen839dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_839dp");
        public static final int dimen83dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_83dp");
        public static final int dimen83sp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_83sp");
        /**
         * This is the last entry in the list. A name added after it, or anywhere above, needs the
         * same two-part form: the shared directory constant plus the exact resource name as a
         * string. It is looked up during the same one-time initialization of Dimen as all the
         * others.
         */
        public static final int dimen840dp = readIntField(findResourceClass(COMMON_DIM_DIR), "dimen_840dp");

    }

}
