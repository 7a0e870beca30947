package com.velreren.resources;

// Holds the Dimen nested class, which maps dimension resource names to their integer ids,
// looked up by reflection through findResourceClass and readIntField.
public final class ResourceIds {

    /**
     * Every field below is assigned during Dimen's static initialization. That runs once per class
     * loader, on first use of Dimen, with the initializers in textual order. The JVM's
     * class-initialization lock covers it, so threads racing on first access all see the finished
     * values. If any single initializer throws, Dimen fails with ExceptionInInitializerError, and
     * every later access to any Dimen field throws NoClassDefFoundError. So one failing name makes
     * all the other constants unreachable, not just its own. Calling ResourceIds.readIntField or
     * findResourceClass also initializes the enclosing ResourceIds class first if that has not
     * happened yet.
     */
    public static final class Dimen {
        /**
         * The initializer is a method call, so this is not a compile-time constant. Callers read
         * the field at run time rather than having a number inlined into their own class files.
         * For the same reason it cannot be used as a switch case label or as an annotation element
         * value. The value is fixed at the first access to Dimen. If the lookup would give a
         * different result later, this field keeps the first one.
         */
        public static final int dimen_013dp                                                 = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_013dp");
        public static final int dimen_014dp                                                 = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_014dp");
        public static final int dimen_015dp                                                 = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_015dp");
        public static final int dimen_016dp                                                 = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_016dp");
        public static final int dimen_017dp                                                 = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_017dp");
        public static final int dimen_018dp                                                 = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_018dp");
        public static final int dimen_019dp                                                 = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_019dp");
        public static final int dimen_020dp                                                 = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_020dp");
        public static final int dimen_021dp                                                 = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_021dp");
        /**
         * The fields are not in numeric order of their names. This one and dimen_0141dp sit among
         * the shorter names, while dimen_01dp and dimen_02dp come later, after the album entry.
         * Their position only sets the order in which the lookups run during initialization.
         */
        public static final int dimen_0140dp                                                = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0140dp");
        public static final int dimen_0141dp                                                = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0141dp");

        /**
         * The Java name here differs from the looked-up name. The string
         * "album_bottom_marginright" decides which field is read, so renaming this constant leaves
         * its value unchanged, but editing the string changes it. Everywhere else in Dimen the
         * field name and the string are the same text. Nothing checks that they agree, so keep
         * them matched by hand when adding entries.
         */
        public static final int albumBottomMarginright                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "album_bottom_marginright");
        /**
         * No line here guards against a string that the looked-up class lacks. Whatever
         * readIntField does with such a name applies at class initialization. If it throws, the
         * whole of Dimen fails as described at the class.
         */
        public static final int dimen_01dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_01dp");

        /**
         * When adding an entry, copy the whole call with a new string. Pointing a new constant at
         * an existing string, or leaving a pasted string unchanged, goes unnoticed by the
         * compiler.
         */
        public static final int dimen_02dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_02dp");

