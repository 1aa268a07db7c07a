/*
 * Holds app strings as static final fields, each filled by one call to the imported getString with
 * a long key, so no text appears as a literal here. The outer class and each nested group are
 * separate classes, so the JVM runs a group's getString calls together, top to bottom, the first
 * time any of that group's string fields is read, and never again. Callers read the fields
 * directly; there are no methods. Codes also carries int fields, which, unlike the strings, are
 * compile-time constants copied into callers.
 */
package app.strings;

import io.michaelrocks.paranoid.Deobfuscator$tools$mediation$abaattributioncommon$Release;

/**
 * Initializing this outer class does not initialize any nested group, and reading a group's field
 * does not initialize the outer class, so rootString's lookup runs only when rootString itself is
 * read.
 */
public class StringTable {
    /**
     * A method call is not a constant expression, so this value is not copied into callers; every
     * read goes through the field, and the first read triggers StringTable's initialization.
     */
    public static final String rootString = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004275171467923706L);
    
    /**
     * Twenty-nine lookups run the first time any of these fields is read. If one getString call
     * throws during that step, the whole group fails with ExceptionInInitializerError and every
     * later access to FirstGroup raises NoClassDefFoundError, so none of its fields can be read.
     */
    public static class FirstGroup {
        /**
         * Initializers run in declaration order, so stringOne's lookup is done before stringTwo's
         * and stringTwentyNine's is last.
         */
        public static final String stringOne = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004278482887708922L);
        public static final String stringTwo = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004278555902152954L);
        public static final String stringThree = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004278345448755450L);
        public static final String stringFour = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004278435643068666L);
        public static final String stringFive = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004278233779605754L);
        public static final String stringSix = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004278319678951674L);
        public static final String stringSeven = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004278147880259834L);
        public static final String stringEight = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004277971786600698L);
        public static final String stringNine = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004277782808039674L);
        public static final String stringTen = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004277903067123962L);
        public static final String stringEleven = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004277744153334010L);
        public static final String stringTwelve = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004282000465924346L);
        public static final String stringThirteen = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004281828667232506L);
        public static final String stringFourteen = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004281656868540666L);
        public static final String stringFifteen = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004281759947755770L);
        public static final String stringSixteen = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004281588149063930L);
        public static final String stringSeventeen = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004281416350372090L);
        public static final String stringEighteen = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004281244551680250L);
        public static final String stringNineteen = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004281343335928058L);
        public static final String stringTwenty = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004281184422138106L);
        public static final String stringTwentyOne = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004281008328478970L);
        public static final String stringTwentyTwo = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004280806465016058L);
        public static final String stringTwentyThree = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004280870889525498L);
        public static final String stringTwentyFour = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004280931019067642L);
        public static final String stringTwentyFive = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004280759220375802L);
        public static final String stringTwentySix = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004280561651880186L);
        public static final String stringTwentySeven = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004280634666324218L);
        public static final String stringTwentyEight = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004280415622992122L);
        public static final String stringTwentyNine = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004280475752534266L);
    }
    
    /**
     * Two fields, initialized apart from the other groups, so reading one of them costs two
     * lookups.
     */
    public static class SecondGroup {
        public static final String stringOne = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004280261004169466L);
        public static final String stringTwo = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004280325428678906L);
    }
    
    /**
     * Nineteen fields; because the group initializes on its own, code that reads only ThirdGroup
     * pays nineteen lookups, not the forty-eight that FirstGroup and ThirdGroup would cost
     * together.
     */
    public static class ThirdGroup {
        public static final String stringOne = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004279406305677562L);
        public static final String stringTwo = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004279157197574394L);
        public static final String stringThree = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004279182967378170L);
        public static final String stringFour = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004279208737181946L);
        public static final String stringFive = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004279234506985722L);
        public static final String stringSix = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004279281751625978L);
        public static final String stringSeven = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004279071298228474L);
        public static final String stringEight = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004279114247901434L);
        public static final String stringNine = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004278882319667450L);
        public static final String stringTen = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004278916679405818L);
        public static final String stringEleven = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004278959629078778L);
        public static final String stringTwelve = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004279006873719034L);
        public static final String stringThirteen = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004278766355550458L);
        public static final String stringFourteen = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004278809305223418L);
        public static final String stringFifteen = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004278852254896378L);
        public static final String stringSixteen = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004278611736727802L);
        public static final String stringSeventeen = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004278654686400762L);
        public static final String stringEighteen = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004278697636073722L);
        public static final String stringNineteen = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004278736290779386L);
    }
    
    /**
     * Ten fields, all computed together the first time any of them is read.
     */
    public static class FourthGroup {
        public static final String stringOne = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004280102090379514L);
        public static final String stringTwo = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004279852982276346L);
        public static final String stringThree = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004279883047047418L);
        public static final String stringFour = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004279925996720378L);
        public static final String stringFive = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004279973241360634L);
        public static final String stringSix = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004275338971648250L);
        public static final String stringSeven = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004275356151517434L);
        public static final String stringEight = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004275394806223098L);
        public static final String stringNine = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004275411986092282L);
        public static final String stringTen = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004275429165961466L);
    }
    
    /**
     * Two fields, initialized on their own like SecondGroup.
     */
    public static class FifthGroup {
        public static final String stringOne = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004280372673319162L);
        public static final String stringTwo = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004280230939398394L);
    }
    
    /**
     * Mixes int constants with strings. A caller reading Codes.codeFive gets 2 compiled into its
     * own class and does not initialize Codes; only reading one of the string fields runs the nine
     * getString calls below.
     */
    public static class Codes {
        /**
         * Values repeat: codeZero and codeTwo are both 0, and codeOne, codeThree and codeFour are
         * all 1, so a switch cannot use codeZero and codeTwo as labels together, because duplicate
         * case labels do not compile.
         */
        public static final int codeZero = 0;
        public static final int codeOne = 1;
        public static final int codeTwo = 0;
        public static final int codeThree = 1;
        public static final int codeFour = 1;
        /**
         * From codeFour on, each value is the number in the name minus three, for example codeFive
         * is 2 and codeTwelve is 9. Changing any of these ints means recompiling every caller,
         * since the old number is already copied into their class files.
         */
        public static final int codeFive = 2;
        public static final int codeSix = 3;
        public static final int codeSeven = 4;
        public static final int codeEight = 5;
        public static final int codeNine = 6;
        public static final int codeTen = 7;
        public static final int codeEleven = 8;
        public static final int codeTwelve = 9;
        
        /**
         * Nine strings that share the class with the ints; all nine are looked up together the
         * first time any one of them is read.
         */
        public static final String stringOne = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004279706953388282L);
        public static final String stringTwo = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004279741313126650L);
        public static final String stringThree = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004279775672865018L);
        public static final String stringFour = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004279810032603386L);
        public static final String stringFive = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004279569514434810L);
        public static final String stringSix = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004279603874173178L);
        public static final String stringSeven = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004279638233911546L);
        public static final String stringEight = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004279672593649914L);
        public static final String stringNine = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004279432075481338L);
    }
    
    /**
     * Six fields, initialized on their own like the other groups, on the first read of any of
     * them.
     */
    public static class SeventhGroup {
        public static final String stringOne = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004279466435219706L);
        public static final String stringTwo = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004279500794958074L);
        public static final String stringThree = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004279535154696442L);
        public static final String stringFour = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004279294636527866L);
        public static final String stringFive = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004279337586200826L);
        public static final String stringSix = Deobfuscator$tools$mediation$abaattributioncommon$Release.getString(5004279363356004602L);
    }
}
