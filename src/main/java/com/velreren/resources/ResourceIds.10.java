package com.velreren.resources;

/**
 * Holder for resource ids that are read at run time rather than written in as literals. The class
 * is final, so every id is reached through a nested holder such as Dimen.
 */
public final class ResourceIds {

    // Dimension resource ids, looked up by name at class initialization.
    public static final class Dimen {
        /**
         * Each Java name is the resource name with its underscores removed, so
         * "album_bottom_marginright" becomes albumBottomMarginright and "dimen_1863dp" becomes
         * dimen1863dp. Because the initializer is a method call, the field is static final but not
         * a compile-time constant. Callers therefore read it from this class at run time instead
         * of having the value copied into their own code, and it cannot serve as a switch case
         * label or as an annotation value.
         */
        public final static int albumBottomMarginright = readIntField(findResourceClass("dimen"), "album_bottom_marginright");

        /**
         * Fields after the first are listed in plain string order of their resource names,
         * character by character, not in numeric order. New entries should be placed by the same
         * rule so that a name is easy to find and a duplicate field shows up next to its twin. A
         * second field with the same Java name does not compile.
         */
        public final static int dimen1863dp = readIntField(findResourceClass("dimen"), "dimen_1863dp");

        public final static int dimen1864dp = readIntField(findResourceClass("dimen"), "dimen_1864dp");

        public final static int dimen1865dp = readIntField(findResourceClass("dimen"), "dimen_1865dp");

        public final static int dimen1866dp = readIntField(findResourceClass("dimen"), "dimen_1866dp");

        public final static int dimen1867dp = readIntField(findResourceClass("dimen"), "dimen_1867dp");

        public final static int dimen1868dp = readIntField(findResourceClass("dimen"), "dimen_1868dp");

        public final static int dimen1869dp = readIntField(findResourceClass("dimen"), "dimen_1869dp");

        /**
         * This name sorts after dimen_1869dp because the two first differ after "dimen_186". There
         * "9" (0x39) comes before "d" (0x64), so every four-digit name starting with 186 precedes
         * the three-digit one.
         */
        public final static int dimen186dp = readIntField(findResourceClass("dimen"), "dimen_186dp");

        public final static int dimen1870dp = readIntField(findResourceClass("dimen"), "dimen_1870dp");

        public final static int dimen1871dp = readIntField(findResourceClass("dimen"), "dimen_1871dp");

        public final static int dimen1872dp = readIntField(findResourceClass("dimen"), "dimen_1872dp");

        public final static int dimen1873dp = readIntField(findResourceClass("dimen"), "dimen_1873dp");

        public final static int dimen1874dp = readIntField(findResourceClass("dimen"), "dimen_1874dp");

        public final static int dimen1875dp = readIntField(findResourceClass("dimen"), "dimen_1875dp");

        public final static int dimen1876dp = readIntField(findResourceClass("dimen"), "dimen_1876dp");

        public final static int dimen1877dp = readIntField(findResourceClass("dimen"), "dimen_1877dp");

        public final static int dimen1878dp = readIntField(findResourceClass("dimen"), "dimen_1878dp");

        public final static int dimen1879dp = readIntField(findResourceClass("dimen"), "dimen_1879dp");

        /**
         * Placed after the whole run dimen_1870dp to dimen_1879dp for the same reason: a digit
         * sorts before the "d" of the suffix.
         */
        public final static int dimen187dp = readIntField(findResourceClass("dimen"), "dimen_187dp");

        public final static int dimen1880dp = readIntField(findResourceClass("dimen"), "dimen_1880dp");

        public final static int dimen1881dp = readIntField(findResourceClass("dimen"), "dimen_1881dp");

        public final static int dimen1882dp = readIntField(findResourceClass("dimen"), "dimen_1882dp");

        public final static int dimen1883dp = readIntField(findResourceClass("dimen"), "dimen_1883dp");

        public final static int dimen1884dp = readIntField(findResourceClass("dimen"), "dimen_1884dp");

        public final static int dimen1885dp = readIntField(findResourceClass("dimen"), "dimen_1885dp");

