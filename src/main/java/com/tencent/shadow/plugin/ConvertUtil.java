package com.tencent.shadow.plugin;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

public class ConvertUtil {
 /** Replaces the "applicationId" placeholder with the plugin's application id. */
 public static String convert(String toConvert){
  if(TextUtils.isEmpty(toConvert)){
   return toConvert;
  }
  return  toConvert.replaceAll("applicationId","com.example.plugin.app");
 }

 public static final String getText(Locale locale, int rid, Context context){
  return context.getResources().getString(rid);
 }
}
