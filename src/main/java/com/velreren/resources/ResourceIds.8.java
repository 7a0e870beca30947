package com.velreren.resources;

/**
 * 请勿直接引用R，请引用该类
 * 资源 id 在运行时按名称查找
 */
public final class ResourceIds {

    /**
     * Every field here is a blank static final, so the static block below must assign each one
     * exactly once. A field declared without its assignment, or assigned twice, fails to compile.
     * These values are not constant expressions, so javac does not inline them into callers, and
     * they cannot be used as switch case labels or annotation arguments.
     */
    public static final class Dimen {
        /**
         * The Java field name and the lookup string are paired only by the assignment in the
         * static block, and nothing checks that they match. The string keeps the underscore form:
         * "album_bottom_marginright" becomes albumBottomMarginright, with each underscore dropped
         * and the following letter upper-cased.
         */
        public static final int albumBottomMarginright;
        /**
         * Fields are ordered by plain string comparison of their names, not by numeric value.
         * "dimen1359dp" sorts before "dimen135dp" because at the ninth character '9' is less than
         * 'd'. So dimen1356dp to dimen1359dp come first, then dimen135dp, then dimen1360dp. The
         * static block follows the same order, so inserting in this order keeps the two lists in
         * step.
         */
        public static final int dimen1356dp;
        public static final int dimen1357dp;
        public static final int dimen1358dp;
        public static final int dimen1359dp;
        /**
         * Under that ordering dimen135dp sits after dimen1359dp and before dimen1360dp. The same
         * pattern repeats for every hundred, e.g. dimen136dp after dimen1369dp.
         */
        public static final int dimen135dp;
        public static final int dimen1360dp;
        public static final int dimen1361dp;
        public static final int dimen1362dp;
        public static final int dimen1363dp;
        public static final int dimen1364dp;
        public static final int dimen1365dp;
        public static final int dimen1366dp;
        public static final int dimen1367dp;
        public static final int dimen1368dp;
        public static final int dimen1369dp;
        public static final int dimen136dp;
        public static final int dimen1370dp;
        public static final int dimen1371dp;
        public static final int dimen1372dp;
        public static final int dimen1373dp;
        public static final int dimen1374dp;
        public static final int dimen1375dp;
        public static final int dimen1376dp;
        public static final int dimen1377dp;
        public static final int dimen1378dp;
        public static final int dimen1379dp;
        public static final int dimen137dp;
        public static final int dimen1380dp;
        public static final int dimen1381dp;
        public static final int dimen1382dp;
        public static final int dimen1383dp;
        public static final int dimen1384dp;
        public static final int dimen1385dp;
        public static final int dimen1386dp;
        public static final int dimen1387dp;
        public static final int dimen1388dp;
        public static final int dimen1389dp;
        public static final int dimen138dp;
        public static final int dimen1390dp;
        public static final int dimen1391dp;
        public static final int dimen1392dp;
        public static final int dimen1393dp;
        public static final int dimen1394dp;
        public static final int dimen1395dp;
        public static final int dimen1396dp;
        public static final int dimen1397dp;
        public static final int dimen1398dp;
        public static final int dimen1399dp;
        public static final int dimen139dp;
        /**
         * dimen13dp and dimen13sp come after every dimen139xdp entry, since 'd' and 's' sort after
         * the digits. They come before dimen1400dp because "dimen13" sorts before "dimen14". The
         * dp entry precedes the sp entry because 'd' is less than 's'.
         */
        public static final int dimen13dp;
        /**
         * The sp and dp entries with the same number are separate fields with separate lookups.
         * One does not stand in for the other.
         */
        public static final int dimen13sp;
        public static final int dimen1400dp;
        public static final int dimen1401dp;
        public static final int dimen1402dp;
        public static final int dimen1403dp;
        public static final int dimen1404dp;
        public static final int dimen1405dp;
        public static final int dimen1406dp;
        public static final int dimen1407dp;
        public static final int dimen1408dp;
        public static final int dimen1409dp;
        public static final int dimen140dp;
        public static final int dimen1410dp;
        public static final int dimen1411dp;
        public static final int dimen1412dp;
        public static final int dimen1413dp;
        public static final int dimen1414dp;
        public static final int dimen1415dp;
        public static final int dimen1416dp;
        public static final int dimen1417dp;
        public static final int dimen1418dp;
        public static final int dimen1419dp;
        public static final int dimen141dp;
        public static final int dimen1420dp;
        public static final int dimen1421dp;
        public static final int dimen1422dp;
        public static final int dimen1423dp;
        public static final int dimen1424dp;
        public static final int dimen1425dp;
        public static final int dimen1426dp;
        public static final int dimen1427dp;
        public static final int dimen1428dp;
        public static final int dimen1429dp;
        public static final int dimen142dp;
        public static final int dimen1430dp;
        public static final int dimen1431dp;
        public static final int dimen1432dp;
        public static final int dimen1433dp;
        public static final int dimen1434dp;
        public static final int dimen1435dp;
        public static final int dimen1436dp;
        public static final int dimen1437dp;
        public static final int dimen1438dp;
        public static final int dimen1439dp;
        public static final int dimen143dp;
        public static final int dimen1440dp;
        public static final int dimen1441dp;
        public static final int dimen1442dp;
        public static final int dimen1443dp;
        public static final int dimen1444dp;
        public static final int dimen1445dp;
        public static final int dimen1446dp;
        public static final int dimen1447dp;
        public static final int dimen1448dp;
        public static final int dimen1449dp;
        public static final int dimen144dp;
        public static final int dimen1450dp;
        public static final int dimen1451dp;
        public static final int dimen1452dp;
        public static final int dimen1453dp;
        public static final int dimen1454dp;
        public static final int dimen1455dp;
        public static final int dimen1456dp;
        public static final int dimen1457dp;
        public static final int dimen1458dp;
        public static final int dimen1459dp;
        public static final int dimen145dp;
        public static final int dimen1460dp;
        public static final int dimen1461dp;
        public static final int dimen1462dp;
        public static final int dimen1463dp;
        public static final int dimen1464dp;
        public static final int dimen1465dp;
        public static final int dimen1466dp;
        public static final int dimen1467dp;
        public static final int dimen1468dp;
        public static final int dimen1469dp;
        public static final int dimen146dp;
        public static final int dimen1470dp;
        public static final int dimen1471dp;
        public static final int dimen1472dp;
        public static final int dimen1473dp;
        public static final int dimen1474dp;
        public static final int dimen1475dp;
        public static final int dimen1476dp;
        public static final int dimen1477dp;
        public static final int dimen1478dp;
        public static final int dimen1479dp;
        public static final int dimen147dp;
        public static final int dimen1480dp;
        public static final int dimen1481dp;
        public static final int dimen1482dp;
        public static final int dimen1483dp;
        public static final int dimen1484dp;
        public static final int dimen1485dp;
        public static final int dimen1486dp;
        public static final int dimen1487dp;
        public static final int dimen1488dp;
        public static final int dimen1489dp;
        public static final int dimen148dp;
        public static final int dimen1490dp;
        public static final int dimen1491dp;
        public static final int dimen1492dp;
        public static final int dimen1493dp;
        public static final int dimen1494dp;
        public static final int dimen1495dp;
        public static final int dimen1496dp;
        public static final int dimen1497dp;
        public static final int dimen1498dp;
        public static final int dimen1499dp;
        public static final int dimen149dp;
        public static final int dimen14dp;
        public static final int dimen14sp;
        public static final int dimen1500dp;
        public static final int dimen1501dp;
        public static final int dimen1502dp;
        public static final int dimen1503dp;
        public static final int dimen1504dp;
        public static final int dimen1505dp;
        public static final int dimen1506dp;
        public static final int dimen1507dp;
        public static final int dimen1508dp;
        public static final int dimen1509dp;
        public static final int dimen150dp;
        public static final int dimen1510dp;
        public static final int dimen1511dp;
        public static final int dimen1512dp;
        public static final int dimen1513dp;
        public static final int dimen1514dp;
        public static final int dimen1515dp;
        public static final int dimen1516dp;
        public static final int dimen1517dp;
        public static final int dimen1518dp;
        public static final int dimen1519dp;
        public static final int dimen151dp;
        public static final int dimen1520dp;
        public static final int dimen1521dp;
        public static final int dimen1522dp;
        public static final int dimen1523dp;
        public static final int dimen1524dp;
        public static final int dimen1525dp;
        public static final int dimen1526dp;
        public static final int dimen1527dp;
        public static final int dimen1528dp;
        public static final int dimen1529dp;
        public static final int dimen152dp;
        public static final int dimen1530dp;
        public static final int dimen1531dp;
        public static final int dimen1532dp;
        public static final int dimen1533dp;
        public static final int dimen1534dp;
        public static final int dimen1535dp;
        public static final int dimen1536dp;
        public static final int dimen1537dp;
        public static final int dimen1538dp;
        public static final int dimen1539dp;
        public static final int dimen153dp;
        public static final int dimen1540dp;
        public static final int dimen1541dp;
        public static final int dimen1542dp;
        public static final int dimen1543dp;
        public static final int dimen1544dp;
        public static final int dimen1545dp;
        public static final int dimen1546dp;
        public static final int dimen1547dp;
        public static final int dimen1548dp;
        public static final int dimen1549dp;
        public static final int dimen154dp;
        public static final int dimen1550dp;
        public static final int dimen1551dp;
        public static final int dimen1552dp;
        public static final int dimen1553dp;
        public static final int dimen1554dp;
        public static final int dimen1555dp;
        public static final int dimen1556dp;
        public static final int dimen1557dp;
        public static final int dimen1558dp;
        public static final int dimen1559dp;
        public static final int dimen155dp;
        public static final int dimen1560dp;
        public static final int dimen1561dp;
        public static final int dimen1562dp;
        public static final int dimen1563dp;
        public static final int dimen1564dp;
        public static final int dimen1565dp;
        public static final int dimen1566dp;
        public static final int dimen1567dp;
        public static final int dimen1568dp;
        public static final int dimen1569dp;
        public static final int dimen156dp;
        public static final int dimen1570dp;
        public static final int dimen1571dp;
        public static final int dimen1572dp;
        public static final int dimen1573dp;
        public static final int dimen1574dp;
        public static final int dimen1575dp;
        public static final int dimen1576dp;
        public static final int dimen1577dp;
        public static final int dimen1578dp;
        public static final int dimen1579dp;
        public static final int dimen157dp;
        public static final int dimen1580dp;
        public static final int dimen1581dp;
        public static final int dimen1582dp;
        public static final int dimen1583dp;
        public static final int dimen1584dp;
        public static final int dimen1585dp;
        public static final int dimen1586dp;
        public static final int dimen1587dp;
        public static final int dimen1588dp;
        public static final int dimen1589dp;
        public static final int dimen158dp;
        public static final int dimen1590dp;
        public static final int dimen1591dp;
        public static final int dimen1592dp;
        public static final int dimen1593dp;
        public static final int dimen1594dp;
        public static final int dimen1595dp;
        public static final int dimen1596dp;
        public static final int dimen1597dp;
        public static final int dimen1598dp;
        public static final int dimen1599dp;
        public static final int dimen159dp;
        public static final int dimen15dp;
        public static final int dimen15sp;
        public static final int dimen1600dp;
        public static final int dimen1601dp;
        public static final int dimen1602dp;
        public static final int dimen1603dp;
        public static final int dimen1604dp;
        public static final int dimen1605dp;
        public static final int dimen1606dp;
        public static final int dimen1607dp;
        public static final int dimen1608dp;
        public static final int dimen1609dp;