        public final static int dimen1886dp = readIntField(findResourceClass("dimen"), "dimen_1886dp");

        public final static int dimen1887dp = readIntField(findResourceClass("dimen"), "dimen_1887dp");

        public final static int dimen1888dp = readIntField(findResourceClass("dimen"), "dimen_1888dp");

        public final static int dimen1889dp = readIntField(findResourceClass("dimen"), "dimen_1889dp");

        public final static int dimen188dp = readIntField(findResourceClass("dimen"), "dimen_188dp");

        public final static int dimen1890dp = readIntField(findResourceClass("dimen"), "dimen_1890dp");

        public final static int dimen1891dp = readIntField(findResourceClass("dimen"), "dimen_1891dp");

        public final static int dimen1892dp = readIntField(findResourceClass("dimen"), "dimen_1892dp");

        public final static int dimen1893dp = readIntField(findResourceClass("dimen"), "dimen_1893dp");

        public final static int dimen1894dp = readIntField(findResourceClass("dimen"), "dimen_1894dp");

        public final static int dimen1895dp = readIntField(findResourceClass("dimen"), "dimen_1895dp");

        public final static int dimen1896dp = readIntField(findResourceClass("dimen"), "dimen_1896dp");

        public final static int dimen1897dp = readIntField(findResourceClass("dimen"), "dimen_1897dp");

        public final static int dimen1898dp = readIntField(findResourceClass("dimen"), "dimen_1898dp");

        public final static int dimen1899dp = readIntField(findResourceClass("dimen"), "dimen_1899dp");

        public final static int dimen189dp = readIntField(findResourceClass("dimen"), "dimen_189dp");

        /**
         * The two-digit names come only after every dimen_18x and dimen_18xx entry. "dimen_18d" is
         * compared with "dimen_18<digit>", and digits sort first.
         */
        public final static int dimen18dp = readIntField(findResourceClass("dimen"), "dimen_18dp");

        /**
         * The sp entry follows the dp entry of the same number because "d" (0x64) sorts before "s"
         * (0x73). The pair stays adjacent, dp first.
         */
        public final static int dimen18sp = readIntField(findResourceClass("dimen"), "dimen_18sp");

        /**
         * The range restarts with dimen_1900dp here. "dimen_19" comes after every "dimen_18" name,
         * so the 19xx entries follow the two-digit 18 pair rather than the 18xx run.
         */
        public final static int dimen1900dp = readIntField(findResourceClass("dimen"), "dimen_1900dp");

        public final static int dimen1901dp = readIntField(findResourceClass("dimen"), "dimen_1901dp");

        public final static int dimen1902dp = readIntField(findResourceClass("dimen"), "dimen_1902dp");

        public final static int dimen1903dp = readIntField(findResourceClass("dimen"), "dimen_1903dp");

        public final static int dimen1904dp = readIntField(findResourceClass("dimen"), "dimen_1904dp");

        public final static int dimen1905dp = readIntField(findResourceClass("dimen"), "dimen_1905dp");

        public final static int dimen1906dp = readIntField(findResourceClass("dimen"), "dimen_1906dp");

        public final static int dimen1907dp = readIntField(findResourceClass("dimen"), "dimen_1907dp");

        public final static int dimen1908dp = readIntField(findResourceClass("dimen"), "dimen_1908dp");

        public final static int dimen1909dp = readIntField(findResourceClass("dimen"), "dimen_1909dp");

        public final static int dimen190dp = readIntField(findResourceClass("dimen"), "dimen_190dp");

        public final static int dimen1910dp = readIntField(findResourceClass("dimen"), "dimen_1910dp");

        public final static int dimen1911dp = readIntField(findResourceClass("dimen"), "dimen_1911dp");

        public final static int dimen1912dp = readIntField(findResourceClass("dimen"), "dimen_1912dp");

        public final static int dimen1913dp = readIntField(findResourceClass("dimen"), "dimen_1913dp");

        public final static int dimen1914dp = readIntField(findResourceClass("dimen"), "dimen_1914dp");

