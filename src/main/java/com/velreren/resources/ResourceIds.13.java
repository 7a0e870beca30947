package com.velreren.resources;

/**
 * 资源id
 */
public final class ResourceIds {

	/**
	 * Dimen holds one int per "dimen" key. None of these fields is a compile-time constant,
	 * because each is set by a method call. So they cannot serve as case labels in a switch.
	 * Reading any of them from another class also triggers Dimen's initialization rather than
	 * being inlined. On that first use the JVM runs every initializer below once, in textual
	 * order, under its class-initialization lock, so all the lookups happen together and other
	 * threads wait until they finish. If any initializer throws, Dimen fails to initialize. The
	 * first access then gets ExceptionInInitializerError and later accesses get
	 * NoClassDefFoundError, so one failing key makes every field here unreachable.
	 */
	public static final class Dimen {
        /**
         * Every field follows one pattern: the Java name is the key string with underscores
         * dropped and the following letter upper-cased. For example, "album_bottom_marginright"
         * becomes albumBottomMarginright and "dimen_h018dp" becomes dimenH018dp. The string is
         * what readIntField receives, so the key string, not the field name, decides which entry
         * is read. Every field in Dimen passes "dimen" to findResourceClass, and a line added here
         * must do the same.
         */
        public static final int albumBottomMarginright =
                readIntField(findResourceClass("dimen"), "album_bottom_marginright");
        // dimen
        public static final int dimen841dp = readIntField(findResourceClass("dimen"), "dimen_841dp");
        /**
         * Fields are ordered by plain character-by-character comparison of their key strings, not
         * by numeric value. Keeping that order when adding a key makes its place predictable and
         * shows quickly whether the key is already present. A second field with the same key would
         * only pass the same string again under another name.
         */
        public static final int dimen842dp = readIntField(findResourceClass("dimen"), "dimen_842dp");
        public static final int dimen843dp = readIntField(findResourceClass("dimen"), "dimen_843dp");
        public static final int dimen844dp = readIntField(findResourceClass("dimen"), "dimen_844dp");
        public static final int dimen845dp = readIntField(findResourceClass("dimen"), "dimen_845dp");
        public static final int dimen846dp = readIntField(findResourceClass("dimen"), "dimen_846dp");
        public static final int dimen847dp = readIntField(findResourceClass("dimen"), "dimen_847dp");
        public static final int dimen848dp = readIntField(findResourceClass("dimen"), "dimen_848dp");
        public static final int dimen849dp = readIntField(findResourceClass("dimen"), "dimen_849dp");
        /**
         * "dimen_84dp" comes after "dimen_849dp" because after the shared "dimen_84" the next
         * characters are '9' (0x39) and 'd' (0x64). So every three-digit "dimen_84x" key sorts
         * first, then "dimen_84dp", then "dimen_84sp", since 'd' < 's'.
         */
        public static final int dimen84dp = readIntField(findResourceClass("dimen"), "dimen_84dp");
        /**
         * A dp key and an sp key with the same number are separate strings and separate fields.
         * dimen84dp and dimen84sp each pass their own key.
         */
        public static final int dimen84sp = readIntField(findResourceClass("dimen"), "dimen_84sp");
        public static final int dimen850dp = readIntField(findResourceClass("dimen"), "dimen_850dp");
        public static final int dimen851dp = readIntField(findResourceClass("dimen"), "dimen_851dp");
        public static final int dimen852dp = readIntField(findResourceClass("dimen"), "dimen_852dp");
        public static final int dimen853dp = readIntField(findResourceClass("dimen"), "dimen_853dp");
        public static final int dimen854dp = readIntField(findResourceClass("dimen"), "dimen_854dp");
        public static final int dimen855dp = readIntField(findResourceClass("dimen"), "dimen_855dp");
        public static final int dimen856dp = readIntField(findResourceClass("dimen"), "dimen_856dp");
        public static final int dimen857dp = readIntField(findResourceClass("dimen"), "dimen_857dp");
        public static final int dimen858dp = readIntField(findResourceClass("dimen"), "dimen_858dp");
        public static final int dimen859dp = readIntField(findResourceClass("dimen"), "dimen_859dp");
        public static final int dimen85dp = readIntField(findResourceClass("dimen"), "dimen_85dp");
        public static final int dimen85sp = readIntField(findResourceClass("dimen"), "dimen_85sp");
        public static final int dimen860dp = readIntField(findResourceClass("dimen"), "dimen_860dp");
        public static final int dimen861dp = readIntField(findResourceClass("dimen"), "dimen_861dp");
        public static final int dimen862dp = readIntField(findResourceClass("dimen"), "dimen_862dp");
        public static final int dimen863dp = readIntField(findResourceClass("dimen"), "dimen_863dp");
        public static final int dimen864dp = readIntField(findResourceClass("dimen"), "dimen_864dp");
        public static final int dimen865dp = readIntField(findResourceClass("dimen"), "dimen_865dp");
        public static final int dimen866dp = readIntField(findResourceClass("dimen"), "dimen_866dp");
        public static final int dimen867dp = readIntField(findResourceClass("dimen"), "dimen_867dp");
        public static final int dimen868dp = readIntField(findResourceClass("dimen"), "dimen_868dp");
        public static final int dimen869dp = readIntField(findResourceClass("dimen"), "dimen_869dp");
        public static final int dimen86dp = readIntField(findResourceClass("dimen"), "dimen_86dp");
        public static final int dimen86sp = readIntField(findResourceClass("dimen"), "dimen_86sp");
        public static final int dimen870dp = readIntField(findResourceClass("dimen"), "dimen_870dp");
        public static final int dimen871dp = readIntField(findResourceClass("dimen"), "dimen_871dp");
        public static final int dimen872dp = readIntField(findResourceClass("dimen"), "dimen_872dp");
        public static final int dimen873dp = readIntField(findResourceClass("dimen"), "dimen_873dp");
        public static final int dimen874dp = readIntField(findResourceClass("dimen"), "dimen_874dp");
        public static final int dimen875dp = readIntField(findResourceClass("dimen"), "dimen_875dp");
        public static final int dimen876dp = readIntField(findResourceClass("dimen"), "dimen_876dp");
        public static final int dimen877dp = readIntField(findResourceClass("dimen"), "dimen_877dp");
        public static final int dimen878dp = readIntField(findResourceClass("dimen"), "dimen_878dp");
        public static final int dimen879dp = readIntField(findResourceClass("dimen"), "dimen_879dp");
        public static final int dimen87dp = readIntField(findResourceClass("dimen"), "dimen_87dp");
        public static final int dimen87sp = readIntField(findResourceClass("dimen"), "dimen_87sp");
        public static final int dimen880dp = readIntField(findResourceClass("dimen"), "dimen_880dp");
        public static final int dimen881dp = readIntField(findResourceClass("dimen"), "dimen_881dp");
        public static final int dimen882dp = readIntField(findResourceClass("dimen"), "dimen_882dp");
        public static final int dimen883dp = readIntField(findResourceClass("dimen"), "dimen_883dp");
        public static final int dimen884dp = readIntField(findResourceClass("dimen"), "dimen_884dp");
        public static final int dimen885dp = readIntField(findResourceClass("dimen"), "dimen_885dp");
        public static final int dimen886dp = readIntField(findResourceClass("dimen"), "dimen_886dp");
        public static final int dimen887dp = readIntField(findResourceClass("dimen"), "dimen_887dp");
        public static final int dimen888dp = readIntField(findResourceClass("dimen"), "dimen_888dp");
        public static final int dimen889dp = readIntField(findResourceClass("dimen"), "dimen_889dp");
        public static final int dimen88dp = readIntField(findResourceClass("dimen"), "dimen_88dp");
        public static final int dimen88sp = readIntField(findResourceClass("dimen"), "dimen_88sp");
        public static final int dimen890dp = readIntField(findResourceClass("dimen"), "dimen_890dp");
        public static final int dimen891dp = readIntField(findResourceClass("dimen"), "dimen_891dp");
        public static final int dimen892dp = readIntField(findResourceClass("dimen"), "dimen_892dp");
        public static final int dimen893dp = readIntField(findResourceClass("dimen"), "dimen_893dp");
        public static final int dimen894dp = readIntField(findResourceClass("dimen"), "dimen_894dp");
        public static final int dimen895dp = readIntField(findResourceClass("dimen"), "dimen_895dp");
        public static final int dimen896dp = readIntField(findResourceClass("dimen"), "dimen_896dp");
        public static final int dimen897dp = readIntField(findResourceClass("dimen"), "dimen_897dp");
        public static final int dimen898dp = readIntField(findResourceClass("dimen"), "dimen_898dp");
        public static final int dimen899dp = readIntField(findResourceClass("dimen"), "dimen_899dp");
        public static final int dimen89dp = readIntField(findResourceClass("dimen"), "dimen_89dp");
        public static final int dimen89sp = readIntField(findResourceClass("dimen"), "dimen_89sp");
        /**
         * "dimen_8dp" sits after "dimen_89sp" because '9' sorts before 'd' after the shared
         * "dimen_8". It sits before "dimen_900dp" because "dimen_8" sorts before "dimen_9".
         */
        public static final int dimen8dp = readIntField(findResourceClass("dimen"), "dimen_8dp");
        public static final int dimen8sp = readIntField(findResourceClass("dimen"), "dimen_8sp");
        public static final int dimen900dp = readIntField(findResourceClass("dimen"), "dimen_900dp");
        public static final int dimen901dp = readIntField(findResourceClass("dimen"), "dimen_901dp");
        public static final int dimen902dp = readIntField(findResourceClass("dimen"), "dimen_902dp");
        public static final int dimen903dp = readIntField(findResourceClass("dimen"), "dimen_903dp");
        public static final int dimen904dp = readIntField(findResourceClass("dimen"), "dimen_904dp");
        public static final int dimen905dp = readIntField(findResourceClass("dimen"), "dimen_905dp");
        public static final int dimen906dp = readIntField(findResourceClass("dimen"), "dimen_906dp");
        public static final int dimen907dp = readIntField(findResourceClass("dimen"), "dimen_907dp");
        public static final int dimen908dp = readIntField(findResourceClass("dimen"), "dimen_908dp");
        public static final int dimen909dp = readIntField(findResourceClass("dimen"), "dimen_909dp");
        public static final int dimen90dp = readIntField(findResourceClass("dimen"), "dimen_90dp");
        public static final int dimen90sp = readIntField(findResourceClass("dimen"), "dimen_90sp");
        public static final int dimen910dp = readIntField(findResourceClass("dimen"), "dimen_910dp");
        public static final int dimen911dp = readIntField(findResourceClass("dimen"), "dimen_911dp");
        public static final int dimen912dp = readIntField(findResourceClass("dimen"), "dimen_912dp");
        public static final int dimen913dp = readIntField(findResourceClass("dimen"), "dimen_913dp");
        public static final int dimen914dp = readIntField(findResourceClass("dimen"), "dimen_914dp");
        public static final int dimen915dp = readIntField(findResourceClass("dimen"), "dimen_915dp");
        public static final int dimen916dp = readIntField(findResourceClass("dimen"), "dimen_916dp");
        public static final int dimen917dp = readIntField(findResourceClass("dimen"), "dimen_917dp");
        public static final int dimen918dp = readIntField(findResourceClass("dimen"), "dimen_918dp");
        public static final int dimen919dp = readIntField(findResourceClass("dimen"), "dimen_919dp");
        public static final int dimen91dp = readIntField(findResourceClass("dimen"), "dimen_91dp");
        public static final int dimen91sp = readIntField(findResourceClass("dimen"), "dimen_91sp");
        public static final int dimen920dp = readIntField(findResourceClass("dimen"), "dimen_920dp");
        public static final int dimen921dp = readIntField(findResourceClass("dimen"), "dimen_921dp");
        public static final int dimen922dp = readIntField(findResourceClass("dimen"), "dimen_922dp");
        public static final int dimen923dp = readIntField(findResourceClass("dimen"), "dimen_923dp");
        public static final int dimen924dp = readIntField(findResourceClass("dimen"), "dimen_924dp");
        public static final int dimen925dp = readIntField(findResourceClass("dimen"), "dimen_925dp");
        public static final int dimen926dp = readIntField(findResourceClass("dimen"), "dimen_926dp");
        public static final int dimen927dp = readIntField(findResourceClass("dimen"), "dimen_927dp");
        public static final int dimen928dp = readIntField(findResourceClass("dimen"), "dimen_928dp");
        public static final int dimen929dp = readIntField(findResourceClass("dimen"), "dimen_929dp");
        public static final int dimen92dp = readIntField(findResourceClass("dimen"), "dimen_92dp");
        public static final int dimen92sp = readIntField(findResourceClass("dimen"), "dimen_92sp");
        public static final int dimen930dp = readIntField(findResourceClass("dimen"), "dimen_930dp");
        public static final int dimen931dp = readIntField(findResourceClass("dimen"), "dimen_931dp");
        public static final int dimen932dp = readIntField(findResourceClass("dimen"), "dimen_932dp");
        public static final int dimen933dp = readIntField(findResourceClass("dimen"), "dimen_933dp");
        public static final int dimen934dp = readIntField(findResourceClass("dimen"), "dimen_934dp");
        public static final int dimen935dp = readIntField(findResourceClass("dimen"), "dimen_935dp");
        public static final int dimen936dp = readIntField(findResourceClass("dimen"), "dimen_936dp");
        public static final int dimen937dp = readIntField(findResourceClass("dimen"), "dimen_937dp");
        public static final int dimen938dp = readIntField(findResourceClass("dimen"), "dimen_938dp");
        public static final int dimen939dp = readIntField(findResourceClass("dimen"), "dimen_939dp");
        public static final int dimen93dp = readIntField(findResourceClass("dimen"), "dimen_93dp");
        public static final int dimen93sp = readIntField(findResourceClass("dimen"), "dimen_93sp");
        public static final int dimen940dp = readIntField(findResourceClass("dimen"), "dimen_940dp");
        public static final int dimen941dp = readIntField(findResourceClass("dimen"), "dimen_941dp");
        public static final int dimen942dp = readIntField(findResourceClass("dimen"), "dimen_942dp");
        public static final int dimen943dp = readIntField(findResourceClass("dimen"), "dimen_943dp");
        public static final int dimen944dp = readIntField(findResourceClass("dimen"), "dimen_944dp");
        public static final int dimen945dp = readIntField(findResourceClass("dimen"), "dimen_945dp");
        public static final int dimen946dp = readIntField(findResourceClass("dimen"), "dimen_946dp");
        public static final int dimen947dp = readIntField(findResourceClass("dimen"), "dimen_947dp");
        public static final int dimen948dp = readIntField(findResourceClass("dimen"), "dimen_948dp");
        public static final int dimen949dp = readIntField(findResourceClass("dimen"), "dimen_949dp");
        public static final int dimen94dp = readIntField(findResourceClass("dimen"), "dimen_94dp");
        public static final int dimen94sp = readIntField(findResourceClass("dimen"), "dimen_94sp");
        public static final int dimen950dp = readIntField(findResourceClass("dimen"), "dimen_950dp");
        public static final int dimen951dp = readIntField(findResourceClass("dimen"), "dimen_951dp");
        public static final int dimen952dp = readIntField(findResourceClass("dimen"), "dimen_952dp");
        public static final int dimen953dp = readIntField(findResourceClass("dimen"), "dimen_953dp");
        public static final int dimen954dp = readIntField(findResourceClass("dimen"), "dimen_954dp");
        public static final int dimen955dp = readIntField(findResourceClass("dimen"), "dimen_955dp");
        public static final int dimen956dp = readIntField(findResourceClass("dimen"), "dimen_956dp");
        public static final int dimen957dp = readIntField(findResourceClass("dimen"), "dimen_957dp");
        public static final int dimen958dp = readIntField(findResourceClass("dimen"), "dimen_958dp");
        public static final int dimen959dp = readIntField(findResourceClass("dimen"), "dimen_959dp");
        public static final int dimen95dp = readIntField(findResourceClass("dimen"), "dimen_95dp");
        public static final int dimen95sp = readIntField(findResourceClass("dimen"), "dimen_95sp");
        public static final int dimen960dp = readIntField(findResourceClass("dimen"), "dimen_960dp");
        public static final int dimen961dp = readIntField(findResourceClass("dimen"), "dimen_961dp");
        public static final int dimen962dp = readIntField(findResourceClass("dimen"), "dimen_962dp");
        public static final int dimen963dp = readIntField(findResourceClass("dimen"), "dimen_963dp");
        public static final int dimen964dp = readIntField(findResourceClass("dimen"), "dimen_964dp");
        public static final int dimen965dp = readIntField(findResourceClass("dimen"), "dimen_965dp");
        public static final int dimen966dp = readIntField(findResourceClass("dimen"), "dimen_966dp");
        public static final int dimen967dp = readIntField(findResourceClass("dimen"), "dimen_967dp");
        public static final int dimen968dp = readIntField(findResourceClass("dimen"), "dimen_968dp");
        public static final int dimen969dp = readIntField(findResourceClass("dimen"), "dimen_969dp");
        public static final int dimen96dp = readIntField(findResourceClass("dimen"), "dimen_96dp");
        public static final int dimen96sp = readIntField(findResourceClass("dimen"), "dimen_96sp");
        public static final int dimen970dp = readIntField(findResourceClass("dimen"), "dimen_970dp");
        public static final int dimen971dp = readIntField(findResourceClass("dimen"), "dimen_971dp");
        public static final int dimen972dp = readIntField(findResourceClass("dimen"), "dimen_972dp");
        public static final int dimen973dp = readIntField(findResourceClass("dimen"), "dimen_973dp");
        public static final int dimen974dp = readIntField(findResourceClass("dimen"), "dimen_974dp");
        public static final int dimen975dp = readIntField(findResourceClass("dimen"), "dimen_975dp");
        public static final int dimen976dp = readIntField(findResourceClass("dimen"), "dimen_976dp");
        public static final int dimen977dp = readIntField(findResourceClass("dimen"), "dimen_977dp");
        public static final int dimen978dp = readIntField(findResourceClass("dimen"), "dimen_978dp");
        public static final int dimen979dp = readIntField(findResourceClass("dimen"), "dimen_979dp");
        public static final int dimen97dp = readIntField(findResourceClass("dimen"), "dimen_97dp");
        public static final int dimen97sp = readIntField(findResourceClass("dimen"), "dimen_97sp");
        public static final int dimen980dp = readIntField(findResourceClass("dimen"), "dimen_980dp");
        public static final int dimen981dp = readIntField(findResourceClass("dimen"), "dimen_981dp");
        public static final int dimen982dp = readIntField(findResourceClass("dimen"), "dimen_982dp");
        public static final int dimen983dp = readIntField(findResourceClass("dimen"), "dimen_983dp");
        public static final int dimen984dp = readIntField(findResourceClass("dimen"), "dimen_984dp");
        public static final int dimen985dp = readIntField(findResourceClass("dimen"), "dimen_985dp");
        public static final int dimen986dp = readIntField(findResourceClass("dimen"), "dimen_986dp");
        public static final int dimen987dp = readIntField(findResourceClass("dimen"), "dimen_987dp");
        public static final int dimen988dp = readIntField(findResourceClass("dimen"), "dimen_988dp");
        public static final int dimen989dp = readIntField(findResourceClass("dimen"), "dimen_989dp");
        public static final int dimen98dp = readIntField(findResourceClass("dimen"), "dimen_98dp");
        public static final int dimen98sp = readIntField(findResourceClass("dimen"), "dimen_98sp");
        public static final int dimen990dp = readIntField(findResourceClass("dimen"), "dimen_990dp");
        public static final int dimen991dp = readIntField(findResourceClass("dimen"), "dimen_991dp");
        public static final int dimen992dp = readIntField(findResourceClass("dimen"), "dimen_992dp");
        public static final int dimen993dp = readIntField(findResourceClass("dimen"), "dimen_993dp");
        public static final int dimen994dp = readIntField(findResourceClass("dimen"), "dimen_994dp");
        public static final int dimen995dp = readIntField(findResourceClass("dimen"), "dimen_995dp");
        public static final int dimen996dp = readIntField(findResourceClass("dimen"), "dimen_996dp");
        public static final int dimen997dp = readIntField(findResourceClass("dimen"), "dimen_997dp");
        public static final int dimen998dp = readIntField(findResourceClass("dimen"), "dimen_998dp");
        public static final int dimen999dp = readIntField(findResourceClass("dimen"), "dimen_999dp");
        public static final int dimen99dp = readIntField(findResourceClass("dimen"), "dimen_99dp");
        public static final int dimen99sp = readIntField(findResourceClass("dimen"), "dimen_99sp");
        public static final int dimen9dp = readIntField(findResourceClass("dimen"), "dimen_9dp");
        public static final int dimen9sp = readIntField(findResourceClass("dimen"), "dimen_9sp");
        /**
         * Keys starting with "dimen_h" follow every numeric key, because 'h' (0x68) sorts after
         * all digits (0x30 to 0x39).
         */
        public static final int dimenH018dp = readIntField(findResourceClass("dimen"), "dimen_h018dp");
        public static final int dimenH030dp = readIntField(findResourceClass("dimen"), "dimen_h030dp");
        public static final int dimenH045dp = readIntField(findResourceClass("dimen"), "dimen_h045dp");
        public static final int dimenH062dp = readIntField(findResourceClass("dimen"), "dimen_h062dp");
        public static final int dimenH240dp = readIntField(findResourceClass("dimen"), "dimen_h240dp");
        public static final int dimenH300dp = readIntField(findResourceClass("dimen"), "dimen_h300dp");
        /**
         * "dimen_h30dp" and "dimen_h030dp" are different strings, so dimenH30dp and dimenH030dp
         * are distinct fields, each passing its own key; the leading zero is part of the key.
         * "dimen_h300dp" sorts before "dimen_h30dp" because '0' < 'd' after the shared
         * "dimen_h30".
         */
        public static final int dimenH30dp = readIntField(findResourceClass("dimen"), "dimen_h30dp");
        public static final int dimenH70dp = readIntField(findResourceClass("dimen"), "dimen_h70dp");
        /**
         * Keys are copied exactly as written, spelling included, and the Java name keeps the same
         * spelling. Changing one letter in the string changes which key is passed, so the string
         * must keep matching the entry it names.
         */
        public static final int domyEpsoideBtnHeight =
                readIntField(findResourceClass("dimen"), "domy_epsoide_btn_height");
        public static final int domySeekbarMarginTop =
                readIntField(findResourceClass("dimen"), "domy_seekbar_margin_top");
        public static final int downloadAppMsgTextFontSize =
                readIntField(findResourceClass("dimen"), "download_app_msg_text_font_size");

