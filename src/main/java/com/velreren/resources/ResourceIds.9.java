package com.velreren.resources;

public final class ResourceIds {

    /**
     * Dimen is a static nested class, so the JVM initializes it separately from ResourceIds.
     * Loading ResourceIds does not run the lookups below. The first read of any single Dimen field
     * runs every initializer in this class.
     */
    public static final class Dimen {
        /**
         * Each initializer is a method call, so none of these fields is a compile-time constant.
         * Other classes read the value at run time instead of inlining it, and none of these
         * fields can be used as a case label in a switch. The lookup uses the string literal, not
         * the field name. The Java name drops each underscore and capitalizes the letter after it,
         * so album_bottom_marginright becomes albumBottomMarginright.
         */
        public static final int albumBottomMarginright = readIntField(findResourceClass("dimen"), "album_bottom_marginright");
        /**
         * Static initializers run top to bottom in the order written. If any call throws, Dimen
         * fails to initialize with ExceptionInInitializerError, and no field after that line is
         * ever assigned. Every later use of Dimen in the same class loader then fails with
         * NoClassDefFoundError, so one bad name makes the whole class unusable. findResourceClass
         * is called again here with the same argument "dimen", as it is on every line. Nothing in
         * this class keeps its result, so any change to that call affects every field at once.
         */
        public static final int dimen160dp = readIntField(findResourceClass("dimen"), "dimen_160dp");
        /**
         * Digits are copied from the resource name unchanged, so dimen_1610dp becomes dimen1610dp.
         * A field name therefore has to be checked against its literal, not guessed from its
         * neighbours.
         */
        public static final int dimen1610dp = readIntField(findResourceClass("dimen"), "dimen_1610dp");
        public static final int dimen1611dp = readIntField(findResourceClass("dimen"), "dimen_1611dp");
        public static final int dimen1612dp = readIntField(findResourceClass("dimen"), "dimen_1612dp");
        public static final int dimen1613dp = readIntField(findResourceClass("dimen"), "dimen_1613dp");
        public static final int dimen1614dp = readIntField(findResourceClass("dimen"), "dimen_1614dp");
        public static final int dimen1615dp = readIntField(findResourceClass("dimen"), "dimen_1615dp");
        public static final int dimen1616dp = readIntField(findResourceClass("dimen"), "dimen_1616dp");
        public static final int dimen1617dp = readIntField(findResourceClass("dimen"), "dimen_1617dp");
        public static final int dimen1618dp = readIntField(findResourceClass("dimen"), "dimen_1618dp");
        public static final int dimen1619dp = readIntField(findResourceClass("dimen"), "dimen_1619dp");
        /**
         * The list follows the character order of the resource names, not their numeric order.
         * dimen_1619dp sorts before dimen_161dp because '9' comes before 'd'. A new entry keeps
         * the sequence only if it goes where its string sorts.
         */
        public static final int dimen161dp = readIntField(findResourceClass("dimen"), "dimen_161dp");
        /**
         * Because each field is final and set once during class initialization, its value is fixed
         * for as long as Dimen stays loaded. Changing what the lookup returns afterwards does not
         * update these fields.
         */
        public static final int dimen1620dp = readIntField(findResourceClass("dimen"), "dimen_1620dp");
        public static final int dimen1621dp = readIntField(findResourceClass("dimen"), "dimen_1621dp");
        public static final int dimen1622dp = readIntField(findResourceClass("dimen"), "dimen_1622dp");
        public static final int dimen1623dp = readIntField(findResourceClass("dimen"), "dimen_1623dp");
        public static final int dimen1624dp = readIntField(findResourceClass("dimen"), "dimen_1624dp");
        public static final int dimen1625dp = readIntField(findResourceClass("dimen"), "dimen_1625dp");
        public static final int dimen1626dp = readIntField(findResourceClass("dimen"), "dimen_1626dp");
        public static final int dimen1627dp = readIntField(findResourceClass("dimen"), "dimen_1627dp");
        public static final int dimen1628dp = readIntField(findResourceClass("dimen"), "dimen_1628dp");
        public static final int dimen1629dp = readIntField(findResourceClass("dimen"), "dimen_1629dp");
        public static final int dimen162dp = readIntField(findResourceClass("dimen"), "dimen_162dp");
        public static final int dimen1630dp = readIntField(findResourceClass("dimen"), "dimen_1630dp");
        public static final int dimen1631dp = readIntField(findResourceClass("dimen"), "dimen_1631dp");
        public static final int dimen1632dp = readIntField(findResourceClass("dimen"), "dimen_1632dp");
        public static final int dimen1633dp = readIntField(findResourceClass("dimen"), "dimen_1633dp");
        public static final int dimen1634dp = readIntField(findResourceClass("dimen"), "dimen_1634dp");
        public static final int dimen1635dp = readIntField(findResourceClass("dimen"), "dimen_1635dp");
        public static final int dimen1636dp = readIntField(findResourceClass("dimen"), "dimen_1636dp");
        public static final int dimen1637dp = readIntField(findResourceClass("dimen"), "dimen_1637dp");
        public static final int dimen1638dp = readIntField(findResourceClass("dimen"), "dimen_1638dp");
        public static final int dimen1639dp = readIntField(findResourceClass("dimen"), "dimen_1639dp");
        public static final int dimen163dp = readIntField(findResourceClass("dimen"), "dimen_163dp");
        public static final int dimen1640dp = readIntField(findResourceClass("dimen"), "dimen_1640dp");
        public static final int dimen1641dp = readIntField(findResourceClass("dimen"), "dimen_1641dp");
        public static final int dimen1642dp = readIntField(findResourceClass("dimen"), "dimen_1642dp");
        public static final int dimen1643dp = readIntField(findResourceClass("dimen"), "dimen_1643dp");
        public static final int dimen1644dp = readIntField(findResourceClass("dimen"), "dimen_1644dp");
        public static final int dimen1645dp = readIntField(findResourceClass("dimen"), "dimen_1645dp");
        public static final int dimen1646dp = readIntField(findResourceClass("dimen"), "dimen_1646dp");
        public static final int dimen1647dp = readIntField(findResourceClass("dimen"), "dimen_1647dp");
        public static final int dimen1648dp = readIntField(findResourceClass("dimen"), "dimen_1648dp");
        public static final int dimen1649dp = readIntField(findResourceClass("dimen"), "dimen_1649dp");
        public static final int dimen164dp = readIntField(findResourceClass("dimen"), "dimen_164dp");
        public static final int dimen1650dp = readIntField(findResourceClass("dimen"), "dimen_1650dp");
        public static final int dimen1651dp = readIntField(findResourceClass("dimen"), "dimen_1651dp");
        public static final int dimen1652dp = readIntField(findResourceClass("dimen"), "dimen_1652dp");
        public static final int dimen1653dp = readIntField(findResourceClass("dimen"), "dimen_1653dp");
        public static final int dimen1654dp = readIntField(findResourceClass("dimen"), "dimen_1654dp");
        public static final int dimen1655dp = readIntField(findResourceClass("dimen"), "dimen_1655dp");
        public static final int dimen1656dp = readIntField(findResourceClass("dimen"), "dimen_1656dp");
        public static final int dimen1657dp = readIntField(findResourceClass("dimen"), "dimen_1657dp");
        public static final int dimen1658dp = readIntField(findResourceClass("dimen"), "dimen_1658dp");
        public static final int dimen1659dp = readIntField(findResourceClass("dimen"), "dimen_1659dp");
        public static final int dimen165dp = readIntField(findResourceClass("dimen"), "dimen_165dp");
        public static final int dimen1660dp = readIntField(findResourceClass("dimen"), "dimen_1660dp");
        public static final int dimen1661dp = readIntField(findResourceClass("dimen"), "dimen_1661dp");
        public static final int dimen1662dp = readIntField(findResourceClass("dimen"), "dimen_1662dp");
        public static final int dimen1663dp = readIntField(findResourceClass("dimen"), "dimen_1663dp");
        public static final int dimen1664dp = readIntField(findResourceClass("dimen"), "dimen_1664dp");
        public static final int dimen1665dp = readIntField(findResourceClass("dimen"), "dimen_1665dp");
        public static final int dimen1666dp = readIntField(findResourceClass("dimen"), "dimen_1666dp");
        public static final int dimen1667dp = readIntField(findResourceClass("dimen"), "dimen_1667dp");
        public static final int dimen1668dp = readIntField(findResourceClass("dimen"), "dimen_1668dp");
        public static final int dimen1669dp = readIntField(findResourceClass("dimen"), "dimen_1669dp");
        public static final int dimen166dp = readIntField(findResourceClass("dimen"), "dimen_166dp");
        public static final int dimen1670dp = readIntField(findResourceClass("dimen"), "dimen_1670dp");
        public static final int dimen1671dp = readIntField(findResourceClass("dimen"), "dimen_1671dp");
        public static final int dimen1672dp = readIntField(findResourceClass("dimen"), "dimen_1672dp");
        public static final int dimen1673dp = readIntField(findResourceClass("dimen"), "dimen_1673dp");
        public static final int dimen1674dp = readIntField(findResourceClass("dimen"), "dimen_1674dp");
        public static final int dimen1675dp = readIntField(findResourceClass("dimen"), "dimen_1675dp");
        public static final int dimen1676dp = readIntField(findResourceClass("dimen"), "dimen_1676dp");
        public static final int dimen1677dp = readIntField(findResourceClass("dimen"), "dimen_1677dp");
        public static final int dimen1678dp = readIntField(findResourceClass("dimen"), "dimen_1678dp");
        public static final int dimen1679dp = readIntField(findResourceClass("dimen"), "dimen_1679dp");
        public static final int dimen167dp = readIntField(findResourceClass("dimen"), "dimen_167dp");
        public static final int dimen1680dp = readIntField(findResourceClass("dimen"), "dimen_1680dp");
        public static final int dimen1681dp = readIntField(findResourceClass("dimen"), "dimen_1681dp");
        public static final int dimen1682dp = readIntField(findResourceClass("dimen"), "dimen_1682dp");
        public static final int dimen1683dp = readIntField(findResourceClass("dimen"), "dimen_1683dp");
        public static final int dimen1684dp = readIntField(findResourceClass("dimen"), "dimen_1684dp");
        public static final int dimen1685dp = readIntField(findResourceClass("dimen"), "dimen_1685dp");
        public static final int dimen1686dp = readIntField(findResourceClass("dimen"), "dimen_1686dp");
        public static final int dimen1687dp = readIntField(findResourceClass("dimen"), "dimen_1687dp");
        public static final int dimen1688dp = readIntField(findResourceClass("dimen"), "dimen_1688dp");
        public static final int dimen1689dp = readIntField(findResourceClass("dimen"), "dimen_1689dp");
        public static final int dimen168dp = readIntField(findResourceClass("dimen"), "dimen_168dp");
        public static final int dimen1690dp = readIntField(findResourceClass("dimen"), "dimen_1690dp");
        public static final int dimen1691dp = readIntField(findResourceClass("dimen"), "dimen_1691dp");
        public static final int dimen1692dp = readIntField(findResourceClass("dimen"), "dimen_1692dp");
        public static final int dimen1693dp = readIntField(findResourceClass("dimen"), "dimen_1693dp");
        public static final int dimen1694dp = readIntField(findResourceClass("dimen"), "dimen_1694dp");
        public static final int dimen1695dp = readIntField(findResourceClass("dimen"), "dimen_1695dp");
        public static final int dimen1696dp = readIntField(findResourceClass("dimen"), "dimen_1696dp");
        public static final int dimen1697dp = readIntField(findResourceClass("dimen"), "dimen_1697dp");
        public static final int dimen1698dp = readIntField(findResourceClass("dimen"), "dimen_1698dp");
        public static final int dimen1699dp = readIntField(findResourceClass("dimen"), "dimen_1699dp");
        public static final int dimen169dp = readIntField(findResourceClass("dimen"), "dimen_169dp");
        /**
         * dimen_16dp comes after dimen_169dp for the same character-order reason, since '9' comes
         * before 'd'.
         */
        public static final int dimen16dp = readIntField(findResourceClass("dimen"), "dimen_16dp");
        /**
         * dimen_16sp follows dimen_16dp because 'd' comes before 's'. The dp and sp suffixes
         * belong to two separate names looked up on their own, so these two fields are independent
         * even though their digits match.
         */
        public static final int dimen16sp = readIntField(findResourceClass("dimen"), "dimen_16sp");
        /**
         * The names starting at dimen_1700dp resume the same order after the shorter dimen_16dp
         * and dimen_17dp-style names are placed. A new shorter name goes where its string sorts,
         * not next to the other names of the same length.
         */
        public static final int dimen1700dp = readIntField(findResourceClass("dimen"), "dimen_1700dp");
        public static final int dimen1701dp = readIntField(findResourceClass("dimen"), "dimen_1701dp");
        public static final int dimen1702dp = readIntField(findResourceClass("dimen"), "dimen_1702dp");
        public static final int dimen1703dp = readIntField(findResourceClass("dimen"), "dimen_1703dp");
        public static final int dimen1704dp = readIntField(findResourceClass("dimen"), "dimen_1704dp");
        public static final int dimen1705dp = readIntField(findResourceClass("dimen"), "dimen_1705dp");
        public static final int dimen1706dp = readIntField(findResourceClass("dimen"), "dimen_1706dp");
        public static final int dimen1707dp = readIntField(findResourceClass("dimen"), "dimen_1707dp");
        public static final int dimen1708dp = readIntField(findResourceClass("dimen"), "dimen_1708dp");
        public static final int dimen1709dp = readIntField(findResourceClass("dimen"), "dimen_1709dp");
        public static final int dimen170dp = readIntField(findResourceClass("dimen"), "dimen_170dp");
        public static final int dimen1710dp = readIntField(findResourceClass("dimen"), "dimen_1710dp");
        public static final int dimen1711dp = readIntField(findResourceClass("dimen"), "dimen_1711dp");
        public static final int dimen1712dp = readIntField(findResourceClass("dimen"), "dimen_1712dp");
        public static final int dimen1713dp = readIntField(findResourceClass("dimen"), "dimen_1713dp");
        public static final int dimen1714dp = readIntField(findResourceClass("dimen"), "dimen_1714dp");
        public static final int dimen1715dp = readIntField(findResourceClass("dimen"), "dimen_1715dp");
        public static final int dimen1716dp = readIntField(findResourceClass("dimen"), "dimen_1716dp");
        public static final int dimen1717dp = readIntField(findResourceClass("dimen"), "dimen_1717dp");
        public static final int dimen1718dp = readIntField(findResourceClass("dimen"), "dimen_1718dp");
        public static final int dimen1719dp = readIntField(findResourceClass("dimen"), "dimen_1719dp");
        public static final int dimen171dp = readIntField(findResourceClass("dimen"), "dimen_171dp");
        public static final int dimen1720dp = readIntField(findResourceClass("dimen"), "dimen_1720dp");
        public static final int dimen1721dp = readIntField(findResourceClass("dimen"), "dimen_1721dp");
        public static final int dimen1722dp = readIntField(findResourceClass("dimen"), "dimen_1722dp");
        public static final int dimen1723dp = readIntField(findResourceClass("dimen"), "dimen_1723dp");
        public static final int dimen1724dp = readIntField(findResourceClass("dimen"), "dimen_1724dp");
        public static final int dimen1725dp = readIntField(findResourceClass("dimen"), "dimen_1725dp");
        public static final int dimen1726dp = readIntField(findResourceClass("dimen"), "dimen_1726dp");
        public static final int dimen1727dp = readIntField(findResourceClass("dimen"), "dimen_1727dp");
        public static final int dimen1728dp = readIntField(findResourceClass("dimen"), "dimen_1728dp");
        public static final int dimen1729dp = readIntField(findResourceClass("dimen"), "dimen_1729dp");
        public static final int dimen172dp = readIntField(findResourceClass("dimen"), "dimen_172dp");
        public static final int dimen1730dp = readIntField(findResourceClass("dimen"), "dimen_1730dp");
        public static final int dimen1731dp = readIntField(findResourceClass("dimen"), "dimen_1731dp");
        public static final int dimen1732dp = readIntField(findResourceClass("dimen"), "dimen_1732dp");
        public static final int dimen1733dp = readIntField(findResourceClass("dimen"), "dimen_1733dp");
        public static final int dimen1734dp = readIntField(findResourceClass("dimen"), "dimen_1734dp");
        public static final int dimen1735dp = readIntField(findResourceClass("dimen"), "dimen_1735dp");
        public static final int dimen1736dp = readIntField(findResourceClass("dimen"), "dimen_1736dp");
        public static final int dimen1737dp = readIntField(findResourceClass("dimen"), "dimen_1737dp");
        public static final int dimen1738dp = readIntField(findResourceClass("dimen"), "dimen_1738dp");
        public static final int dimen1739dp = readIntField(findResourceClass("dimen"), "dimen_1739dp");
        public static final int dimen173dp = readIntField(findResourceClass("dimen"), "dimen_173dp");
        public static final int dimen1740dp = readIntField(findResourceClass("dimen"), "dimen_1740dp");
        public static final int dimen1741dp = readIntField(findResourceClass("dimen"), "dimen_1741dp");
        public static final int dimen1742dp = readIntField(findResourceClass("dimen"), "dimen_1742dp");
        public static final int dimen1743dp = readIntField(findResourceClass("dimen"), "dimen_1743dp");
        public static final int dimen1744dp = readIntField(findResourceClass("dimen"), "dimen_1744dp");
        public static final int dimen1745dp = readIntField(findResourceClass("dimen"), "dimen_1745dp");
        public static final int dimen1746dp = readIntField(findResourceClass("dimen"), "dimen_1746dp");
        public static final int dimen1747dp = readIntField(findResourceClass("dimen"), "dimen_1747dp");
        public static final int dimen1748dp = readIntField(findResourceClass("dimen"), "dimen_1748dp");
        public static final int dimen1749dp = readIntField(findResourceClass("dimen"), "dimen_1749dp");
        public static final int dimen174dp = readIntField(findResourceClass("dimen"), "dimen_174dp");
        public static final int dimen1750dp = readIntField(findResourceClass("dimen"), "dimen_1750dp");
        public static final int dimen1751dp = readIntField(findResourceClass("dimen"), "dimen_1751dp");
        public static final int dimen1752dp = readIntField(findResourceClass("dimen"), "dimen_1752dp");
        public static final int dimen1753dp = readIntField(findResourceClass("dimen"), "dimen_1753dp");
        public static final int dimen1754dp = readIntField(findResourceClass("dimen"), "dimen_1754dp");
        public static final int dimen1755dp = readIntField(findResourceClass("dimen"), "dimen_1755dp");
        public static final int dimen1756dp = readIntField(findResourceClass("dimen"), "dimen_1756dp");
        public static final int dimen1757dp = readIntField(findResourceClass("dimen"), "dimen_1757dp");
        public static final int dimen1758dp = readIntField(findResourceClass("dimen"), "dimen_1758dp");
        public static final int dimen1759dp = readIntField(findResourceClass("dimen"), "dimen_1759dp");
        public static final int dimen175dp = readIntField(findResourceClass("dimen"), "dimen_175dp");
        public static final int dimen1760dp = readIntField(findResourceClass("dimen"), "dimen_1760dp");
        public static final int dimen1761dp = readIntField(findResourceClass("dimen"), "dimen_1761dp");
        public static final int dimen1762dp = readIntField(findResourceClass("dimen"), "dimen_1762dp");
        public static final int dimen1763dp = readIntField(findResourceClass("dimen"), "dimen_1763dp");
        public static final int dimen1764dp = readIntField(findResourceClass("dimen"), "dimen_1764dp");
        public static final int dimen1765dp = readIntField(findResourceClass("dimen"), "dimen_1765dp");
        public static final int dimen1766dp = readIntField(findResourceClass("dimen"), "dimen_1766dp");
        public static final int dimen1767dp = readIntField(findResourceClass("dimen"), "dimen_1767dp");
        public static final int dimen1768dp = readIntField(findResourceClass("dimen"), "dimen_1768dp");
        public static final int dimen1769dp = readIntField(findResourceClass("dimen"), "dimen_1769dp");
        public static final int dimen176dp = readIntField(findResourceClass("dimen"), "dimen_176dp");
        public static final int dimen1770dp = readIntField(findResourceClass("dimen"), "dimen_1770dp");
        public static final int dimen1771dp = readIntField(findResourceClass("dimen"), "dimen_1771dp");
        public static final int dimen1772dp = readIntField(findResourceClass("dimen"), "dimen_1772dp");
        public static final int dimen1773dp = readIntField(findResourceClass("dimen"), "dimen_1773dp");
        public static final int dimen1774dp = readIntField(findResourceClass("dimen"), "dimen_1774dp");
        public static final int dimen1775dp = readIntField(findResourceClass("dimen"), "dimen_1775dp");
        public static final int dimen1776dp = readIntField(findResourceClass("dimen"), "dimen_1776dp");
        public static final int dimen1777dp = readIntField(findResourceClass("dimen"), "dimen_1777dp");
        public static final int dimen1778dp = readIntField(findResourceClass("dimen"), "dimen_1778dp");
        public static final int dimen1779dp = readIntField(findResourceClass("dimen"), "dimen_1779dp");
        public static final int dimen177dp = readIntField(findResourceClass("dimen"), "dimen_177dp");
        public static final int dimen1780dp = readIntField(findResourceClass("dimen"), "dimen_1780dp");
        public static final int dimen1781dp = readIntField(findResourceClass("dimen"), "dimen_1781dp");
        public static final int dimen1782dp = readIntField(findResourceClass("dimen"), "dimen_1782dp");
        public static final int dimen1783dp = readIntField(findResourceClass("dimen"), "dimen_1783dp");
        public static final int dimen1784dp = readIntField(findResourceClass("dimen"), "dimen_1784dp");
        public static final int dimen1785dp = readIntField(findResourceClass("dimen"), "dimen_1785dp");
        public static final int dimen1786dp = readIntField(findResourceClass("dimen"), "dimen_1786dp");
        public static final int dimen1787dp = readIntField(findResourceClass("dimen"), "dimen_1787dp");
        public static final int dimen1788dp = readIntField(findResourceClass("dimen"), "dimen_1788dp");
        public static final int dimen1789dp = readIntField(findResourceClass("dimen"), "dimen_1789dp");
        public static final int dimen178dp = readIntField(findResourceClass("dimen"), "dimen_178dp");
        public static final int dimen1790dp = readIntField(findResourceClass("dimen"), "dimen_1790dp");
        public static final int dimen1792dp = readIntField(findResourceClass("dimen"), "dimen_1792dp");
        public static final int dimen1793dp = readIntField(findResourceClass("dimen"), "dimen_1793dp");
        public static final int dimen1794dp = readIntField(findResourceClass("dimen"), "dimen_1794dp");
        public static final int dimen1795dp = readIntField(findResourceClass("dimen"), "dimen_1795dp");
        public static final int dimen1796dp = readIntField(findResourceClass("dimen"), "dimen_1796dp");
        public static final int dimen1797dp = readIntField(findResourceClass("dimen"), "dimen_1797dp");
        public static final int dimen1798dp = readIntField(findResourceClass("dimen"), "dimen_1798dp");
        public static final int dimen1799dp = readIntField(findResourceClass("dimen"), "dimen_1799dp");
        public static final int dimen179dp = readIntField(findResourceClass("dimen"), "dimen_179dp");
        /**
         * dimen_17dp and dimen_17sp sit after dimen_179dp and before dimen_1800dp, in the same way
         * as the 16 pair above.
         */
        public static final int dimen17dp = readIntField(findResourceClass("dimen"), "dimen_17dp");
        public static final int dimen17sp = readIntField(findResourceClass("dimen"), "dimen_17sp");
        public static final int dimen1800dp = readIntField(findResourceClass("dimen"), "dimen_1800dp");
        public static final int dimen1801dp = readIntField(findResourceClass("dimen"), "dimen_1801dp");
        public static final int dimen1802dp = readIntField(findResourceClass("dimen"), "dimen_1802dp");
        public static final int dimen1803dp = readIntField(findResourceClass("dimen"), "dimen_1803dp");
        public static final int dimen1804dp = readIntField(findResourceClass("dimen"), "dimen_1804dp");
        public static final int dimen1805dp = readIntField(findResourceClass("dimen"), "dimen_1805dp");
        public static final int dimen1806dp = readIntField(findResourceClass("dimen"), "dimen_1806dp");
        public static final int dimen1807dp = readIntField(findResourceClass("dimen"), "dimen_1807dp");
        public static final int dimen1808dp = readIntField(findResourceClass("dimen"), "dimen_1808dp");
        public static final int dimen1809dp = readIntField(findResourceClass("dimen"), "dimen_1809dp");
        /**
         * dimen_180dp comes after dimen_1809dp because '9' comes before 'd'. The same pattern
         * repeats for each group of names that share a prefix.
         */
        public static final int dimen180dp = readIntField(findResourceClass("dimen"), "dimen_180dp");
        public static final int dimen1810dp = readIntField(findResourceClass("dimen"), "dimen_1810dp");
        public static final int dimen1811dp = readIntField(findResourceClass("dimen"), "dimen_1811dp");
        public static final int dimen1812dp = readIntField(findResourceClass("dimen"), "dimen_1812dp");
        public static final int dimen1813dp = readIntField(findResourceClass("dimen"), "dimen_1813dp");
        public static final int dimen1814dp = readIntField(findResourceClass("dimen"), "dimen_1814dp");
        public static final int dimen1815dp = readIntField(findResourceClass("dimen"), "dimen_1815dp");
        public static final int dimen1816dp = readIntField(findResourceClass("dimen"), "dimen_1816dp");
        public static final int dimen1817dp = readIntField(findResourceClass("dimen"), "dimen_1817dp");
        public static final int dimen1818dp = readIntField(findResourceClass("dimen"), "dimen_1818dp");
        public static final int dimen1819dp = readIntField(findResourceClass("dimen"), "dimen_1819dp");
        public static final int dimen181dp = readIntField(findResourceClass("dimen"), "dimen_181dp");
        public static final int dimen1820dp = readIntField(findResourceClass("dimen"), "dimen_1820dp");
        public static final int dimen1821dp = readIntField(findResourceClass("dimen"), "dimen_1821dp");
        public static final int dimen1822dp = readIntField(findResourceClass("dimen"), "dimen_1822dp");
        public static final int dimen1823dp = readIntField(findResourceClass("dimen"), "dimen_1823dp");
        public static final int dimen1824dp = readIntField(findResourceClass("dimen"), "dimen_1824dp");
        public static final int dimen1825dp = readIntField(findResourceClass("dimen"), "dimen_1825dp");
        public static final int dimen1826dp = readIntField(findResourceClass("dimen"), "dimen_1826dp");
        public static final int dimen1827dp = readIntField(findResourceClass("dimen"), "dimen_1827dp");
        public static final int dimen1828dp = readIntField(findResourceClass("dimen"), "dimen_1828dp");
        public static final int dimen1829dp = readIntField(findResourceClass("dimen"), "dimen_1829dp");
        public static final int dimen182dp = readIntField(findResourceClass("dimen"), "dimen_182dp");
        public static final int dimen1830dp = readIntField(findResourceClass("dimen"), "dimen_1830dp");
        public static final int dimen1831dp = readIntField(findResourceClass("dimen"), "dimen_1831dp");
        public static final int dimen1832dp = readIntField(findResourceClass("dimen"), "dimen_1832dp");
        public static final int dimen1833dp = readIntField(findResourceClass("dimen"), "dimen_1833dp");
        public static final int dimen1834dp = readIntField(findResourceClass("dimen"), "dimen_1834dp");
        public static final int dimen1835dp = readIntField(findResourceClass("dimen"), "dimen_1835dp");
        public static final int dimen1836dp = readIntField(findResourceClass("dimen"), "dimen_1836dp");
        public static final int dimen1837dp = readIntField(findResourceClass("dimen"), "dimen_1837dp");
        public static final int dimen1838dp = readIntField(findResourceClass("dimen"), "dimen_1838dp");
        public static final int dimen1839dp = readIntField(findResourceClass("dimen"), "dimen_1839dp");
        public static final int dimen183dp = readIntField(findResourceClass("dimen"), "dimen_183dp");
        public static final int dimen1840dp = readIntField(findResourceClass("dimen"), "dimen_1840dp");
        public static final int dimen1841dp = readIntField(findResourceClass("dimen"), "dimen_1841dp");
        public static final int dimen1842dp = readIntField(findResourceClass("dimen"), "dimen_1842dp");
        public static final int dimen1843dp = readIntField(findResourceClass("dimen"), "dimen_1843dp");
        public static final int dimen1844dp = readIntField(findResourceClass("dimen"), "dimen_1844dp");
        public static final int dimen1845dp = readIntField(findResourceClass("dimen"), "dimen_1845dp");
        public static final int dimen1846dp = readIntField(findResourceClass("dimen"), "dimen_1846dp");
        public static final int dimen1847dp = readIntField(findResourceClass("dimen"), "dimen_1847dp");
        public static final int dimen1848dp = readIntField(findResourceClass("dimen"), "dimen_1848dp");
        public static final int dimen1849dp = readIntField(findResourceClass("dimen"), "dimen_1849dp");
        public static final int dimen184dp = readIntField(findResourceClass("dimen"), "dimen_184dp");
        public static final int dimen1850dp = readIntField(findResourceClass("dimen"), "dimen_1850dp");
        public static final int dimen1851dp = readIntField(findResourceClass("dimen"), "dimen_1851dp");
        public static final int dimen1852dp = readIntField(findResourceClass("dimen"), "dimen_1852dp");
        public static final int dimen1853dp = readIntField(findResourceClass("dimen"), "dimen_1853dp");
        public static final int dimen1854dp = readIntField(findResourceClass("dimen"), "dimen_1854dp");
        public static final int dimen1855dp = readIntField(findResourceClass("dimen"), "dimen_1855dp");
        public static final int dimen1856dp = readIntField(findResourceClass("dimen"), "dimen_1856dp");
        public static final int dimen1857dp = readIntField(findResourceClass("dimen"), "dimen_1857dp");
        public static final int dimen1858dp = readIntField(findResourceClass("dimen"), "dimen_1858dp");
        public static final int dimen1859dp = readIntField(findResourceClass("dimen"), "dimen_1859dp");
        public static final int dimen185dp = readIntField(findResourceClass("dimen"), "dimen_185dp");
        public static final int dimen1860dp = readIntField(findResourceClass("dimen"), "dimen_1860dp");
        public static final int dimen1861dp = readIntField(findResourceClass("dimen"), "dimen_1861dp");
        /**
         * This is the last initializer to run. Dimen is fully initialized only after this line
         * finishes without an exception. The JVM holds a lock during class initialization, so a
         * second thread that reads a Dimen field while the first thread is still initializing
         * waits until this line completes. After that, every thread reads the same assigned
         * values.
         */
        public static final int dimen1862dp = readIntField(findResourceClass("dimen"), "dimen_1862dp");
    }
}