        public final static int dimen1915dp = readIntField(findResourceClass("dimen"), "dimen_1915dp");

        public final static int dimen1916dp = readIntField(findResourceClass("dimen"), "dimen_1916dp");

        public final static int dimen1917dp = readIntField(findResourceClass("dimen"), "dimen_1917dp");

        public final static int dimen1918dp = readIntField(findResourceClass("dimen"), "dimen_1918dp");

        public final static int dimen1919dp = readIntField(findResourceClass("dimen"), "dimen_1919dp");

        public final static int dimen191dp = readIntField(findResourceClass("dimen"), "dimen_191dp");

        /**
         * dimen_1920dp comes before dimen_192dp for the same digit-before-letter reason. The
         * four-digit run stops at 1920 here, and the three-digit names dimen_192dp to dimen_199dp
         * follow.
         */
        public final static int dimen1920dp = readIntField(findResourceClass("dimen"), "dimen_1920dp");

        public final static int dimen192dp = readIntField(findResourceClass("dimen"), "dimen_192dp");

        public final static int dimen193dp = readIntField(findResourceClass("dimen"), "dimen_193dp");

        public final static int dimen194dp = readIntField(findResourceClass("dimen"), "dimen_194dp");

        public final static int dimen195dp = readIntField(findResourceClass("dimen"), "dimen_195dp");

        public final static int dimen196dp = readIntField(findResourceClass("dimen"), "dimen_196dp");

        public final static int dimen197dp = readIntField(findResourceClass("dimen"), "dimen_197dp");

        public final static int dimen198dp = readIntField(findResourceClass("dimen"), "dimen_198dp");

        public final static int dimen199dp = readIntField(findResourceClass("dimen"), "dimen_199dp");

        public final static int dimen19dp = readIntField(findResourceClass("dimen"), "dimen_19dp");

        public final static int dimen19sp = readIntField(findResourceClass("dimen"), "dimen_19sp");

        /**
         * dimen_1dp lands after dimen_19sp, not at the start of the list. At the character after
         * "dimen_1", every digit sorts before "d", so all names with a second digit after the 1
         * come first.
         */
        public final static int dimen1dp = readIntField(findResourceClass("dimen"), "dimen_1dp");

        /**
         * dimen_1sp directly follows dimen_1dp: same number, and "d" before "s".
         */
        public final static int dimen1sp = readIntField(findResourceClass("dimen"), "dimen_1sp");

        /**
         * Names starting with 2 begin here, after all names starting with 1. From this point the
         * pattern repeats: ten three-digit names, then the two-digit dp and sp pair, for each tens
         * digit.
         */
        public final static int dimen200dp = readIntField(findResourceClass("dimen"), "dimen_200dp");

        public final static int dimen201dp = readIntField(findResourceClass("dimen"), "dimen_201dp");

        public final static int dimen202dp = readIntField(findResourceClass("dimen"), "dimen_202dp");

        public final static int dimen203dp = readIntField(findResourceClass("dimen"), "dimen_203dp");

        public final static int dimen204dp = readIntField(findResourceClass("dimen"), "dimen_204dp");

        public final static int dimen205dp = readIntField(findResourceClass("dimen"), "dimen_205dp");

        public final static int dimen206dp = readIntField(findResourceClass("dimen"), "dimen_206dp");

        public final static int dimen207dp = readIntField(findResourceClass("dimen"), "dimen_207dp");

        public final static int dimen208dp = readIntField(findResourceClass("dimen"), "dimen_208dp");

        public final static int dimen209dp = readIntField(findResourceClass("dimen"), "dimen_209dp");

        /**
         * The two-digit pair for 20 sits after dimen_209dp. "dimen_20d" is compared with
         * "dimen_20<digit>", and the digit sorts first.
         */
        public final static int dimen20dp = readIntField(findResourceClass("dimen"), "dimen_20dp");

        public final static int dimen20sp = readIntField(findResourceClass("dimen"), "dimen_20sp");