        public static final int dimen_022dp                                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_022dp");
        public static final int dimen_023dp                                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_023dp");
        public static final int dimen_024dp                                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_024dp");
        public static final int dimen_025dp                                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_025dp");
        public static final int dimen_026dp                                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_026dp");
        public static final int dimen_027dp                                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_027dp");
        public static final int dimen_028dp                                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_028dp");
        public static final int dimen_029dp                                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_029dp");
        public static final int dimen_030dp                                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_030dp");
        public static final int dimen_031dp                                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_031dp");
        public static final int dimen_032dp                                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_032dp");
        public static final int dimen_033dp                                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_033dp");
        public static final int dimen_034dp                                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_034dp");
        public static final int dimen_035dp                                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_035dp");
        public static final int dimen_036dp                                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_036dp");
        public static final int dimen_037dp                                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_037dp");
        public static final int dimen_038dp                                            = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_038dp");
        /**
         * A second field with an existing Java name will not compile. Two fields with different
         * names but the same string do compile, and each holds whatever readIntField returns for
         * that string.
         */
        public static final int dimen_0142dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0142dp");
        public static final int dimen_0143dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0143dp");
        public static final int dimen_0144dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0144dp");
        public static final int dimen_0145dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0145dp");
        public static final int dimen_0146dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0146dp");
        public static final int dimen_0147dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0147dp");
        public static final int dimen_0148dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0148dp");
        public static final int dimen_0149dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0149dp");
        public static final int dimen_0150dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0150dp");
        public static final int dimen_0151dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0151dp");
        public static final int dimen_0152dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0152dp");
        public static final int dimen_0153dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0153dp");
        public static final int dimen_0154dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0154dp");
        public static final int dimen_0155dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0155dp");
        public static final int dimen_0156dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0156dp");
        public static final int dimen_0157dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0157dp");
        public static final int dimen_0158dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0158dp");
        public static final int dimen_0159dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0159dp");
        public static final int dimen_0160dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0160dp");
        public static final int dimen_0161dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0161dp");
        public static final int dimen_0162dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0162dp");
        public static final int dimen_0163dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0163dp");
        public static final int dimen_0164dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0164dp");
        public static final int dimen_0165dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0165dp");
        public static final int dimen_0166dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0166dp");
        public static final int dimen_0167dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0167dp");
        public static final int dimen_0168dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0168dp");
        public static final int dimen_0169dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0169dp");
        public static final int dimen_0170dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0170dp");
        public static final int dimen_0171dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0171dp");
        public static final int dimen_0172dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0172dp");
        public static final int dimen_0173dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0173dp");
        public static final int dimen_0174dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0174dp");
        public static final int dimen_0175dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0175dp");
        public static final int dimen_0176dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0176dp");
        public static final int dimen_0177dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0177dp");
        public static final int dimen_0178dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0178dp");
        public static final int dimen_0179dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0179dp");
        public static final int dimen_0180dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0180dp");
        public static final int dimen_0181dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0181dp");
        public static final int dimen_0182dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0182dp");
        public static final int dimen_0183dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0183dp");
        public static final int dimen_0184dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0184dp");
        public static final int dimen_0185dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0185dp");
        public static final int dimen_0186dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0186dp");
        public static final int dimen_0187dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0187dp");
        public static final int dimen_0188dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0188dp");
        public static final int dimen_0189dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0189dp");
        public static final int dimen_0190dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0190dp");
        public static final int dimen_0191dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0191dp");

        public static final int dimen_0192dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0192dp");
        public static final int dimen_0193dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0193dp");
        public static final int dimen_0194dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0194dp");
        public static final int dimen_0195dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0195dp");
        public static final int dimen_0196dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0196dp");
        public static final int dimen_0197dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0197dp");
        public static final int dimen_0198dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0198dp");
        public static final int dimen_0199dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0199dp");
        public static final int dimen_0200dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0200dp");
        public static final int dimen_0201dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0201dp");
        public static final int dimen_0202dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0202dp");
        public static final int dimen_0203dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0203dp");
        public static final int dimen_0204dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0204dp");
        public static final int dimen_0205dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0205dp");
        public static final int dimen_0206dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0206dp");
        public static final int dimen_0207dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0207dp");
        public static final int dimen_0208dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0208dp");
        public static final int dimen_0209dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0209dp");
        public static final int dimen_0210dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0210dp");
        public static final int dimen_0211dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0211dp");
        public static final int dimen_0212dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0212dp");
        public static final int dimen_0213dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0213dp");
        public static final int dimen_0214dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0214dp");

