package app.splash;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ResourceStrings {
   private static final String CONFIG_KEY = EncodedStrings.decodeString(-36696369217082L);

   public static String getConfigStringA(Context context) {
      return ResourceStrings.resolveResourceString(context, EncodedStrings.decodeString(-36808038366778L), EncodedStrings.decodeString(-36777973595706L));
   }

   public static String getConfigStringB(Context context) {
      return ResourceStrings.resolveResourceString(context, EncodedStrings.decodeString(-36653419544122L), EncodedStrings.decodeString(-36623354773050L));
   }

   public static String getConfigStringC(Context context) {
      return ResourceStrings.resolveResourceString(context, EncodedStrings.decodeString(-36013469417018L), EncodedStrings.decodeString(-36258282552890L));
   }

   public static String getConfigStringD(Context context) {
      return ResourceStrings.resolveResourceString(context, EncodedStrings.decodeString(-35953339874874L), EncodedStrings.decodeString(-35957634842170L));
   }

   public static String getConfigStringE(Context context) {
      return ResourceStrings.resolveResourceString(context, EncodedStrings.decodeString(-36125138566714L), EncodedStrings.decodeString(-36129433534010L));
   }

   public static String getConfigStringF(Context context) {
      return ResourceStrings.resolveResourceString(context, EncodedStrings.decodeString(-35798721052218L), EncodedStrings.decodeString(-35734296542778L));
   }

   public static String getConfigStringG(Context context) {
      return ResourceStrings.resolveResourceString(context, EncodedStrings.decodeString(-36301232225850L), EncodedStrings.decodeString(-36546045361722L));
   }

   public static String getConfigStringH(Context context) {
      return ResourceStrings.resolveResourceString(context, EncodedStrings.decodeString(-36387131571770L), EncodedStrings.decodeString(-36357066800698L));
   }

   public static String getConfigStringI(Context context) {
      return ResourceStrings.resolveResourceString(context, EncodedStrings.decodeString(-36477325884986L), EncodedStrings.decodeString(-36447261113914L));
   }

   private static int getIdentifier(Context context, String type, String name) {
      return context.getResources().getIdentifier(name, type, context.getPackageName());
   }

   public static String getMarketUrl(Context context) {
      return EncodedStrings.decodeString(-35300504845882L) + context.getPackageName() + EncodedStrings.decodeString(-35433648832058L);
   }

   public static String getStoreWebUrl(Context context) {
      return EncodedStrings.decodeString(-35407879028282L) + context.getPackageName() + EncodedStrings.decodeString(-35506663276090L);
   }

   public static String getConfigStringL(Context context) {
      return ResourceStrings.resolveResourceString(context, EncodedStrings.decodeString(-36236807716410L), EncodedStrings.decodeString(-36206742945338L));
   }

   public static void openMarket(Context context) {
      context.startActivity(new Intent(EncodedStrings.decodeString(-35480893472314L), Uri.parse(ResourceStrings.getMarketUrl(context))));
   }

   public static void openStoreWeb(Context context) {
      context.startActivity(new Intent(EncodedStrings.decodeString(-35605447523898L), Uri.parse(ResourceStrings.getStoreWebUrl(context))));
   }

   private static boolean resolveResourceBoolean(Context context, String type, String name) {
      int identifier = ResourceStrings.getIdentifier(context, type, name);
      if(identifier > 0) {
         return context.getResources().getBoolean(identifier);
      }

      return false;
   }

   private static String resolveResourceString(Context context, String type, String name) {
      int identifier = ResourceStrings.getIdentifier(context, type, name);
      if(identifier > 0) {
         return context.getString(identifier);
      }

      return EncodedStrings.decodeString(-36700664184378L);
   }
}