        public final static int dimen210dp = readIntField(findResourceClass("dimen"), "dimen_210dp");

        public final static int dimen211dp = readIntField(findResourceClass("dimen"), "dimen_211dp");

        public final static int dimen212dp = readIntField(findResourceClass("dimen"), "dimen_212dp");

        public final static int dimen213dp = readIntField(findResourceClass("dimen"), "dimen_213dp");

        public final static int dimen214dp = readIntField(findResourceClass("dimen"), "dimen_214dp");

        public final static int dimen215dp = readIntField(findResourceClass("dimen"), "dimen_215dp");

        public final static int dimen216dp = readIntField(findResourceClass("dimen"), "dimen_216dp");

        public final static int dimen217dp = readIntField(findResourceClass("dimen"), "dimen_217dp");

        public final static int dimen218dp = readIntField(findResourceClass("dimen"), "dimen_218dp");

        public final static int dimen219dp = readIntField(findResourceClass("dimen"), "dimen_219dp");

        public final static int dimen21dp = readIntField(findResourceClass("dimen"), "dimen_21dp");

        public final static int dimen21sp = readIntField(findResourceClass("dimen"), "dimen_21sp");

        public final static int dimen220dp = readIntField(findResourceClass("dimen"), "dimen_220dp");

        public final static int dimen221dp = readIntField(findResourceClass("dimen"), "dimen_221dp");

        public final static int dimen222dp = readIntField(findResourceClass("dimen"), "dimen_222dp");

        public final static int dimen223dp = readIntField(findResourceClass("dimen"), "dimen_223dp");

        public final static int dimen224dp = readIntField(findResourceClass("dimen"), "dimen_224dp");

        public final static int dimen225dp = readIntField(findResourceClass("dimen"), "dimen_225dp");

        public final static int dimen226dp = readIntField(findResourceClass("dimen"), "dimen_226dp");

        public final static int dimen227dp = readIntField(findResourceClass("dimen"), "dimen_227dp");

        public final static int dimen228dp = readIntField(findResourceClass("dimen"), "dimen_228dp");

        public final static int dimen229dp = readIntField(findResourceClass("dimen"), "dimen_229dp");

        public final static int dimen22dp = readIntField(findResourceClass("dimen"), "dimen_22dp");

        public final static int dimen22sp = readIntField(findResourceClass("dimen"), "dimen_22sp");

        public final static int dimen230dp = readIntField(findResourceClass("dimen"), "dimen_230dp");

        public final static int dimen231dp = readIntField(findResourceClass("dimen"), "dimen_231dp");

        public final static int dimen232dp = readIntField(findResourceClass("dimen"), "dimen_232dp");

        public final static int dimen233dp = readIntField(findResourceClass("dimen"), "dimen_233dp");

        public final static int dimen234dp = readIntField(findResourceClass("dimen"), "dimen_234dp");

        public final static int dimen235dp = readIntField(findResourceClass("dimen"), "dimen_235dp");

        public final static int dimen236dp = readIntField(findResourceClass("dimen"), "dimen_236dp");

        public final static int dimen237dp = readIntField(findResourceClass("dimen"), "dimen_237dp");

        public final static int dimen238dp = readIntField(findResourceClass("dimen"), "dimen_238dp");

        public final static int dimen239dp = readIntField(findResourceClass("dimen"), "dimen_239dp");

        public final static int dimen23dp = readIntField(findResourceClass("dimen"), "dimen_23dp");

        public final static int dimen23sp = readIntField(findResourceClass("dimen"), "dimen_23sp");

        public final static int dimen240dp = readIntField(findResourceClass("dimen"), "dimen_240dp");

        public final static int dimen241dp = readIntField(findResourceClass("dimen"), "dimen_241dp");

        public final static int dimen242dp = readIntField(findResourceClass("dimen"), "dimen_242dp");

        public final static int dimen243dp = readIntField(findResourceClass("dimen"), "dimen_243dp");

        public final static int dimen244dp = readIntField(findResourceClass("dimen"), "dimen_244dp");

        public final static int dimen245dp = readIntField(findResourceClass("dimen"), "dimen_245dp");