        public static final int dimen_0215dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0215dp");
        public static final int dimen_0216dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0216dp");
        public static final int dimen_0217dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0217dp");
        public static final int dimen_0218dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0218dp");
        public static final int dimen_0219dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0219dp");
        public static final int dimen_0220dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0220dp");
        public static final int dimen_0221dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0221dp");
        public static final int dimen_0222dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0222dp");
        public static final int dimen_0223dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0223dp");
        public static final int dimen_0224dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0224dp");
        public static final int dimen_0225dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0225dp");
        public static final int dimen_0226dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0226dp");
        public static final int dimen_0227dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0227dp");
        public static final int dimen_0228dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0228dp");
        public static final int dimen_0229dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0229dp");
        public static final int dimen_0230dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0230dp");
        public static final int dimen_0231dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0231dp");
        public static final int dimen_0232dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0232dp");
        public static final int dimen_0233dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0233dp");
        public static final int dimen_0234dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0234dp");
        public static final int dimen_0235dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0235dp");
        public static final int dimen_0236dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0236dp");
        public static final int dimen_0237dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0237dp");
        public static final int dimen_0238dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0238dp");
        public static final int dimen_0239dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0239dp");
        public static final int dimen_0240dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0240dp");
        public static final int dimen_0241dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0241dp");
        public static final int dimen_0242dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0242dp");
        public static final int dimen_0243dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0243dp");
        public static final int dimen_0244dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0244dp");
        public static final int dimen_0245dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0245dp");
        public static final int dimen_0246dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0246dp");
        public static final int dimen_0247dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0247dp");
        public static final int dimen_0248dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0248dp");
        public static final int dimen_0249dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0249dp");
        public static final int dimen_0250dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0250dp");

        public static final int dimen_0251dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0251dp");
        public static final int dimen_0252dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0252dp");
        public static final int dimen_0253dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0253dp");
        public static final int dimen_0254dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0254dp");
        public static final int dimen_0255dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0255dp");
        public static final int dimen_0256dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0256dp");
        public static final int dimen_0257dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0257dp");
        public static final int dimen_0258dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0258dp");
        public static final int dimen_0259dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0259dp");
        public static final int dimen_0260dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0260dp");
        public static final int dimen_0261dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0261dp");
        public static final int dimen_0262dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0262dp");
        public static final int dimen_0263dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0263dp");
        public static final int dimen_0264dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0264dp");
        public static final int dimen_0265dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0265dp");
        public static final int dimen_0266dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0266dp");
        public static final int dimen_0267dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0267dp");
        public static final int dimen_0268dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0268dp");
        public static final int dimen_0269dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0269dp");
        public static final int dimen_0270dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0270dp");
        public static final int dimen_0271dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0271dp");
        public static final int dimen_0272dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0272dp");

        public static final int dimen_0273dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0273dp");
        public static final int dimen_0274dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0274dp");
        public static final int dimen_0275dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0275dp");
        public static final int dimen_0276dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0276dp");
        public static final int dimen_0277dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0277dp");
        public static final int dimen_0278dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0278dp");
        public static final int dimen_0279dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0279dp");

        public static final int dimen_0280dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0280dp");
        public static final int dimen_0281dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0281dp");
        public static final int dimen_0282dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0282dp");
        public static final int dimen_0283dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0283dp");
        public static final int dimen_0284dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0284dp");
        public static final int dimen_0285dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0285dp");
        public static final int dimen_0286dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0286dp");
        public static final int dimen_0287dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0287dp");
        public static final int dimen_0288dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0288dp");
        public static final int dimen_0289dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0289dp");
        public static final int dimen_0290dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0290dp");
        public static final int dimen_0291dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0291dp");
        public static final int dimen_0292dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0292dp");
        public static final int dimen_0293dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0293dp");
        public static final int dimen_0294dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0294dp");
        public static final int dimen_0295dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0295dp");
        public static final int dimen_0296dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0296dp");
        public static final int dimen_0297dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0297dp");
        public static final int dimen_0298dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0298dp");
        public static final int dimen_0299dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0299dp");
        public static final int dimen_0300dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0300dp");

        public static final int dimen_0301dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0301dp");
        public static final int dimen_0302dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0302dp");
        public static final int dimen_0303dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0303dp");
        public static final int dimen_0304dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0304dp");
        public static final int dimen_0305dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0305dp");
        public static final int dimen_0306dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0306dp");
        public static final int dimen_0307dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0307dp");
        public static final int dimen_0308dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0308dp");
        public static final int dimen_0309dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0309dp");
        public static final int dimen_0310dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0310dp");

