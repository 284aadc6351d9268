/*
 * Mutable static settings shared app-wide: web root address and splash-screen flag.
 */
package com.fenvarel.myapp.miandan;

public class Constants {
   public static String url1="" ;
   public static String rootURL = "http://m.shop.example/";

   public static boolean isTosplash = true;
}