        public final static int dimen246dp = readIntField(findResourceClass("dimen"), "dimen_246dp");

        public final static int dimen247dp = readIntField(findResourceClass("dimen"), "dimen_247dp");

        public final static int dimen248dp = readIntField(findResourceClass("dimen"), "dimen_248dp");

        public final static int dimen249dp = readIntField(findResourceClass("dimen"), "dimen_249dp");

        public final static int dimen24dp = readIntField(findResourceClass("dimen"), "dimen_24dp");

        public final static int dimen24sp = readIntField(findResourceClass("dimen"), "dimen_24sp");

        public final static int dimen250dp = readIntField(findResourceClass("dimen"), "dimen_250dp");

        public final static int dimen251dp = readIntField(findResourceClass("dimen"), "dimen_251dp");

        public final static int dimen252dp = readIntField(findResourceClass("dimen"), "dimen_252dp");

        public final static int dimen253dp = readIntField(findResourceClass("dimen"), "dimen_253dp");

        public final static int dimen254dp = readIntField(findResourceClass("dimen"), "dimen_254dp");

        public final static int dimen255dp = readIntField(findResourceClass("dimen"), "dimen_255dp");

        /**
         * dimen_2560dp precedes dimen_256dp because the two names first differ at "0" versus "d".
         * It is the only four-digit name in the 2xx range.
         */
        public final static int dimen2560dp = readIntField(findResourceClass("dimen"), "dimen_2560dp");

        /**
         * Follows dimen_2560dp. Moving this line above it would break the string ordering the rest
         * of the list keeps.
         */
        public final static int dimen256dp = readIntField(findResourceClass("dimen"), "dimen_256dp");

        public final static int dimen257dp = readIntField(findResourceClass("dimen"), "dimen_257dp");

        public final static int dimen258dp = readIntField(findResourceClass("dimen"), "dimen_258dp");

        public final static int dimen259dp = readIntField(findResourceClass("dimen"), "dimen_259dp");

        public final static int dimen25dp = readIntField(findResourceClass("dimen"), "dimen_25dp");

        public final static int dimen25sp = readIntField(findResourceClass("dimen"), "dimen_25sp");

        public final static int dimen260dp = readIntField(findResourceClass("dimen"), "dimen_260dp");

        public final static int dimen261dp = readIntField(findResourceClass("dimen"), "dimen_261dp");

        public final static int dimen262dp = readIntField(findResourceClass("dimen"), "dimen_262dp");

        public final static int dimen263dp = readIntField(findResourceClass("dimen"), "dimen_263dp");

        public final static int dimen264dp = readIntField(findResourceClass("dimen"), "dimen_264dp");

        public final static int dimen265dp = readIntField(findResourceClass("dimen"), "dimen_265dp");

        public final static int dimen266dp = readIntField(findResourceClass("dimen"), "dimen_266dp");

        public final static int dimen267dp = readIntField(findResourceClass("dimen"), "dimen_267dp");

        public final static int dimen268dp = readIntField(findResourceClass("dimen"), "dimen_268dp");

        public final static int dimen269dp = readIntField(findResourceClass("dimen"), "dimen_269dp");

        public final static int dimen26dp = readIntField(findResourceClass("dimen"), "dimen_26dp");

        public final static int dimen26sp = readIntField(findResourceClass("dimen"), "dimen_26sp");

        public final static int dimen270dp = readIntField(findResourceClass("dimen"), "dimen_270dp");

        public final static int dimen271dp = readIntField(findResourceClass("dimen"), "dimen_271dp");

        public final static int dimen272dp = readIntField(findResourceClass("dimen"), "dimen_272dp");

        public final static int dimen273dp = readIntField(findResourceClass("dimen"), "dimen_273dp");

        public final static int dimen274dp = readIntField(findResourceClass("dimen"), "dimen_274dp");

        public final static int dimen275dp = readIntField(findResourceClass("dimen"), "dimen_275dp");

        public final static int dimen276dp = readIntField(findResourceClass("dimen"), "dimen_276dp");

