package com.ralviza.ikhodalmatanaphoto.newphota;

/**
 * Holds the image URL for one wallpaper cell in the grid.
 */
public class Custom_Item
{
    public Custom_Item(String s) {
        images = s;
    }



    public String images;


    public String getImages() {
        return images;
    }



}
