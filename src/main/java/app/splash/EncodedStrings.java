package app.splash;

import io.michaelrocks.paranoid.DeobfuscatorHelper;

public class EncodedStrings {
   public static final String[] encodedStrings = new String[1];

   public static String decodeString(long id) {
      return DeobfuscatorHelper.getString(id, EncodedStrings.encodedStrings);
   }

   static {
      encodedStrings[0] = "";
   }
}