        public final static int dimen277dp = readIntField(findResourceClass("dimen"), "dimen_277dp");

        public final static int dimen278dp = readIntField(findResourceClass("dimen"), "dimen_278dp");

        public final static int dimen279dp = readIntField(findResourceClass("dimen"), "dimen_279dp");

        public final static int dimen27dp = readIntField(findResourceClass("dimen"), "dimen_27dp");

        public final static int dimen27sp = readIntField(findResourceClass("dimen"), "dimen_27sp");

        public final static int dimen280dp = readIntField(findResourceClass("dimen"), "dimen_280dp");

        public final static int dimen281dp = readIntField(findResourceClass("dimen"), "dimen_281dp");

        public final static int dimen282dp = readIntField(findResourceClass("dimen"), "dimen_282dp");

        public final static int dimen283dp = readIntField(findResourceClass("dimen"), "dimen_283dp");

        public final static int dimen284dp = readIntField(findResourceClass("dimen"), "dimen_284dp");

        public final static int dimen285dp = readIntField(findResourceClass("dimen"), "dimen_285dp");

        public final static int dimen286dp = readIntField(findResourceClass("dimen"), "dimen_286dp");

        public final static int dimen287dp = readIntField(findResourceClass("dimen"), "dimen_287dp");

        public final static int dimen288dp = readIntField(findResourceClass("dimen"), "dimen_288dp");

        public final static int dimen289dp = readIntField(findResourceClass("dimen"), "dimen_289dp");

        public final static int dimen28dp = readIntField(findResourceClass("dimen"), "dimen_28dp");

        public final static int dimen28sp = readIntField(findResourceClass("dimen"), "dimen_28sp");

        public final static int dimen290dp = readIntField(findResourceClass("dimen"), "dimen_290dp");

        public final static int dimen291dp = readIntField(findResourceClass("dimen"), "dimen_291dp");

        public final static int dimen292dp = readIntField(findResourceClass("dimen"), "dimen_292dp");

        public final static int dimen293dp = readIntField(findResourceClass("dimen"), "dimen_293dp");

        public final static int dimen294dp = readIntField(findResourceClass("dimen"), "dimen_294dp");

        public final static int dimen295dp = readIntField(findResourceClass("dimen"), "dimen_295dp");

        public final static int dimen296dp = readIntField(findResourceClass("dimen"), "dimen_296dp");

        public final static int dimen297dp = readIntField(findResourceClass("dimen"), "dimen_297dp");

        public final static int dimen298dp = readIntField(findResourceClass("dimen"), "dimen_298dp");

        public final static int dimen299dp = readIntField(findResourceClass("dimen"), "dimen_299dp");

        public final static int dimen29dp = readIntField(findResourceClass("dimen"), "dimen_29dp");

        public final static int dimen29sp = readIntField(findResourceClass("dimen"), "dimen_29sp");

        /**
         * dimen_2dp is placed after dimen_29sp, mirroring dimen_1dp after dimen_19sp. A
         * single-digit name follows every longer name that shares its first digit.
         */
        public final static int dimen2dp = readIntField(findResourceClass("dimen"), "dimen_2dp");

        /**
         * dimen_2sp follows dimen_2dp, dp before sp.
         */
        public final static int dimen2sp = readIntField(findResourceClass("dimen"), "dimen_2sp");

        /**
         * Names starting with 3 begin here. Each tens group again lists its three-digit names
         * before the matching two-digit dp and sp pair. For example, dimen_30dp and dimen_30sp
         * come after dimen_309dp.
         */
        public final static int dimen300dp = readIntField(findResourceClass("dimen"), "dimen_300dp");

        public final static int dimen301dp = readIntField(findResourceClass("dimen"), "dimen_301dp");

        public final static int dimen302dp = readIntField(findResourceClass("dimen"), "dimen_302dp");

        public final static int dimen303dp = readIntField(findResourceClass("dimen"), "dimen_303dp");

        public final static int dimen304dp = readIntField(findResourceClass("dimen"), "dimen_304dp");