        static {
            // The class object is looked up once and reused for every read below. The static block
            // runs on the first read of any field of Dimen and resolves all of them in one pass.
            // The JVM runs it once under the class-initialization lock, so another thread reading
            // a field meanwhile waits and then sees the assigned values. A static initializer
            // cannot throw a checked exception. If findResourceClass or any readIntField call
            // throws an unchecked one, initialization of Dimen fails as a whole. The first access
            // then gets ExceptionInInitializerError, every later access gets NoClassDefFoundError,
            // and no field of this class can be read.
            Class<?> dimenClass = findResourceClass("dimen");
            // The string is the name passed to readIntField together with dimenClass. The field on
            // the left is only the Java-side handle for it. Renaming the field needs no change to
            // the string, but a change to the name on the dimenClass side does.
            albumBottomMarginright = readIntField(dimenClass, "album_bottom_marginright");
            // Where a digit follows the underscore, only the underscore is dropped: "dimen_1356dp"
            // maps to dimen1356dp. Each name is read independently of the others, so the order of
            // these statements does not change any value.
            dimen1356dp = readIntField(dimenClass, "dimen_1356dp");
            dimen1357dp = readIntField(dimenClass, "dimen_1357dp");
            dimen1358dp = readIntField(dimenClass, "dimen_1358dp");
            dimen1359dp = readIntField(dimenClass, "dimen_1359dp");
            // This reads "dimen_135dp", which is a different entry from "dimen_1350dp" and up,
            // despite the shared prefix.
            dimen135dp = readIntField(dimenClass, "dimen_135dp");
            dimen1360dp = readIntField(dimenClass, "dimen_1360dp");
            dimen1361dp = readIntField(dimenClass, "dimen_1361dp");
            dimen1362dp = readIntField(dimenClass, "dimen_1362dp");
            dimen1363dp = readIntField(dimenClass, "dimen_1363dp");
            dimen1364dp = readIntField(dimenClass, "dimen_1364dp");
            dimen1365dp = readIntField(dimenClass, "dimen_1365dp");
            dimen1366dp = readIntField(dimenClass, "dimen_1366dp");
            dimen1367dp = readIntField(dimenClass, "dimen_1367dp");
            dimen1368dp = readIntField(dimenClass, "dimen_1368dp");
            dimen1369dp = readIntField(dimenClass, "dimen_1369dp");
            dimen136dp = readIntField(dimenClass, "dimen_136dp");
            dimen1370dp = readIntField(dimenClass, "dimen_1370dp");
            dimen1371dp = readIntField(dimenClass, "dimen_1371dp");
            dimen1372dp = readIntField(dimenClass, "dimen_1372dp");
            dimen1373dp = readIntField(dimenClass, "dimen_1373dp");
            dimen1374dp = readIntField(dimenClass, "dimen_1374dp");
            dimen1375dp = readIntField(dimenClass, "dimen_1375dp");
            dimen1376dp = readIntField(dimenClass, "dimen_1376dp");
            dimen1377dp = readIntField(dimenClass, "dimen_1377dp");
            dimen1378dp = readIntField(dimenClass, "dimen_1378dp");
            dimen1379dp = readIntField(dimenClass, "dimen_1379dp");
            dimen137dp = readIntField(dimenClass, "dimen_137dp");
            dimen1380dp = readIntField(dimenClass, "dimen_1380dp");
            dimen1381dp = readIntField(dimenClass, "dimen_1381dp");
            dimen1382dp = readIntField(dimenClass, "dimen_1382dp");
            dimen1383dp = readIntField(dimenClass, "dimen_1383dp");
            dimen1384dp = readIntField(dimenClass, "dimen_1384dp");
            dimen1385dp = readIntField(dimenClass, "dimen_1385dp");
            dimen1386dp = readIntField(dimenClass, "dimen_1386dp");
            dimen1387dp = readIntField(dimenClass, "dimen_1387dp");
            dimen1388dp = readIntField(dimenClass, "dimen_1388dp");
            dimen1389dp = readIntField(dimenClass, "dimen_1389dp");
            dimen138dp = readIntField(dimenClass, "dimen_138dp");
            dimen1390dp = readIntField(dimenClass, "dimen_1390dp");
            dimen1391dp = readIntField(dimenClass, "dimen_1391dp");
            dimen1392dp = readIntField(dimenClass, "dimen_1392dp");
            dimen1393dp = readIntField(dimenClass, "dimen_1393dp");
            dimen1394dp = readIntField(dimenClass, "dimen_1394dp");
            dimen1395dp = readIntField(dimenClass, "dimen_1395dp");
            dimen1396dp = readIntField(dimenClass, "dimen_1396dp");
            dimen1397dp = readIntField(dimenClass, "dimen_1397dp");
            dimen1398dp = readIntField(dimenClass, "dimen_1398dp");
            dimen1399dp = readIntField(dimenClass, "dimen_1399dp");
            dimen139dp = readIntField(dimenClass, "dimen_139dp");
            // "dimen_13dp" and "dimen_13sp" are looked up as two distinct names. A typo in either
            // string affects only its own field, yet through the failed initialization it makes
            // the whole class unusable.
            dimen13dp = readIntField(dimenClass, "dimen_13dp");
            dimen13sp = readIntField(dimenClass, "dimen_13sp");
            dimen1400dp = readIntField(dimenClass, "dimen_1400dp");
            dimen1401dp = readIntField(dimenClass, "dimen_1401dp");
            dimen1402dp = readIntField(dimenClass, "dimen_1402dp");
            dimen1403dp = readIntField(dimenClass, "dimen_1403dp");
            dimen1404dp = readIntField(dimenClass, "dimen_1404dp");
            dimen1405dp = readIntField(dimenClass, "dimen_1405dp");
            dimen1406dp = readIntField(dimenClass, "dimen_1406dp");
            dimen1407dp = readIntField(dimenClass, "dimen_1407dp");
            dimen1408dp = readIntField(dimenClass, "dimen_1408dp");
            dimen1409dp = readIntField(dimenClass, "dimen_1409dp");
            dimen140dp = readIntField(dimenClass, "dimen_140dp");
            dimen1410dp = readIntField(dimenClass, "dimen_1410dp");
            dimen1411dp = readIntField(dimenClass, "dimen_1411dp");
            dimen1412dp = readIntField(dimenClass, "dimen_1412dp");
            dimen1413dp = readIntField(dimenClass, "dimen_1413dp");
            dimen1414dp = readIntField(dimenClass, "dimen_1414dp");
            dimen1415dp = readIntField(dimenClass, "dimen_1415dp");
            dimen1416dp = readIntField(dimenClass, "dimen_1416dp");
            dimen1417dp = readIntField(dimenClass, "dimen_1417dp");
            dimen1418dp = readIntField(dimenClass, "dimen_1418dp");
            dimen1419dp = readIntField(dimenClass, "dimen_1419dp");
            dimen141dp = readIntField(dimenClass, "dimen_141dp");
            dimen1420dp = readIntField(dimenClass, "dimen_1420dp");
            dimen1421dp = readIntField(dimenClass, "dimen_1421dp");
            dimen1422dp = readIntField(dimenClass, "dimen_1422dp");
            dimen1423dp = readIntField(dimenClass, "dimen_1423dp");
            dimen1424dp = readIntField(dimenClass, "dimen_1424dp");
            dimen1425dp = readIntField(dimenClass, "dimen_1425dp");
            dimen1426dp = readIntField(dimenClass, "dimen_1426dp");
            dimen1427dp = readIntField(dimenClass, "dimen_1427dp");
            dimen1428dp = readIntField(dimenClass, "dimen_1428dp");
            dimen1429dp = readIntField(dimenClass, "dimen_1429dp");
            dimen142dp = readIntField(dimenClass, "dimen_142dp");
            dimen1430dp = readIntField(dimenClass, "dimen_1430dp");
            dimen1431dp = readIntField(dimenClass, "dimen_1431dp");
            dimen1432dp = readIntField(dimenClass, "dimen_1432dp");
            dimen1433dp = readIntField(dimenClass, "dimen_1433dp");
            dimen1434dp = readIntField(dimenClass, "dimen_1434dp");
            dimen1435dp = readIntField(dimenClass, "dimen_1435dp");
            dimen1436dp = readIntField(dimenClass, "dimen_1436dp");
            dimen1437dp = readIntField(dimenClass, "dimen_1437dp");
            dimen1438dp = readIntField(dimenClass, "dimen_1438dp");
            dimen1439dp = readIntField(dimenClass, "dimen_1439dp");
            dimen143dp = readIntField(dimenClass, "dimen_143dp");
            dimen1440dp = readIntField(dimenClass, "dimen_1440dp");
            dimen1441dp = readIntField(dimenClass, "dimen_1441dp");
            dimen1442dp = readIntField(dimenClass, "dimen_1442dp");
            dimen1443dp = readIntField(dimenClass, "dimen_1443dp");
            dimen1444dp = readIntField(dimenClass, "dimen_1444dp");
            dimen1445dp = readIntField(dimenClass, "dimen_1445dp");
            dimen1446dp = readIntField(dimenClass, "dimen_1446dp");
            dimen1447dp = readIntField(dimenClass, "dimen_1447dp");
            dimen1448dp = readIntField(dimenClass, "dimen_1448dp");
            dimen1449dp = readIntField(dimenClass, "dimen_1449dp");
            dimen144dp = readIntField(dimenClass, "dimen_144dp");
            dimen1450dp = readIntField(dimenClass, "dimen_1450dp");
            dimen1451dp = readIntField(dimenClass, "dimen_1451dp");
            dimen1452dp = readIntField(dimenClass, "dimen_1452dp");
            dimen1453dp = readIntField(dimenClass, "dimen_1453dp");
            dimen1454dp = readIntField(dimenClass, "dimen_1454dp");
            dimen1455dp = readIntField(dimenClass, "dimen_1455dp");
            dimen1456dp = readIntField(dimenClass, "dimen_1456dp");
            dimen1457dp = readIntField(dimenClass, "dimen_1457dp");
            dimen1458dp = readIntField(dimenClass, "dimen_1458dp");
            dimen1459dp = readIntField(dimenClass, "dimen_1459dp");
            dimen145dp = readIntField(dimenClass, "dimen_145dp");
            dimen1460dp = readIntField(dimenClass, "dimen_1460dp");
            dimen1461dp = readIntField(dimenClass, "dimen_1461dp");
            dimen1462dp = readIntField(dimenClass, "dimen_1462dp");
            dimen1463dp = readIntField(dimenClass, "dimen_1463dp");
            dimen1464dp = readIntField(dimenClass, "dimen_1464dp");
            dimen1465dp = readIntField(dimenClass, "dimen_1465dp");
            dimen1466dp = readIntField(dimenClass, "dimen_1466dp");
            dimen1467dp = readIntField(dimenClass, "dimen_1467dp");
            dimen1468dp = readIntField(dimenClass, "dimen_1468dp");
            dimen1469dp = readIntField(dimenClass, "dimen_1469dp");
            dimen146dp = readIntField(dimenClass, "dimen_146dp");
            dimen1470dp = readIntField(dimenClass, "dimen_1470dp");
            dimen1471dp = readIntField(dimenClass, "dimen_1471dp");
            dimen1472dp = readIntField(dimenClass, "dimen_1472dp");
            dimen1473dp = readIntField(dimenClass, "dimen_1473dp");
            dimen1474dp = readIntField(dimenClass, "dimen_1474dp");
            dimen1475dp = readIntField(dimenClass, "dimen_1475dp");
            dimen1476dp = readIntField(dimenClass, "dimen_1476dp");
            dimen1477dp = readIntField(dimenClass, "dimen_1477dp");
            dimen1478dp = readIntField(dimenClass, "dimen_1478dp");
            dimen1479dp = readIntField(dimenClass, "dimen_1479dp");
            dimen147dp = readIntField(dimenClass, "dimen_147dp");
            dimen1480dp = readIntField(dimenClass, "dimen_1480dp");
            dimen1481dp = readIntField(dimenClass, "dimen_1481dp");
            dimen1482dp = readIntField(dimenClass, "dimen_1482dp");
            dimen1483dp = readIntField(dimenClass, "dimen_1483dp");
            dimen1484dp = readIntField(dimenClass, "dimen_1484dp");
            dimen1485dp = readIntField(dimenClass, "dimen_1485dp");
            dimen1486dp = readIntField(dimenClass, "dimen_1486dp");
            dimen1487dp = readIntField(dimenClass, "dimen_1487dp");
            dimen1488dp = readIntField(dimenClass, "dimen_1488dp");
            dimen1489dp = readIntField(dimenClass, "dimen_1489dp");
            dimen148dp = readIntField(dimenClass, "dimen_148dp");
            dimen1490dp = readIntField(dimenClass, "dimen_1490dp");
            dimen1491dp = readIntField(dimenClass, "dimen_1491dp");
            dimen1492dp = readIntField(dimenClass, "dimen_1492dp");
            dimen1493dp = readIntField(dimenClass, "dimen_1493dp");
            dimen1494dp = readIntField(dimenClass, "dimen_1494dp");
            dimen1495dp = readIntField(dimenClass, "dimen_1495dp");
            dimen1496dp = readIntField(dimenClass, "dimen_1496dp");
            dimen1497dp = readIntField(dimenClass, "dimen_1497dp");
            dimen1498dp = readIntField(dimenClass, "dimen_1498dp");
            dimen1499dp = readIntField(dimenClass, "dimen_1499dp");
            dimen149dp = readIntField(dimenClass, "dimen_149dp");
            // Same pairing as for 13, with the dp entry read before the sp entry to match the
            // declaration order.
            dimen14dp = readIntField(dimenClass, "dimen_14dp");
            dimen14sp = readIntField(dimenClass, "dimen_14sp");
            dimen1500dp = readIntField(dimenClass, "dimen_1500dp");
            dimen1501dp = readIntField(dimenClass, "dimen_1501dp");
            dimen1502dp = readIntField(dimenClass, "dimen_1502dp");
            dimen1503dp = readIntField(dimenClass, "dimen_1503dp");
            dimen1504dp = readIntField(dimenClass, "dimen_1504dp");
            dimen1505dp = readIntField(dimenClass, "dimen_1505dp");
            dimen1506dp = readIntField(dimenClass, "dimen_1506dp");
            dimen1507dp = readIntField(dimenClass, "dimen_1507dp");
            dimen1508dp = readIntField(dimenClass, "dimen_1508dp");
            dimen1509dp = readIntField(dimenClass, "dimen_1509dp");
            dimen150dp = readIntField(dimenClass, "dimen_150dp");
            dimen1510dp = readIntField(dimenClass, "dimen_1510dp");
            dimen1511dp = readIntField(dimenClass, "dimen_1511dp");
            dimen1512dp = readIntField(dimenClass, "dimen_1512dp");
            dimen1513dp = readIntField(dimenClass, "dimen_1513dp");
            dimen1514dp = readIntField(dimenClass, "dimen_1514dp");
            dimen1515dp = readIntField(dimenClass, "dimen_1515dp");
            dimen1516dp = readIntField(dimenClass, "dimen_1516dp");
            dimen1517dp = readIntField(dimenClass, "dimen_1517dp");
            dimen1518dp = readIntField(dimenClass, "dimen_1518dp");
            dimen1519dp = readIntField(dimenClass, "dimen_1519dp");
            dimen151dp = readIntField(dimenClass, "dimen_151dp");
            dimen1520dp = readIntField(dimenClass, "dimen_1520dp");
            dimen1521dp = readIntField(dimenClass, "dimen_1521dp");
            dimen1522dp = readIntField(dimenClass, "dimen_1522dp");
            dimen1523dp = readIntField(dimenClass, "dimen_1523dp");
            dimen1524dp = readIntField(dimenClass, "dimen_1524dp");
            dimen1525dp = readIntField(dimenClass, "dimen_1525dp");
            dimen1526dp = readIntField(dimenClass, "dimen_1526dp");
            dimen1527dp = readIntField(dimenClass, "dimen_1527dp");
            dimen1528dp = readIntField(dimenClass, "dimen_1528dp");
            dimen1529dp = readIntField(dimenClass, "dimen_1529dp");
            dimen152dp = readIntField(dimenClass, "dimen_152dp");
            dimen1530dp = readIntField(dimenClass, "dimen_1530dp");
            dimen1531dp = readIntField(dimenClass, "dimen_1531dp");
            dimen1532dp = readIntField(dimenClass, "dimen_1532dp");
            dimen1533dp = readIntField(dimenClass, "dimen_1533dp");
            dimen1534dp = readIntField(dimenClass, "dimen_1534dp");
            dimen1535dp = readIntField(dimenClass, "dimen_1535dp");
            dimen1536dp = readIntField(dimenClass, "dimen_1536dp");
            dimen1537dp = readIntField(dimenClass, "dimen_1537dp");
            dimen1538dp = readIntField(dimenClass, "dimen_1538dp");
            dimen1539dp = readIntField(dimenClass, "dimen_1539dp");
            dimen153dp = readIntField(dimenClass, "dimen_153dp");
            dimen1540dp = readIntField(dimenClass, "dimen_1540dp");
            dimen1541dp = readIntField(dimenClass, "dimen_1541dp");
            dimen1542dp = readIntField(dimenClass, "dimen_1542dp");
            dimen1543dp = readIntField(dimenClass, "dimen_1543dp");
            dimen1544dp = readIntField(dimenClass, "dimen_1544dp");
            dimen1545dp = readIntField(dimenClass, "dimen_1545dp");
            dimen1546dp = readIntField(dimenClass, "dimen_1546dp");
            dimen1547dp = readIntField(dimenClass, "dimen_1547dp");
            dimen1548dp = readIntField(dimenClass, "dimen_1548dp");
            dimen1549dp = readIntField(dimenClass, "dimen_1549dp");
            dimen154dp = readIntField(dimenClass, "dimen_154dp");
            dimen1550dp = readIntField(dimenClass, "dimen_1550dp");
            dimen1551dp = readIntField(dimenClass, "dimen_1551dp");
            dimen1552dp = readIntField(dimenClass, "dimen_1552dp");
            dimen1553dp = readIntField(dimenClass, "dimen_1553dp");
            dimen1554dp = readIntField(dimenClass, "dimen_1554dp");
            dimen1555dp = readIntField(dimenClass, "dimen_1555dp");
            dimen1556dp = readIntField(dimenClass, "dimen_1556dp");
            dimen1557dp = readIntField(dimenClass, "dimen_1557dp");
            dimen1558dp = readIntField(dimenClass, "dimen_1558dp");
            dimen1559dp = readIntField(dimenClass, "dimen_1559dp");
            dimen155dp = readIntField(dimenClass, "dimen_155dp");
            dimen1560dp = readIntField(dimenClass, "dimen_1560dp");
            dimen1561dp = readIntField(dimenClass, "dimen_1561dp");
            dimen1562dp = readIntField(dimenClass, "dimen_1562dp");
            dimen1563dp = readIntField(dimenClass, "dimen_1563dp");
            dimen1564dp = readIntField(dimenClass, "dimen_1564dp");
            dimen1565dp = readIntField(dimenClass, "dimen_1565dp");
            dimen1566dp = readIntField(dimenClass, "dimen_1566dp");
            dimen1567dp = readIntField(dimenClass, "dimen_1567dp");
            dimen1568dp = readIntField(dimenClass, "dimen_1568dp");
            dimen1569dp = readIntField(dimenClass, "dimen_1569dp");
            dimen156dp = readIntField(dimenClass, "dimen_156dp");
            dimen1570dp = readIntField(dimenClass, "dimen_1570dp");
            dimen1571dp = readIntField(dimenClass, "dimen_1571dp");
            dimen1572dp = readIntField(dimenClass, "dimen_1572dp");
            dimen1573dp = readIntField(dimenClass, "dimen_1573dp");
            dimen1574dp = readIntField(dimenClass, "dimen_1574dp");
            dimen1575dp = readIntField(dimenClass, "dimen_1575dp");
            dimen1576dp = readIntField(dimenClass, "dimen_1576dp");
            dimen1577dp = readIntField(dimenClass, "dimen_1577dp");
            dimen1578dp = readIntField(dimenClass, "dimen_1578dp");
            dimen1579dp = readIntField(dimenClass, "dimen_1579dp");
            dimen157dp = readIntField(dimenClass, "dimen_157dp");
            dimen1580dp = readIntField(dimenClass, "dimen_1580dp");
            dimen1581dp = readIntField(dimenClass, "dimen_1581dp");
            dimen1582dp = readIntField(dimenClass, "dimen_1582dp");
            dimen1583dp = readIntField(dimenClass, "dimen_1583dp");
            dimen1584dp = readIntField(dimenClass, "dimen_1584dp");
            dimen1585dp = readIntField(dimenClass, "dimen_1585dp");
            dimen1586dp = readIntField(dimenClass, "dimen_1586dp");
            dimen1587dp = readIntField(dimenClass, "dimen_1587dp");
            dimen1588dp = readIntField(dimenClass, "dimen_1588dp");
            dimen1589dp = readIntField(dimenClass, "dimen_1589dp");
            dimen158dp = readIntField(dimenClass, "dimen_158dp");
            dimen1590dp = readIntField(dimenClass, "dimen_1590dp");
            dimen1591dp = readIntField(dimenClass, "dimen_1591dp");
            dimen1592dp = readIntField(dimenClass, "dimen_1592dp");
            dimen1593dp = readIntField(dimenClass, "dimen_1593dp");
            dimen1594dp = readIntField(dimenClass, "dimen_1594dp");
            dimen1595dp = readIntField(dimenClass, "dimen_1595dp");
            dimen1596dp = readIntField(dimenClass, "dimen_1596dp");
            dimen1597dp = readIntField(dimenClass, "dimen_1597dp");
            dimen1598dp = readIntField(dimenClass, "dimen_1598dp");
            dimen1599dp = readIntField(dimenClass, "dimen_1599dp");
            dimen159dp = readIntField(dimenClass, "dimen_159dp");
            // Same pairing as for 13 and 14.
            dimen15dp = readIntField(dimenClass, "dimen_15dp");
            dimen15sp = readIntField(dimenClass, "dimen_15sp");
            dimen1600dp = readIntField(dimenClass, "dimen_1600dp");
            dimen1601dp = readIntField(dimenClass, "dimen_1601dp");
            dimen1602dp = readIntField(dimenClass, "dimen_1602dp");
            dimen1603dp = readIntField(dimenClass, "dimen_1603dp");
            dimen1604dp = readIntField(dimenClass, "dimen_1604dp");
            dimen1605dp = readIntField(dimenClass, "dimen_1605dp");
            dimen1606dp = readIntField(dimenClass, "dimen_1606dp");
            dimen1607dp = readIntField(dimenClass, "dimen_1607dp");
            dimen1608dp = readIntField(dimenClass, "dimen_1608dp");
            // This is the last assignment, and it matches the last declared field. An entry added
            // to the field list needs its own readIntField line here in the same sorted position,
            // or the class does not compile.
            dimen1609dp = readIntField(dimenClass, "dimen_1609dp");
        }
    }
}