        public static final int downloadExceptionHeight =
                readIntField(findResourceClass("dimen"), "download_exception_height");
        public static final int downloadExceptionWidth =
                readIntField(findResourceClass("dimen"), "download_exception_width");
        public static final int downloadPausedHeight =
                readIntField(findResourceClass("dimen"), "download_paused_height");
        public static final int downloadPausedWidth =
                readIntField(findResourceClass("dimen"), "download_paused_width");
        public static final int downloadPointerHeight =
                readIntField(findResourceClass("dimen"), "download_pointer_height");
        public static final int downloadPointerWidth =
                readIntField(findResourceClass("dimen"), "download_pointer_width");
        public static final int downloadRingWith =
                readIntField(findResourceClass("dimen"), "download_ring_with");
        public static final int downloadWaitingHeight =
                readIntField(findResourceClass("dimen"), "download_waiting_height");
        public static final int downloadWaitingWidth =
                readIntField(findResourceClass("dimen"), "download_waiting_width");
        public static final int enjoyRightmargin =
                readIntField(findResourceClass("dimen"), "enjoy_rightmargin");
        public static final int enjoyTextSize =
                readIntField(findResourceClass("dimen"), "enjoy_text_size");
        public static final int enjoyTopmargin =
                readIntField(findResourceClass("dimen"), "enjoy_topmargin");
        public static final int episodeItemHeight =
                readIntField(findResourceClass("dimen"), "episode_item_height");
        public static final int episodeItemLine1Width =
                readIntField(findResourceClass("dimen"), "episode_item_line1_width");
        /**
         * A key that is a prefix of another sorts first, so "episode_item_line1_width" precedes
         * "episode_item_line1_width2". The suffix "2" is part of the key, so the two fields pass
         * different strings.
         */
        public static final int episodeItemLine1Width2 =
                readIntField(findResourceClass("dimen"), "episode_item_line1_width2");
        public static final int episodeItemLine2Width =
                readIntField(findResourceClass("dimen"), "episode_item_line2_width");
        public static final int episodeItemMarginleft =
                readIntField(findResourceClass("dimen"), "episode_item_marginleft");
        public static final int episodeSecondLineMargintop =
                readIntField(findResourceClass("dimen"), "episode_second_line_margintop");
        public static final int episodeWidgetHeight =
                readIntField(findResourceClass("dimen"), "episode_widget_height");
        public static final int episodeWidgetMarginleft =
                readIntField(findResourceClass("dimen"), "episode_widget_marginleft");
        public static final int episodeWidgetMargintop =
                readIntField(findResourceClass("dimen"), "episode_widget_margintop");
        public static final int episodeWidgetTextMarginleft =
                readIntField(findResourceClass("dimen"), "episode_widget_text_marginleft");
        public static final int episodeWidgetWidth =
                readIntField(findResourceClass("dimen"), "episode_widget_width");
        public static final int exceptionDialogHeight =
                readIntField(findResourceClass("dimen"), "exception_dialog_height");
        public static final int exceptionDialogLine2Height =
                readIntField(findResourceClass("dimen"), "exception_dialog_line2_height");
        public static final int exceptionDialogLinespace =
                readIntField(findResourceClass("dimen"), "exception_dialog_linespace");
        public static final int exceptionDialogMsg1TextFontSize =
                readIntField(findResourceClass("dimen"), "exception_dialog_msg1_text_font_size");
        public static final int exceptionDialogMsg2TextFontSize =
                readIntField(findResourceClass("dimen"), "exception_dialog_msg2_text_font_size");
        public static final int exceptionDialogWidth =
                readIntField(findResourceClass("dimen"), "exception_dialog_width");
        public static final int favorMenuButtonHeightWidth =
                readIntField(findResourceClass("dimen"), "favor_menu_button_height_width");
        /**
         * The key keeps its upper-case 'V' as written, and the field name keeps it too. It follows
         * "favor_menu_button_height_width" because '_' (0x5F) sorts before 'i' (0x69) after the
         * shared "favor".
         */
        public static final int favoriteNoresultTextViewMargin =
                readIntField(findResourceClass("dimen"), "favorite_noresult_textView_margin");
        /**
         * These two lines differ from the rest only in spacing and follow the same pattern.
         * "guess_margin" sorts before "guess_text_margin", which sorts before the
         * "guess_you_like_" keys, since 'm' < 't' < 'y'.
         */
        public static final int guessMargin=readIntField(findResourceClass("dimen"),  "guess_margin");
        public static final int guessTextMargin=readIntField(findResourceClass("dimen"),  "guess_text_margin");
        public static final int guessYouLikeHorizontalHeight =
                readIntField(findResourceClass("dimen"), "guess_you_like_horizontal_height");
        public static final int guessYouLikeMarginHorizontalLeft =
                readIntField(findResourceClass("dimen"), "guess_you_like_margin_horizontal_left");
        public static final int guessYouLikeMarginHorizontalRight =
                readIntField(findResourceClass("dimen"), "guess_you_like_margin_horizontal_right");
        public static final int guessYouLikeMarginHorizontalTop =
                readIntField(findResourceClass("dimen"), "guess_you_like_margin_horizontal_top");
        public static final int guessYouLikeMarginLeft =
                readIntField(findResourceClass("dimen"), "guess_you_like_margin_left");
        public static final int guessYouLikeMarginRight =
                readIntField(findResourceClass("dimen"), "guess_you_like_margin_right");
        public static final int guessYouLikeMarginTop =
                readIntField(findResourceClass("dimen"), "guess_you_like_margin_top");
        /**
         * "guess_you_like_text1_margin_bottom" precedes "guess_you_like_text_margin_bottom"
         * because '1' (0x31) sorts before '_' (0x5F). The "text1" and "text" fields pass different
         * keys and are not interchangeable.
         */
        public static final int guessYouLikeText1MarginBottom =
                readIntField(findResourceClass("dimen"), "guess_you_like_text1_margin_bottom");
        public static final int guessYouLikeText1MarginLeft =
                readIntField(findResourceClass("dimen"), "guess_you_like_text1_margin_left");
        public static final int guessYouLikeTextMarginBottom =
                readIntField(findResourceClass("dimen"), "guess_you_like_text_margin_bottom");
        public static final int guessYouLikeTextMarginLeft =
                readIntField(findResourceClass("dimen"), "guess_you_like_text_margin_left");
        public static final int guessYouLikeWidgetMarginLeft =
                readIntField(findResourceClass("dimen"), "guess_you_like_widget_margin_left");
        public static final int guessYouLikeWidgetMarginTop =
                readIntField(findResourceClass("dimen"), "guess_you_like_widget_margin_top");
        public static final int guessYouLikeWidgetWidth =
                readIntField(findResourceClass("dimen"), "guess_you_like_widget_width");
                