        public final static int dimen305dp = readIntField(findResourceClass("dimen"), "dimen_305dp");

        public final static int dimen306dp = readIntField(findResourceClass("dimen"), "dimen_306dp");

        public final static int dimen307dp = readIntField(findResourceClass("dimen"), "dimen_307dp");

        public final static int dimen308dp = readIntField(findResourceClass("dimen"), "dimen_308dp");

        public final static int dimen309dp = readIntField(findResourceClass("dimen"), "dimen_309dp");

        public final static int dimen30dp = readIntField(findResourceClass("dimen"), "dimen_30dp");

        public final static int dimen30sp = readIntField(findResourceClass("dimen"), "dimen_30sp");

        public final static int dimen310dp = readIntField(findResourceClass("dimen"), "dimen_310dp");

        public final static int dimen311dp = readIntField(findResourceClass("dimen"), "dimen_311dp");

        public final static int dimen312dp = readIntField(findResourceClass("dimen"), "dimen_312dp");

        public final static int dimen313dp = readIntField(findResourceClass("dimen"), "dimen_313dp");

        public final static int dimen314dp = readIntField(findResourceClass("dimen"), "dimen_314dp");

        public final static int dimen315dp = readIntField(findResourceClass("dimen"), "dimen_315dp");

        public final static int dimen316dp = readIntField(findResourceClass("dimen"), "dimen_316dp");

        public final static int dimen317dp = readIntField(findResourceClass("dimen"), "dimen_317dp");

        public final static int dimen318dp = readIntField(findResourceClass("dimen"), "dimen_318dp");

        public final static int dimen319dp = readIntField(findResourceClass("dimen"), "dimen_319dp");

        public final static int dimen31dp = readIntField(findResourceClass("dimen"), "dimen_31dp");

        public final static int dimen31sp = readIntField(findResourceClass("dimen"), "dimen_31sp");

        public final static int dimen320dp = readIntField(findResourceClass("dimen"), "dimen_320dp");

        public final static int dimen321dp = readIntField(findResourceClass("dimen"), "dimen_321dp");

        public final static int dimen322dp = readIntField(findResourceClass("dimen"), "dimen_322dp");

        public final static int dimen323dp = readIntField(findResourceClass("dimen"), "dimen_323dp");

        public final static int dimen324dp = readIntField(findResourceClass("dimen"), "dimen_324dp");

        public final static int dimen325dp = readIntField(findResourceClass("dimen"), "dimen_325dp");

        public final static int dimen326dp = readIntField(findResourceClass("dimen"), "dimen_326dp");

        public final static int dimen327dp = readIntField(findResourceClass("dimen"), "dimen_327dp");

        public final static int dimen328dp = readIntField(findResourceClass("dimen"), "dimen_328dp");

        public final static int dimen329dp = readIntField(findResourceClass("dimen"), "dimen_329dp");

        public final static int dimen32dp = readIntField(findResourceClass("dimen"), "dimen_32dp");

        public final static int dimen32sp = readIntField(findResourceClass("dimen"), "dimen_32sp");

        public final static int dimen330dp = readIntField(findResourceClass("dimen"), "dimen_330dp");

        public final static int dimen331dp = readIntField(findResourceClass("dimen"), "dimen_331dp");

        public final static int dimen332dp = readIntField(findResourceClass("dimen"), "dimen_332dp");

        public final static int dimen333dp = readIntField(findResourceClass("dimen"), "dimen_333dp");

        public final static int dimen334dp = readIntField(findResourceClass("dimen"), "dimen_334dp");

        public final static int dimen335dp = readIntField(findResourceClass("dimen"), "dimen_335dp");

        public final static int dimen336dp = readIntField(findResourceClass("dimen"), "dimen_336dp");

        public final static int dimen337dp = readIntField(findResourceClass("dimen"), "dimen_337dp");

        public final static int dimen338dp = readIntField(findResourceClass("dimen"), "dimen_338dp");

        public final static int dimen339dp = readIntField(findResourceClass("dimen"), "dimen_339dp");

