package com.velreren.resources;

/**
 * Holder for resource ids that are looked up by name at run time rather than taken from
 * compile-time constants. The class is final, so it cannot be subclassed. Each nested holder is
 * initialized on its own, so touching ResourceIds alone does not run the lookups in Dimen.
 */
public final class ResourceIds {

    // Dimension resource ids, resolved by name when the class is loaded.
    public static final class Dimen {
        /**
         * Every initializer here is a method call, so none of these fields is a compile-time
         * constant. Callers read the value at run time instead of having it inlined, and the
         * fields cannot be used as switch case labels or annotation values. The initializers run
         * once, top to bottom, the first time any Dimen field is read, and the JVM makes that run
         * thread-safe and visible to every thread. If any single initializer throws, all of Dimen
         * fails with ExceptionInInitializerError, and every later access to any of its fields
         * throws NoClassDefFoundError, not just the failing one. The string argument is the only
         * thing looked up; the Java field name plays no part, so a rename must change both
         * together. findResourceClass("dimen") is called again for each of the 290 fields rather
         * than once for the class. This entry comes first because 'a' sorts below 'd'.
         */
        public static final int album_bottom_marginright = readIntField(findResourceClass("dimen"), "album_bottom_marginright");
        public static final int dimen_371dp = readIntField(findResourceClass("dimen"), "dimen_371dp");
        public static final int dimen_372dp = readIntField(findResourceClass("dimen"), "dimen_372dp");
        public static final int dimen_373dp = readIntField(findResourceClass("dimen"), "dimen_373dp");
        public static final int dimen_374dp = readIntField(findResourceClass("dimen"), "dimen_374dp");
        public static final int dimen_375dp = readIntField(findResourceClass("dimen"), "dimen_375dp");
        public static final int dimen_376dp = readIntField(findResourceClass("dimen"), "dimen_376dp");
        public static final int dimen_377dp = readIntField(findResourceClass("dimen"), "dimen_377dp");
        public static final int dimen_378dp = readIntField(findResourceClass("dimen"), "dimen_378dp");
        public static final int dimen_379dp = readIntField(findResourceClass("dimen"), "dimen_379dp");
        /**
         * The entries are in plain character order of their names, not numeric order. That is why
         * dimen_37dp comes after dimen_379dp: at the eighth character, '9' (0x39) sorts below 'd'
         * (0x64). Position changes no value, only the order in which the lookups run during
         * initialization.
         */
        public static final int dimen_37dp = readIntField(findResourceClass("dimen"), "dimen_37dp");
        /**
         * Within a number, the dp entry always precedes the sp entry because 'd' sorts below 's'.
         * The two are separate lookups and share nothing.
         */
        public static final int dimen_37sp = readIntField(findResourceClass("dimen"), "dimen_37sp");
        public static final int dimen_380dp = readIntField(findResourceClass("dimen"), "dimen_380dp");
        public static final int dimen_381dp = readIntField(findResourceClass("dimen"), "dimen_381dp");
        public static final int dimen_382dp = readIntField(findResourceClass("dimen"), "dimen_382dp");
        public static final int dimen_383dp = readIntField(findResourceClass("dimen"), "dimen_383dp");
        public static final int dimen_384dp = readIntField(findResourceClass("dimen"), "dimen_384dp");
        public static final int dimen_385dp = readIntField(findResourceClass("dimen"), "dimen_385dp");
        public static final int dimen_386dp = readIntField(findResourceClass("dimen"), "dimen_386dp");
        public static final int dimen_387dp = readIntField(findResourceClass("dimen"), "dimen_387dp");
        public static final int dimen_388dp = readIntField(findResourceClass("dimen"), "dimen_388dp");
        public static final int dimen_389dp = readIntField(findResourceClass("dimen"), "dimen_389dp");
        public static final int dimen_38dp = readIntField(findResourceClass("dimen"), "dimen_38dp");
        public static final int dimen_38sp = readIntField(findResourceClass("dimen"), "dimen_38sp");
        public static final int dimen_390dp = readIntField(findResourceClass("dimen"), "dimen_390dp");
        public static final int dimen_391dp = readIntField(findResourceClass("dimen"), "dimen_391dp");
        public static final int dimen_392dp = readIntField(findResourceClass("dimen"), "dimen_392dp");
        public static final int dimen_393dp = readIntField(findResourceClass("dimen"), "dimen_393dp");
        public static final int dimen_394dp = readIntField(findResourceClass("dimen"), "dimen_394dp");
        public static final int dimen_395dp = readIntField(findResourceClass("dimen"), "dimen_395dp");
        public static final int dimen_396dp = readIntField(findResourceClass("dimen"), "dimen_396dp");
        public static final int dimen_397dp = readIntField(findResourceClass("dimen"), "dimen_397dp");
        public static final int dimen_398dp = readIntField(findResourceClass("dimen"), "dimen_398dp");
        public static final int dimen_399dp = readIntField(findResourceClass("dimen"), "dimen_399dp");
        public static final int dimen_39dp = readIntField(findResourceClass("dimen"), "dimen_39dp");
        public static final int dimen_39sp = readIntField(findResourceClass("dimen"), "dimen_39sp");
        /**
         * The same character ordering puts dimen_3dp after the whole dimen_37 to dimen_39 run
         * rather than before it. New names should be placed by comparing characters so the list
         * stays easy to scan for duplicates. A duplicated field name will not compile, but two
         * fields with the same lookup string would.
         */
        public static final int dimen_3dp = readIntField(findResourceClass("dimen"), "dimen_3dp");
        public static final int dimen_3sp = readIntField(findResourceClass("dimen"), "dimen_3sp");
        public static final int dimen_400dp = readIntField(findResourceClass("dimen"), "dimen_400dp");
        public static final int dimen_401dp = readIntField(findResourceClass("dimen"), "dimen_401dp");
        public static final int dimen_402dp = readIntField(findResourceClass("dimen"), "dimen_402dp");
        public static final int dimen_403dp = readIntField(findResourceClass("dimen"), "dimen_403dp");
        public static final int dimen_404dp = readIntField(findResourceClass("dimen"), "dimen_404dp");
        public static final int dimen_405dp = readIntField(findResourceClass("dimen"), "dimen_405dp");
        public static final int dimen_406dp = readIntField(findResourceClass("dimen"), "dimen_406dp");
        public static final int dimen_407dp = readIntField(findResourceClass("dimen"), "dimen_407dp");
        public static final int dimen_408dp = readIntField(findResourceClass("dimen"), "dimen_408dp");
        public static final int dimen_409dp = readIntField(findResourceClass("dimen"), "dimen_409dp");
        /**
         * dimen_40dp follows dimen_409dp for the same reason, and the pattern repeats for every
         * value from 37 to 59. A numeric sort of these lines would break that order without
         * changing any value.
         */
        public static final int dimen_40dp = readIntField(findResourceClass("dimen"), "dimen_40dp");
        public static final int dimen_40sp = readIntField(findResourceClass("dimen"), "dimen_40sp");
        public static final int dimen_410dp = readIntField(findResourceClass("dimen"), "dimen_410dp");
        public static final int dimen_411dp = readIntField(findResourceClass("dimen"), "dimen_411dp");
        public static final int dimen_412dp = readIntField(findResourceClass("dimen"), "dimen_412dp");
        public static final int dimen_413dp = readIntField(findResourceClass("dimen"), "dimen_413dp");
        public static final int dimen_414dp = readIntField(findResourceClass("dimen"), "dimen_414dp");
        public static final int dimen_415dp = readIntField(findResourceClass("dimen"), "dimen_415dp");
        public static final int dimen_416dp = readIntField(findResourceClass("dimen"), "dimen_416dp");
        public static final int dimen_417dp = readIntField(findResourceClass("dimen"), "dimen_417dp");
        public static final int dimen_418dp = readIntField(findResourceClass("dimen"), "dimen_418dp");
        public static final int dimen_419dp = readIntField(findResourceClass("dimen"), "dimen_419dp");
        public static final int dimen_41dp = readIntField(findResourceClass("dimen"), "dimen_41dp");
        public static final int dimen_41sp = readIntField(findResourceClass("dimen"), "dimen_41sp");
        public static final int dimen_420dp = readIntField(findResourceClass("dimen"), "dimen_420dp");
        public static final int dimen_421dp = readIntField(findResourceClass("dimen"), "dimen_421dp");
        public static final int dimen_422dp = readIntField(findResourceClass("dimen"), "dimen_422dp");
        public static final int dimen_423dp = readIntField(findResourceClass("dimen"), "dimen_423dp");
        public static final int dimen_424dp = readIntField(findResourceClass("dimen"), "dimen_424dp");
        public static final int dimen_425dp = readIntField(findResourceClass("dimen"), "dimen_425dp");
        public static final int dimen_426dp = readIntField(findResourceClass("dimen"), "dimen_426dp");
        public static final int dimen_427dp = readIntField(findResourceClass("dimen"), "dimen_427dp");
        public static final int dimen_428dp = readIntField(findResourceClass("dimen"), "dimen_428dp");
        public static final int dimen_429dp = readIntField(findResourceClass("dimen"), "dimen_429dp");
        public static final int dimen_42dp = readIntField(findResourceClass("dimen"), "dimen_42dp");
        public static final int dimen_42sp = readIntField(findResourceClass("dimen"), "dimen_42sp");
        public static final int dimen_430dp = readIntField(findResourceClass("dimen"), "dimen_430dp");
        public static final int dimen_431dp = readIntField(findResourceClass("dimen"), "dimen_431dp");
        public static final int dimen_432dp = readIntField(findResourceClass("dimen"), "dimen_432dp");
        public static final int dimen_433dp = readIntField(findResourceClass("dimen"), "dimen_433dp");
        public static final int dimen_434dp = readIntField(findResourceClass("dimen"), "dimen_434dp");
        public static final int dimen_435dp = readIntField(findResourceClass("dimen"), "dimen_435dp");
        public static final int dimen_436dp = readIntField(findResourceClass("dimen"), "dimen_436dp");
        public static final int dimen_437dp = readIntField(findResourceClass("dimen"), "dimen_437dp");
        public static final int dimen_438dp = readIntField(findResourceClass("dimen"), "dimen_438dp");
        public static final int dimen_439dp = readIntField(findResourceClass("dimen"), "dimen_439dp");
        public static final int dimen_43dp = readIntField(findResourceClass("dimen"), "dimen_43dp");
        public static final int dimen_43sp = readIntField(findResourceClass("dimen"), "dimen_43sp");
        public static final int dimen_440dp = readIntField(findResourceClass("dimen"), "dimen_440dp");
        public static final int dimen_441dp = readIntField(findResourceClass("dimen"), "dimen_441dp");
        public static final int dimen_442dp = readIntField(findResourceClass("dimen"), "dimen_442dp");
        public static final int dimen_443dp = readIntField(findResourceClass("dimen"), "dimen_443dp");
        public static final int dimen_444dp = readIntField(findResourceClass("dimen"), "dimen_444dp");
        public static final int dimen_445dp = readIntField(findResourceClass("dimen"), "dimen_445dp");
        public static final int dimen_446dp = readIntField(findResourceClass("dimen"), "dimen_446dp");
        public static final int dimen_447dp = readIntField(findResourceClass("dimen"), "dimen_447dp");
        public static final int dimen_448dp = readIntField(findResourceClass("dimen"), "dimen_448dp");
        public static final int dimen_449dp = readIntField(findResourceClass("dimen"), "dimen_449dp");
        public static final int dimen_44dp = readIntField(findResourceClass("dimen"), "dimen_44dp");
        public static final int dimen_44sp = readIntField(findResourceClass("dimen"), "dimen_44sp");
        public static final int dimen_450dp = readIntField(findResourceClass("dimen"), "dimen_450dp");
        public static final int dimen_451dp = readIntField(findResourceClass("dimen"), "dimen_451dp");
        public static final int dimen_452dp = readIntField(findResourceClass("dimen"), "dimen_452dp");
        public static final int dimen_453dp = readIntField(findResourceClass("dimen"), "dimen_453dp");
        public static final int dimen_454dp = readIntField(findResourceClass("dimen"), "dimen_454dp");
        public static final int dimen_455dp = readIntField(findResourceClass("dimen"), "dimen_455dp");
        public static final int dimen_456dp = readIntField(findResourceClass("dimen"), "dimen_456dp");
        public static final int dimen_457dp = readIntField(findResourceClass("dimen"), "dimen_457dp");
        public static final int dimen_458dp = readIntField(findResourceClass("dimen"), "dimen_458dp");
        public static final int dimen_459dp = readIntField(findResourceClass("dimen"), "dimen_459dp");
        public static final int dimen_45dp = readIntField(findResourceClass("dimen"), "dimen_45dp");
        public static final int dimen_45sp = readIntField(findResourceClass("dimen"), "dimen_45sp");
        public static final int dimen_460dp = readIntField(findResourceClass("dimen"), "dimen_460dp");
        public static final int dimen_461dp = readIntField(findResourceClass("dimen"), "dimen_461dp");
        public static final int dimen_462dp = readIntField(findResourceClass("dimen"), "dimen_462dp");
        public static final int dimen_463dp = readIntField(findResourceClass("dimen"), "dimen_463dp");
        public static final int dimen_464dp = readIntField(findResourceClass("dimen"), "dimen_464dp");
        public static final int dimen_465dp = readIntField(findResourceClass("dimen"), "dimen_465dp");
        public static final int dimen_466dp = readIntField(findResourceClass("dimen"), "dimen_466dp");
        public static final int dimen_467dp = readIntField(findResourceClass("dimen"), "dimen_467dp");
        public static final int dimen_468dp = readIntField(findResourceClass("dimen"), "dimen_468dp");
        public static final int dimen_469dp = readIntField(findResourceClass("dimen"), "dimen_469dp");
        public static final int dimen_46dp = readIntField(findResourceClass("dimen"), "dimen_46dp");
        public static final int dimen_46sp = readIntField(findResourceClass("dimen"), "dimen_46sp");
        public static final int dimen_470dp = readIntField(findResourceClass("dimen"), "dimen_470dp");
        public static final int dimen_471dp = readIntField(findResourceClass("dimen"), "dimen_471dp");
        public static final int dimen_472dp = readIntField(findResourceClass("dimen"), "dimen_472dp");
        public static final int dimen_473dp = readIntField(findResourceClass("dimen"), "dimen_473dp");
        public static final int dimen_474dp = readIntField(findResourceClass("dimen"), "dimen_474dp");
        public static final int dimen_475dp = readIntField(findResourceClass("dimen"), "dimen_475dp");
        public static final int dimen_476dp = readIntField(findResourceClass("dimen"), "dimen_476dp");
        public static final int dimen_477dp = readIntField(findResourceClass("dimen"), "dimen_477dp");
        public static final int dimen_478dp = readIntField(findResourceClass("dimen"), "dimen_478dp");
        public static final int dimen_479dp = readIntField(findResourceClass("dimen"), "dimen_479dp");
        public static final int dimen_47dp = readIntField(findResourceClass("dimen"), "dimen_47dp");
        public static final int dimen_47sp = readIntField(findResourceClass("dimen"), "dimen_47sp");
        public static final int dimen_480dp = readIntField(findResourceClass("dimen"), "dimen_480dp");
        public static final int dimen_481dp = readIntField(findResourceClass("dimen"), "dimen_481dp");
        public static final int dimen_482dp = readIntField(findResourceClass("dimen"), "dimen_482dp");
        public static final int dimen_483dp = readIntField(findResourceClass("dimen"), "dimen_483dp");
        public static final int dimen_484dp = readIntField(findResourceClass("dimen"), "dimen_484dp");
        public static final int dimen_485dp = readIntField(findResourceClass("dimen"), "dimen_485dp");
        public static final int dimen_486dp = readIntField(findResourceClass("dimen"), "dimen_486dp");
        public static final int dimen_487dp = readIntField(findResourceClass("dimen"), "dimen_487dp");
        public static final int dimen_488dp = readIntField(findResourceClass("dimen"), "dimen_488dp");
        public static final int dimen_489dp = readIntField(findResourceClass("dimen"), "dimen_489dp");
        public static final int dimen_48dp = readIntField(findResourceClass("dimen"), "dimen_48dp");
        public static final int dimen_48sp = readIntField(findResourceClass("dimen"), "dimen_48sp");
        public static final int dimen_490dp = readIntField(findResourceClass("dimen"), "dimen_490dp");
        public static final int dimen_491dp = readIntField(findResourceClass("dimen"), "dimen_491dp");
        public static final int dimen_492dp = readIntField(findResourceClass("dimen"), "dimen_492dp");
        public static final int dimen_493dp = readIntField(findResourceClass("dimen"), "dimen_493dp");
        public static final int dimen_494dp = readIntField(findResourceClass("dimen"), "dimen_494dp");
        public static final int dimen_495dp = readIntField(findResourceClass("dimen"), "dimen_495dp");
        public static final int dimen_496dp = readIntField(findResourceClass("dimen"), "dimen_496dp");
        public static final int dimen_497dp = readIntField(findResourceClass("dimen"), "dimen_497dp");
        public static final int dimen_498dp = readIntField(findResourceClass("dimen"), "dimen_498dp");
        public static final int dimen_499dp = readIntField(findResourceClass("dimen"), "dimen_499dp");
        public static final int dimen_49dp = readIntField(findResourceClass("dimen"), "dimen_49dp");
        public static final int dimen_49sp = readIntField(findResourceClass("dimen"), "dimen_49sp");
        public static final int dimen_4dp = readIntField(findResourceClass("dimen"), "dimen_4dp");
        public static final int dimen_4sp = readIntField(findResourceClass("dimen"), "dimen_4sp");
        public static final int dimen_500dp = readIntField(findResourceClass("dimen"), "dimen_500dp");
        public static final int dimen_501dp = readIntField(findResourceClass("dimen"), "dimen_501dp");
        public static final int dimen_502dp = readIntField(findResourceClass("dimen"), "dimen_502dp");
        public static final int dimen_503dp = readIntField(findResourceClass("dimen"), "dimen_503dp");
        public static final int dimen_504dp = readIntField(findResourceClass("dimen"), "dimen_504dp");
        public static final int dimen_505dp = readIntField(findResourceClass("dimen"), "dimen_505dp");
        public static final int dimen_506dp = readIntField(findResourceClass("dimen"), "dimen_506dp");
        public static final int dimen_507dp = readIntField(findResourceClass("dimen"), "dimen_507dp");
        public static final int dimen_508dp = readIntField(findResourceClass("dimen"), "dimen_508dp");
        public static final int dimen_509dp = readIntField(findResourceClass("dimen"), "dimen_509dp");
        /**
         * The underscore (0x5F) sorts above '9' and below 'd'. So dimen_50_5dp sits after
         * dimen_509dp and before dimen_50dp, and dimen_52_5dp below follows the same rule. Its
         * lookup string is passed exactly as written, like every other one.
         */
        public static final int dimen_50_5dp = readIntField(findResourceClass("dimen"), "dimen_50_5dp");
        public static final int dimen_50dp = readIntField(findResourceClass("dimen"), "dimen_50dp");
        public static final int dimen_50sp = readIntField(findResourceClass("dimen"), "dimen_50sp");
        public static final int dimen_510dp = readIntField(findResourceClass("dimen"), "dimen_510dp");
        public static final int dimen_511dp = readIntField(findResourceClass("dimen"), "dimen_511dp");
        public static final int dimen_512dp = readIntField(findResourceClass("dimen"), "dimen_512dp");
        public static final int dimen_513dp = readIntField(findResourceClass("dimen"), "dimen_513dp");
        public static final int dimen_514dp = readIntField(findResourceClass("dimen"), "dimen_514dp");
        public static final int dimen_515dp = readIntField(findResourceClass("dimen"), "dimen_515dp");
        public static final int dimen_516dp = readIntField(findResourceClass("dimen"), "dimen_516dp");
        public static final int dimen_517dp = readIntField(findResourceClass("dimen"), "dimen_517dp");
        public static final int dimen_518dp = readIntField(findResourceClass("dimen"), "dimen_518dp");
        public static final int dimen_519dp = readIntField(findResourceClass("dimen"), "dimen_519dp");
        public static final int dimen_51dp = readIntField(findResourceClass("dimen"), "dimen_51dp");
        public static final int dimen_51sp = readIntField(findResourceClass("dimen"), "dimen_51sp");
        public static final int dimen_520dp = readIntField(findResourceClass("dimen"), "dimen_520dp");
        public static final int dimen_521dp = readIntField(findResourceClass("dimen"), "dimen_521dp");
        public static final int dimen_522dp = readIntField(findResourceClass("dimen"), "dimen_522dp");
        public static final int dimen_523dp = readIntField(findResourceClass("dimen"), "dimen_523dp");
        public static final int dimen_524dp = readIntField(findResourceClass("dimen"), "dimen_524dp");
        public static final int dimen_525dp = readIntField(findResourceClass("dimen"), "dimen_525dp");
        public static final int dimen_526dp = readIntField(findResourceClass("dimen"), "dimen_526dp");
        public static final int dimen_527dp = readIntField(findResourceClass("dimen"), "dimen_527dp");
        public static final int dimen_528dp = readIntField(findResourceClass("dimen"), "dimen_528dp");
        public static final int dimen_529dp = readIntField(findResourceClass("dimen"), "dimen_529dp");
        public static final int dimen_52_5dp = readIntField(findResourceClass("dimen"), "dimen_52_5dp");
        public static final int dimen_52dp = readIntField(findResourceClass("dimen"), "dimen_52dp");
        public static final int dimen_52sp = readIntField(findResourceClass("dimen"), "dimen_52sp");
        public static final int dimen_530dp = readIntField(findResourceClass("dimen"), "dimen_530dp");
        public static final int dimen_531dp = readIntField(findResourceClass("dimen"), "dimen_531dp");
        public static final int dimen_532dp = readIntField(findResourceClass("dimen"), "dimen_532dp");
        public static final int dimen_533dp = readIntField(findResourceClass("dimen"), "dimen_533dp");
        public static final int dimen_534dp = readIntField(findResourceClass("dimen"), "dimen_534dp");
        public static final int dimen_535dp = readIntField(findResourceClass("dimen"), "dimen_535dp");
        public static final int dimen_536dp = readIntField(findResourceClass("dimen"), "dimen_536dp");
        public static final int dimen_537dp = readIntField(findResourceClass("dimen"), "dimen_537dp");
        public static final int dimen_538dp = readIntField(findResourceClass("dimen"), "dimen_538dp");
        public static final int dimen_539dp = readIntField(findResourceClass("dimen"), "dimen_539dp");
        public static final int dimen_53dp = readIntField(findResourceClass("dimen"), "dimen_53dp");
        public static final int dimen_53sp = readIntField(findResourceClass("dimen"), "dimen_53sp");
        public static final int dimen_540dp = readIntField(findResourceClass("dimen"), "dimen_540dp");
        public static final int dimen_541dp = readIntField(findResourceClass("dimen"), "dimen_541dp");
        public static final int dimen_542dp = readIntField(findResourceClass("dimen"), "dimen_542dp");
        public static final int dimen_543dp = readIntField(findResourceClass("dimen"), "dimen_543dp");
        public static final int dimen_544dp = readIntField(findResourceClass("dimen"), "dimen_544dp");
        public static final int dimen_545dp = readIntField(findResourceClass("dimen"), "dimen_545dp");
        public static final int dimen_546dp = readIntField(findResourceClass("dimen"), "dimen_546dp");
        public static final int dimen_547dp = readIntField(findResourceClass("dimen"), "dimen_547dp");
        public static final int dimen_548dp = readIntField(findResourceClass("dimen"), "dimen_548dp");
        public static final int dimen_549dp = readIntField(findResourceClass("dimen"), "dimen_549dp");
        public static final int dimen_54dp = readIntField(findResourceClass("dimen"), "dimen_54dp");
        public static final int dimen_54sp = readIntField(findResourceClass("dimen"), "dimen_54sp");
        public static final int dimen_550dp = readIntField(findResourceClass("dimen"), "dimen_550dp");
        public static final int dimen_551dp = readIntField(findResourceClass("dimen"), "dimen_551dp");
        public static final int dimen_552dp = readIntField(findResourceClass("dimen"), "dimen_552dp");
        public static final int dimen_553dp = readIntField(findResourceClass("dimen"), "dimen_553dp");
        public static final int dimen_554dp = readIntField(findResourceClass("dimen"), "dimen_554dp");
        public static final int dimen_555dp = readIntField(findResourceClass("dimen"), "dimen_555dp");
        public static final int dimen_556dp = readIntField(findResourceClass("dimen"), "dimen_556dp");
        public static final int dimen_557dp = readIntField(findResourceClass("dimen"), "dimen_557dp");
        public static final int dimen_558dp = readIntField(findResourceClass("dimen"), "dimen_558dp");
        public static final int dimen_559dp = readIntField(findResourceClass("dimen"), "dimen_559dp");
        public static final int dimen_55dp = readIntField(findResourceClass("dimen"), "dimen_55dp");
        public static final int dimen_55sp = readIntField(findResourceClass("dimen"), "dimen_55sp");
        public static final int dimen_560dp = readIntField(findResourceClass("dimen"), "dimen_560dp");
        public static final int dimen_561dp = readIntField(findResourceClass("dimen"), "dimen_561dp");
        public static final int dimen_562dp = readIntField(findResourceClass("dimen"), "dimen_562dp");
        public static final int dimen_563dp = readIntField(findResourceClass("dimen"), "dimen_563dp");
        public static final int dimen_564dp = readIntField(findResourceClass("dimen"), "dimen_564dp");
        public static final int dimen_565dp = readIntField(findResourceClass("dimen"), "dimen_565dp");
        public static final int dimen_566dp = readIntField(findResourceClass("dimen"), "dimen_566dp");
        public static final int dimen_567dp = readIntField(findResourceClass("dimen"), "dimen_567dp");
        public static final int dimen_568dp = readIntField(findResourceClass("dimen"), "dimen_568dp");
        public static final int dimen_569dp = readIntField(findResourceClass("dimen"), "dimen_569dp");
        public static final int dimen_56dp = readIntField(findResourceClass("dimen"), "dimen_56dp");
        public static final int dimen_56sp = readIntField(findResourceClass("dimen"), "dimen_56sp");
        public static final int dimen_570dp = readIntField(findResourceClass("dimen"), "dimen_570dp");
        public static final int dimen_571dp = readIntField(findResourceClass("dimen"), "dimen_571dp");
        public static final int dimen_572dp = readIntField(findResourceClass("dimen"), "dimen_572dp");
        public static final int dimen_573dp = readIntField(findResourceClass("dimen"), "dimen_573dp");
        public static final int dimen_574dp = readIntField(findResourceClass("dimen"), "dimen_574dp");
        public static final int dimen_575dp = readIntField(findResourceClass("dimen"), "dimen_575dp");
        public static final int dimen_576dp = readIntField(findResourceClass("dimen"), "dimen_576dp");
        public static final int dimen_577dp = readIntField(findResourceClass("dimen"), "dimen_577dp");
        public static final int dimen_578dp = readIntField(findResourceClass("dimen"), "dimen_578dp");
        public static final int dimen_579dp = readIntField(findResourceClass("dimen"), "dimen_579dp");
        public static final int dimen_57dp = readIntField(findResourceClass("dimen"), "dimen_57dp");
        public static final int dimen_57sp = readIntField(findResourceClass("dimen"), "dimen_57sp");
        public static final int dimen_580dp = readIntField(findResourceClass("dimen"), "dimen_580dp");
        public static final int dimen_581dp = readIntField(findResourceClass("dimen"), "dimen_581dp");
        public static final int dimen_582dp = readIntField(findResourceClass("dimen"), "dimen_582dp");
        public static final int dimen_583dp = readIntField(findResourceClass("dimen"), "dimen_583dp");
        public static final int dimen_584dp = readIntField(findResourceClass("dimen"), "dimen_584dp");
        public static final int dimen_585dp = readIntField(findResourceClass("dimen"), "dimen_585dp");
        public static final int dimen_586dp = readIntField(findResourceClass("dimen"), "dimen_586dp");
        public static final int dimen_587dp = readIntField(findResourceClass("dimen"), "dimen_587dp");
        public static final int dimen_588dp = readIntField(findResourceClass("dimen"), "dimen_588dp");
        public static final int dimen_589dp = readIntField(findResourceClass("dimen"), "dimen_589dp");
        public static final int dimen_58dp = readIntField(findResourceClass("dimen"), "dimen_58dp");
        public static final int dimen_58sp = readIntField(findResourceClass("dimen"), "dimen_58sp");
        public static final int dimen_590dp = readIntField(findResourceClass("dimen"), "dimen_590dp");
        public static final int dimen_591dp = readIntField(findResourceClass("dimen"), "dimen_591dp");
        public static final int dimen_592dp = readIntField(findResourceClass("dimen"), "dimen_592dp");
        public static final int dimen_593dp = readIntField(findResourceClass("dimen"), "dimen_593dp");
        public static final int dimen_594dp = readIntField(findResourceClass("dimen"), "dimen_594dp");
        public static final int dimen_595dp = readIntField(findResourceClass("dimen"), "dimen_595dp");
        public static final int dimen_596dp = readIntField(findResourceClass("dimen"), "dimen_596dp");
        public static final int dimen_597dp = readIntField(findResourceClass("dimen"), "dimen_597dp");
        public static final int dimen_598dp = readIntField(findResourceClass("dimen"), "dimen_598dp");
        public static final int dimen_599dp = readIntField(findResourceClass("dimen"), "dimen_599dp");
        public static final int dimen_59dp = readIntField(findResourceClass("dimen"), "dimen_59dp");
        public static final int dimen_59sp = readIntField(findResourceClass("dimen"), "dimen_59sp");
        /**
         * dimen_5dp and dimen_5sp come only after every dimen_5 entry with more digits, matching
         * dimen_3dp and dimen_4dp above.
         */
        public static final int dimen_5dp = readIntField(findResourceClass("dimen"), "dimen_5dp");
        public static final int dimen_5sp = readIntField(findResourceClass("dimen"), "dimen_5sp");
        public static final int dimen_600dp = readIntField(findResourceClass("dimen"), "dimen_600dp");
        public static final int dimen_601dp = readIntField(findResourceClass("dimen"), "dimen_601dp");
        public static final int dimen_602dp = readIntField(findResourceClass("dimen"), "dimen_602dp");
        public static final int dimen_603dp = readIntField(findResourceClass("dimen"), "dimen_603dp");
        public static final int dimen_604dp = readIntField(findResourceClass("dimen"), "dimen_604dp");
        /**
         * This is the last initializer to run. A field added below it still runs after every field
         * above, and a lookup failure there still takes down every Dimen field, because all of
         * them belong to the one class initialization.
         */
        public static final int dimen_605dp = readIntField(findResourceClass("dimen"), "dimen_605dp");
    }
}