        /**
         * Like every field here, this is a static final int set once during Dimen's
         * initialization. The stored number never changes afterwards, whatever happens after that
         * point.
         */
        public static final int halfScreenWidth =
                readIntField(findResourceClass("dimen"), "half_screen_width");
        public static final int historyAndFavoriteAlbumMarginleft =
                readIntField(findResourceClass("dimen"), "history_and_favorite_album_marginleft");
        public static final int historyAndFavoriteAlbumMargintop =
                readIntField(findResourceClass("dimen"), "history_and_favorite_album_margintop");
        public static final int historyHorizontalDescPadding =
                readIntField(findResourceClass("dimen"), "history_horizontal_desc_padding");
        public static final int historyHorizontalDescPaddingBottom =
                readIntField(findResourceClass("dimen"), "history_horizontal_desc_padding_bottom");
        /**
         * The key keeps its upper-case 'T' as written. It sorts before "hompage_text_size" because
         * the fourth characters differ: 'e' in "home" against 'p' in "homp".
         */
        public static final int homepageViewpagerLayoutMarginTop=
                readIntField(findResourceClass("dimen"), "homepage_viewpager_layout_marginTop");
        /**
         * The key is passed as written, spelling included, and the Java name keeps that spelling.
         */
        public static final int hompageTextSize =
                readIntField(findResourceClass("dimen"), "hompage_text_size");
        public static final int horizontalAlbumTitle1Fontsize =
                readIntField(findResourceClass("dimen"), "horizontal_album_title1_fontsize");
        public static final int horizontalAlbumTitle2Fontsize =
                readIntField(findResourceClass("dimen"), "horizontal_album_title2_fontsize");
        public static final int horizontalAlbumTitle3Fontsize =
                readIntField(findResourceClass("dimen"), "horizontal_album_title3_fontsize");
        public static final int hotwordFrameHeight =
                readIntField(findResourceClass("dimen"), "hotword_frame_height");
        public static final int hotwordFrameWidth =
                readIntField(findResourceClass("dimen"), "hotword_frame_width");
        public static final int hotwordItemWidth =
                readIntField(findResourceClass("dimen"), "hotword_item_width");
        public static final int hotwordMarginbottom =
                readIntField(findResourceClass("dimen"), "hotword_marginbottom");
        public static final int hotwordMargintop =
                readIntField(findResourceClass("dimen"), "hotword_margintop");
        public static final int hotwordTextFontSize =
                readIntField(findResourceClass("dimen"), "hotword_text_font_size");
        public static final int jumptipHeight =
                readIntField(findResourceClass("dimen"), "jumptip_height");
        public static final int jumptipRightmargin =
                readIntField(findResourceClass("dimen"), "jumptip_rightmargin");
        public static final int jumptipTopmargin =
                readIntField(findResourceClass("dimen"), "jumptip_topmargin");
        public static final int jumptipTxtTopmargin =
                readIntField(findResourceClass("dimen"), "jumptip_txt_topmargin");
        public static final int jumptipTxtsize =
                readIntField(findResourceClass("dimen"), "jumptip_txtsize");
        public static final int jumptipWidth =
                readIntField(findResourceClass("dimen"), "jumptip_width");
        /**
         * "keybard_char_text_font_size" sorts before the "keyboard_" keys because the fifth
         * characters are 'a' and 'o'. The key is passed as written, and the field name keeps the
         * same spelling.
         */
        public static final int keybardCharTextFontSize =
                readIntField(findResourceClass("dimen"), "keybard_char_text_font_size");
        public static final int keyboardKeyHeight =
                readIntField(findResourceClass("dimen"), "keyboard_key_height");
        public static final int keyboardKeyWidth =
                readIntField(findResourceClass("dimen"), "keyboard_key_width");
        public static final int keyboardLongKeyWidth =
                readIntField(findResourceClass("dimen"), "keyboard_long_key_width");

    }

}