        public static final int dimen_0311dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0311dp");
        public static final int dimen_0312dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0312dp");
        public static final int dimen_0313dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0313dp");
        public static final int dimen_0314dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0314dp");
        public static final int dimen_0315dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0315dp");
        public static final int dimen_0316dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0316dp");
        public static final int dimen_0317dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0317dp");
        public static final int dimen_0318dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0318dp");
        public static final int dimen_0319dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0319dp");
        public static final int dimen_0320dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0320dp");

        public static final int dimen_0321dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0321dp");
        public static final int dimen_0322dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0322dp");
        public static final int dimen_0323dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0323dp");
        public static final int dimen_0324dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0324dp");
        public static final int dimen_0325dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0325dp");
        public static final int dimen_0326dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0326dp");
        public static final int dimen_0327dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0327dp");
        public static final int dimen_0328dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0328dp");
        public static final int dimen_0329dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0329dp");
        public static final int dimen_0330dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0330dp");
        public static final int dimen_0331dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0331dp");
        public static final int dimen_0332dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0332dp");
        public static final int dimen_0333dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0333dp");
        public static final int dimen_0334dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0334dp");
        public static final int dimen_0335dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0335dp");
        public static final int dimen_0336dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0336dp");
        public static final int dimen_0337dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0337dp");
        public static final int dimen_0338dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0338dp");
        public static final int dimen_0339dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0339dp");
        public static final int dimen_0340dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0340dp");
        public static final int dimen_0341dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0341dp");

        public static final int dimen_0342dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0342dp");
        public static final int dimen_0343dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0343dp");
        public static final int dimen_0344dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0344dp");
        public static final int dimen_0345dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0345dp");
        public static final int dimen_0346dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0346dp");
        public static final int dimen_0347dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0347dp");
        public static final int dimen_0348dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0348dp");
        public static final int dimen_0349dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0349dp");
        public static final int dimen_0350dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0350dp");
        public static final int dimen_0351dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0351dp");
        public static final int dimen_0352dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0352dp");
        public static final int dimen_0353dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0353dp");
        public static final int dimen_0354dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0354dp");

        public static final int dimen_0355dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0355dp");
        public static final int dimen_0356dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0356dp");
        public static final int dimen_0357dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0357dp");
        public static final int dimen_0358dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0358dp");
        public static final int dimen_0359dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0359dp");
        public static final int dimen_0360dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0360dp");
        public static final int dimen_0361dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0361dp");
        public static final int dimen_0362dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0362dp");
        public static final int dimen_0363dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0363dp");
        public static final int dimen_0364dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0364dp");
        public static final int dimen_0365dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0365dp");
        public static final int dimen_0366dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0366dp");
        public static final int dimen_0367dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0367dp");
        public static final int dimen_0368dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0368dp");
        public static final int dimen_0369dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0369dp");
        public static final int dimen_0370dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0370dp");

        public static final int dimen_0371dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0371dp");
        public static final int dimen_0372dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0372dp");
        public static final int dimen_0373dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0373dp");
        public static final int dimen_0374dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0374dp");
        public static final int dimen_0375dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0375dp");
        public static final int dimen_0376dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0376dp");
        public static final int dimen_0377dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0377dp");
        public static final int dimen_0378dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0378dp");
        public static final int dimen_0379dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0379dp");
        public static final int dimen_0380dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0380dp");
        public static final int dimen_0381dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0381dp");
        public static final int dimen_0382dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0382dp");
        public static final int dimen_0383dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0383dp");
        public static final int dimen_0384dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0384dp");
        public static final int dimen_0385dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0385dp");
        public static final int dimen_0386dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0386dp");
        public static final int dimen_0387dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0387dp");
        public static final int dimen_0388dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0388dp");
        public static final int dimen_0389dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0389dp");
        public static final int dimen_0390dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0390dp");

        public static final int dimen_0391dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0391dp");
        public static final int dimen_0392dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0392dp");
        public static final int dimen_0393dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0393dp");
        public static final int dimen_0394dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0394dp");
        public static final int dimen_0395dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0395dp");
        public static final int dimen_0396dp                                             = ResourceIds.readIntField(ResourceIds.findResourceClass("dimen"), "dimen_0396dp");

    }
}