        public final static int dimen33dp = readIntField(findResourceClass("dimen"), "dimen_33dp");

        public final static int dimen33sp = readIntField(findResourceClass("dimen"), "dimen_33sp");

        public final static int dimen340dp = readIntField(findResourceClass("dimen"), "dimen_340dp");

        public final static int dimen341dp = readIntField(findResourceClass("dimen"), "dimen_341dp");

        public final static int dimen342dp = readIntField(findResourceClass("dimen"), "dimen_342dp");

        public final static int dimen343dp = readIntField(findResourceClass("dimen"), "dimen_343dp");

        public final static int dimen344dp = readIntField(findResourceClass("dimen"), "dimen_344dp");

        public final static int dimen345dp = readIntField(findResourceClass("dimen"), "dimen_345dp");

        public final static int dimen346dp = readIntField(findResourceClass("dimen"), "dimen_346dp");

        public final static int dimen347dp = readIntField(findResourceClass("dimen"), "dimen_347dp");

        public final static int dimen348dp = readIntField(findResourceClass("dimen"), "dimen_348dp");

        public final static int dimen349dp = readIntField(findResourceClass("dimen"), "dimen_349dp");

        public final static int dimen34dp = readIntField(findResourceClass("dimen"), "dimen_34dp");

        public final static int dimen34sp = readIntField(findResourceClass("dimen"), "dimen_34sp");

        public final static int dimen350dp = readIntField(findResourceClass("dimen"), "dimen_350dp");

        public final static int dimen351dp = readIntField(findResourceClass("dimen"), "dimen_351dp");

        public final static int dimen352dp = readIntField(findResourceClass("dimen"), "dimen_352dp");

        public final static int dimen353dp = readIntField(findResourceClass("dimen"), "dimen_353dp");

        public final static int dimen354dp = readIntField(findResourceClass("dimen"), "dimen_354dp");

        public final static int dimen355dp = readIntField(findResourceClass("dimen"), "dimen_355dp");

        public final static int dimen356dp = readIntField(findResourceClass("dimen"), "dimen_356dp");

        public final static int dimen357dp = readIntField(findResourceClass("dimen"), "dimen_357dp");

        public final static int dimen358dp = readIntField(findResourceClass("dimen"), "dimen_358dp");

        public final static int dimen359dp = readIntField(findResourceClass("dimen"), "dimen_359dp");

        public final static int dimen35dp = readIntField(findResourceClass("dimen"), "dimen_35dp");

        public final static int dimen35sp = readIntField(findResourceClass("dimen"), "dimen_35sp");

        public final static int dimen360dp = readIntField(findResourceClass("dimen"), "dimen_360dp");

        public final static int dimen361dp = readIntField(findResourceClass("dimen"), "dimen_361dp");

        public final static int dimen362dp = readIntField(findResourceClass("dimen"), "dimen_362dp");

        public final static int dimen363dp = readIntField(findResourceClass("dimen"), "dimen_363dp");

        public final static int dimen364dp = readIntField(findResourceClass("dimen"), "dimen_364dp");

        public final static int dimen365dp = readIntField(findResourceClass("dimen"), "dimen_365dp");

        public final static int dimen366dp = readIntField(findResourceClass("dimen"), "dimen_366dp");

        public final static int dimen367dp = readIntField(findResourceClass("dimen"), "dimen_367dp");

        public final static int dimen368dp = readIntField(findResourceClass("dimen"), "dimen_368dp");

        public final static int dimen369dp = readIntField(findResourceClass("dimen"), "dimen_369dp");

        public final static int dimen36dp = readIntField(findResourceClass("dimen"), "dimen_36dp");

        public final static int dimen36sp = readIntField(findResourceClass("dimen"), "dimen_36sp");

        /**
         * This is the last field, so the lookup for dimen_370dp runs last when Dimen initializes.
         * An exception raised by an earlier lookup stops initialization before this line is
         * reached.
         */
        public final static int dimen370dp = readIntField(findResourceClass("dimen"), "dimen_370dp");
    }
    
}
