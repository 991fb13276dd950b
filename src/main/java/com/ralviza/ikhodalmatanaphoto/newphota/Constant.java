/*
 * Mutable static state shared across classes: the color that Method maps to a theme, and the theme
 * MainActivity applies.
 */
package com.ralviza.ikhodalmatanaphoto.newphota;

class Constant {
   public static int color = -12887656;

    public static int nav_clicked = 0;
    public static int theme = R.style.AppTheme;


    public static Boolean isToggle = true;

    public static Boolean isNavClicked= false;
}
